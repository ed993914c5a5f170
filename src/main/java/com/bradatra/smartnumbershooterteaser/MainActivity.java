/*
 * Runs the home screen: onCreate reads the last score and the best score from the SQLite file
 * shootnumber.db into two TextViews, falling back to "0" for each, and then starts the logo and
 * button animations. Each read first creates its table if needed, then queries the row whose
 * SINGLEID is '1' and keeps that row's first column value. The simple-start button drops usertable
 * and usertable1 but leaves bestscorepre in place, and then opens MainLandingPageSimple. The
 * advanced button only shows a toast, the third button opens an external web address, and the back
 * key finishes this activity together with the ones below it in its task.
 */
package com.bradatra.smartnumbershooterteaser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Same file name as EndGameActivity's, so both screens read the same tables.
     */
    private static String DBNAME = "shootnumber.db";
    Button btnStartSimple;
    Button btnStartAdvanced;
    Button btnGoToAdvancedVersion;
    TextView tvCurrentScore;
    TextView tvBestScore;
    ImageView imgLogoMainActivity;
    ImageView imgLogo;
    Animation animZoomIn;
    Animation animBB;
    Animation animBounce;
    Animation animSlide;
    SQLiteDatabase db = null;
    /**
     * Each list collects the matching row's three columns in column order, and only index 0 is
     * read afterwards.
     */
    ArrayList<String> userDataPre = new ArrayList<>();
    ArrayList<String> userData = new ArrayList<>();
    private String userscorepre;
    private String userscore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnStartSimple = (Button) findViewById(R.id.btnStartSimple);
        btnStartAdvanced = (Button) findViewById(R.id.btnStartAdvanced);
        btnGoToAdvancedVersion = (Button) findViewById(R.id.btnGoToAdvanced);
        tvCurrentScore = (TextView) findViewById(R.id.tvCurrentScore);
        tvBestScore = (TextView) findViewById(R.id.tvBestScore);
        imgLogoMainActivity = (ImageView) findViewById(R.id.imgLogoMainActivity);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);

        Cursor cursor;
        try {
            db = this.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
            // SINGLEID is UNIQUE, so at most one row matches and the loop body runs at most once.
            cursor = db.rawQuery("SELECT * FROM usertable where SINGLEID=('1')", null);
            if(cursor != null) {
                if  (cursor.moveToFirst()) {
                    do {
                        String score = cursor.getString(cursor.getColumnIndex("SCORE"));
                        String bullets = cursor.getString(cursor.getColumnIndex("BULLETS"));
                        String chances = cursor.getString(cursor.getColumnIndex("CHANCES"));
                        userData.add(score);
                        userData.add(bullets);
                        userData.add(chances);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // If the query returns no rows, get(0) throws and the empty catch swallows it, so
                // userscore stays null and "0" is shown.
                userscore = userData.get(0);
            }
        } catch (Exception se) {
        }
        if (userscore != null) {
            tvCurrentScore.setText(userscore);
        } else {
            tvCurrentScore.setText("0");
        }

        Cursor cursorPre;
        // This runs outside the try, so a failure here, or a null db, crashes onCreate.
        db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
        try {
            // Because of IF NOT EXISTS, this second create changes nothing once the statement
            // above it has run.
            db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
            cursorPre = db.rawQuery("SELECT * FROM bestscorepre where SINGLEID=('1')", null);
            if(cursorPre != null) {
                if  (cursorPre.moveToFirst()) {
                    do {
                        String scorePre = cursorPre.getString(cursorPre.getColumnIndex("SCOREPRE"));
                        String bulletsPRE = cursorPre.getString(cursorPre.getColumnIndex("BULLETSPRE"));
                        String chancesPre = cursorPre.getString(cursorPre.getColumnIndex("CHANCESPRE"));
                        userDataPre.add(scorePre);
                        userDataPre.add(bulletsPRE);
                        userDataPre.add(chancesPre);
                    } while (cursorPre.moveToNext());
                }
                cursorPre.close();
                // The database is closed before get(0), which throws on an empty table; the click
                // handler below opens it again itself.
                db.close();
                userscorepre = userDataPre.get(0);
            }
        } catch (Exception sPre) {
        }
        if (userscorepre != null) {
            tvBestScore.setText(userscorepre);
        } else {
            tvBestScore.setText("0");
        }
        // animBounce is one Animation object shared by the logo and both buttons, so all of them
        // follow the same timing; animBounceLogo is a separate instance.
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animBB = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bouncebubble);
        animBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSlide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        Animation animBounceLogo = AnimationUtils.loadAnimation(this, R.anim.bounce);

        imgLogoMainActivity.startAnimation(animBounce);
        // imgLogo starts its own instance of the same bounce resource, so it plays separately from
        // the shared one.
        imgLogo.startAnimation(animBounceLogo);
        btnStartSimple.startAnimation(animBounce);
        btnStartAdvanced.startAnimation(animBounce);

        btnStartSimple.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dropping usertable removes the last score that this screen and EndGameActivity
                // read, while bestscorepre stays and keeps the best score across new games.
                db = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("DROP TABLE IF EXISTS usertable");
                db.execSQL("DROP TABLE IF EXISTS usertable1");
                db.close();
                // No flags are set, so MainActivity stays on the back stack beneath the game.
                Intent intent = new Intent(MainActivity.this, MainLandingPageSimple.class);
                startActivity(intent);
            }
        });

        btnStartAdvanced.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows a short message only; no activity is started.
                Toast.makeText(getApplicationContext(), "This feature is available only in regular version. Please try that", Toast.LENGTH_SHORT).show();
            }
        });

        btnGoToAdvancedVersion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.bradatra.shootnumbersgame");
                // ACTION_VIEW passes the parsed address to whichever installed app handles it, and
                // startActivity throws ActivityNotFoundException when no app does.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


    }
    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and those below it in the current task that share its
        // affinity.
        finishAffinity();
        finish();
    }
}
