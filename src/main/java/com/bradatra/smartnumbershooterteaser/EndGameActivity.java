/*
 * Shows the end-of-game screen by reading the last score and the best score from the SQLite file
 * shootnumber.db into two TextViews, showing "0" for either one it cannot read. Both reads run
 * once in onCreate, and each one first creates its table so the query always has a table to run
 * against. Each read keeps only the first value of the row whose SINGLEID is '1'. MainActivity
 * uses the same file and table layout, and it drops usertable when a new simple game starts. The
 * home button and the back key both lead to MainActivity, and the back key also clears the
 * activities above it and finishes this one.
 */
package com.bradatra.smartnumbershooterteaser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class EndGameActivity extends AppCompatActivity {
    /**
     * Same file name as MainActivity's, so both screens read the same tables.
     */
    private static String DBNAME = "shootnumber.db";
    TextView tvCurrentScoreEnd;
    TextView tvBestScoreEnd;
    TextView tvGoToOriginalGame;
    Button btnBackToHome;
    SQLiteDatabase db = null;
    private String userscoreend;
    private String userscoreendpre;
    /**
     * Collects SCORE, BULLETS and CHANCES, in that order, for each matching row; only index 0, the
     * first row's score, is read afterwards.
     */
    ArrayList<String> userData = new ArrayList<>();
    /**
     * Filled the same way from the SCOREPRE, BULLETSPRE and CHANCESPRE columns; only index 0 is
     * read.
     */
    ArrayList<String> userDataPre = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameend);

        tvCurrentScoreEnd = (TextView) findViewById(R.id.tvCurrentScoreEnd);
        tvBestScoreEnd = (TextView) findViewById(R.id.tvBestScoreEnd);
        tvGoToOriginalGame = (TextView) findViewById(R.id.tvGoToOriginalGame);
        btnBackToHome = (Button) findViewById(R.id.btnBackToHome);

        Cursor cursor;
        try {
            db = this.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
            // SINGLEID is UNIQUE, so at most one row matches and the do-while body runs at most
            // once.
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
                // When no row exists, get(0) throws IndexOutOfBoundsException and the empty catch
                // swallows it, so userscoreend stays null and the view shows "0".
                userscoreend = userData.get(0);
            }
        } catch (Exception se) {
        }
        if (userscoreend != null ) {
            tvCurrentScoreEnd.setText(userscoreend);
        } else {
            tvCurrentScoreEnd.setText("0");
        }

        tvGoToOriginalGame.setText("Like the innovative Game? \nTry the Original Game filled with more fun ");

        Cursor cursorPre;
        try {
            // Creating the table here lets the query below run on first launch, before any best
            // score row exists.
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
                userscoreendpre = userDataPre.get(0);
            }
        } catch (Exception sPre) {
        }
        // db is still null if openOrCreateDatabase failed in the first block, and this call
        // would then throw.
        db.close();
        if (userscoreendpre != null) {
            tvBestScoreEnd.setText(userscoreendpre);
        } else {
            tvBestScoreEnd.setText("0");
        }

        btnBackToHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Unlike onBackPressed, this sets no flags, so this activity stays on the back
                // stack under the new MainActivity.
                Intent intent = new Intent(EndGameActivity.this, MainActivity.class);

                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
        // finish() also ends this screen so going back from home does not return here.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }
}
