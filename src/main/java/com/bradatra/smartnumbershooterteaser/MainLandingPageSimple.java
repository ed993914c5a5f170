/*
 * Starts a simple game by showing NumberRegularFallLevel as a full-screen view with no title bar
 * that keeps the display awake, and it swallows the back key.
 */
package com.bradatra.smartnumbershooterteaser;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class MainLandingPageSimple extends Activity {
    private static String DBNAME = "shootnumber.db";
    SQLiteDatabase db = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        NumberRegularFallLevel d = new NumberRegularFallLevel(this);
        d.setKeepScreenOn(true);
        // requestWindowFeature has to run before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        d.setBackgroundColor(0xFF00FF00);
        setContentView(d);
    }

    /**
     * Left empty and super is not called, so the back key cannot leave the game.
     */
    @Override
    public void onBackPressed() {

    }
}
