/*
 * Hosts NumberRegularFallLevel1 as a full-screen view with no title bar, keeps the display awake,
 * and ignores the back key.
 */
package com.bradatra.smartnumbershooterteaser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class GoToRegularFallLevel1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NumberRegularFallLevel1 d = new NumberRegularFallLevel1(this);
        d.setKeepScreenOn(true);
        // requestWindowFeature has to run before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        d.setBackgroundColor(0xFF00FF00);
        setContentView(d);
    }

    /**
     * Left empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
