/*
 * Runs one level of a falling-number shooting game inside a custom View that redraws itself frame
 * by frame. onSizeChanged sets the starting counts, creates the three SQLite tables, loads the
 * stored score and sound setting, and lays out and scales every bitmap from the view size. onDraw
 * then moves the one active drop down, moves any fired bullets up, scores hits and calls
 * invalidate to request the next frame. onTouchEvent steps the number gun through 1 to 10 and
 * fires the bullet of the digit shown, and a drop is tested only against the bullet of its own
 * number. Pause, lost chance, win, loss and quit each stop that loop and show a dialog that either
 * resumes it through invalidate or leads to another activity after the score rows are written.
 */
package com.bradatra.smartnumbershooterteaser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

public class NumberRegularFallLevel2 extends View {
    /**
     * Database file for every read and write in this class; each use opens it, runs its statements
     * and closes it again, so no connection is held across frames.
     */
    private static String DBNAME = "shootnumber.db";
    /**
     * Shared handle reassigned by each open; it is only usable between an openOrCreateDatabase
     * call and the close that follows it in the same method or click handler.
     */
    SQLiteDatabase db = null;
    /**
     * scale holds the display density read in the Context constructor; upX and upY record the
     * point where the last finger lifted.
     */
    private float scale, downX, downY, upX, upY;
    /**
     * Pixel positions and counters. Positions are fractions of screenW and screenH set in
     * initializationValues; each numbered bulletMovingXN/YN and msdropXN/YN pair belongs to number
     * N, while bulletMovingY and msdropY keep the start rows a bullet and a drop go back to.
     * noofbullets, noofchances and userscore drive the end checks in onDraw, intRandomNum is the
     * number whose drop is falling, and intmute mirrors the stored SOUND value.
     */
    private int scaledCardW, menuX, menuY, numGeneratorIconX, numGeneratorIconY, shooterIconX,
            shooterIconY, explosionY, bulletMovingX, bulletMovingY, numStaticGenX, numStaticGenY,
            bulletMovingY1, bulletMovingX1, bulletsIconX, bulletsIconY, scoreIconX, scoreIconY,
            bulletsx, bulletsy, scorex, scorey, screenW, screenH, userscore, msdropX, msdropY, intRandomNum,
            intRandomNumPre, bulletMovingX2, bulletMovingY2, bulletMovingX3, bulletMovingY3,
            bulletMovingX4, bulletMovingY4, bulletMovingX5, bulletMovingY5, bulletMovingX6, bulletMovingY6,
            bulletMovingX7, bulletMovingY7, bulletMovingX8, bulletMovingY8, bulletMovingX9, bulletMovingY9,
            bulletMovingX10, bulletMovingY10, msdropX1, msdropY1, msdropX2, msdropY2, msdropX3, msdropY3,
            msdropX4, msdropY4, msdropX5, msdropY5, msdropX6, msdropY6, msdropX7, msdropY7, msdropX8, msdropY8,
            msdropX9, msdropY9, msdropX10, msdropY10, noofbullets, noofchancespre,
            noofchances, userscorepre, explosionX, levelnum, levelsIconX, levelsIconY, levelsx, levelsy,
            pointsPerDrop, intmute;
    /**
     * Digit shown on the number gun, 1 to 10; onTouchEvent keeps it equal to the single
     * numbergeneratedN flag that is true and uses it to choose which bullet a shot fires.
     */
    private int currentcount = 1;
    final static int MIN_DISTANCE = 200;
    /**
     * Scaled copies made in initializationValues: for each number N a drop, a bullet and a gun
     * digit, plus the buttons, panels, menu icons and the explosion. releaseBitmaps recycles and
     * nulls all of them, after which onDraw must not reach its drawing code.
     */
    private Bitmap dropBitMap1, dropBitMap2, dropBitMap3, dropBitMap4, dropBitMap5, dropBitMap6, dropBitMap7,
            bulletBitMap1, bulletBitMap2, bulletBitMap3, bulletBitMap4, bulletBitMap5, bulletBitMap6, bulletBitMap7,
            numBitMap1, numBitMap2, numBitMap3, numBitMap4, numBitMap5, numBitMap6, numBitMap7, dropBitMap8, bulletBitMap8,
            numBitMap8, dropBitMap9, bulletBitMap9, numBitMap9, dropBitMap10, bulletBitMap10, numBitMap10,
            explosionBitMap, scaledScoreIcon, scaledBulletsIcon, scaledMenuIcon, scaledUnmuteIcon, scaledMuteIcon, scaledQuitIcon,
            scaledShooterButtonOn, scaledPauseIcon, scaledCounterButton;
    private Paint paint;
    private Context myContext;
    /**
     * Holds the values 1 to 10; onDraw shuffles it and reads index 1, or index 2, to pick the next
     * falling number.
     */
    ArrayList<Integer> numberSequence10 = new ArrayList<Integer>();
    /**
     * Values read from usertable1 in the order score, sound, chances; onSizeChanged clears it
     * before the read so index 0 is the row just read.
     */
    ArrayList<String> userData = new ArrayList<String>();
    /**
     * Values read from bestscorepre in the order best score, bullets, chances; only onSizeChanged
     * clears it.
     */
    ArrayList<String> userDataPre = new ArrayList<String>();
    /**
     * Game flags. gamepause and gameoverpre stop the frame loop until a dialog clears them, and
     * gameover stops it for good. dropNkilled sends drop N back to the top in the same frame,
     * firebulletN marks bullet N in flight, numbergeneratedN marks the digit shown on the gun, and
     * randstart asks the next frame to pick a new number. shooterlocked and numgenlocked keep a
     * touch that worked one button from working the other.
     */
    private boolean gamepause, randstart = true, shooterlocked, numgenlocked, numbergenerated1 = true, gameover, drop1killed,
            drop2killed, drop3killed, drop4killed, drop5killed, drop6killed, drop7killed, drop8killed, drop9killed,
            drop10killed, gameoverpre, firebullet1, firebullet2, firebullet3, firebullet4, firebullet5, firebullet6,
            firebullet7, firebullet8, firebullet9, firebullet10,numbergenerated2, numbergenerated3, numbergenerated4, numbergenerated5,
            numbergenerated6, numbergenerated7, numbergenerated8, numbergenerated9, numbergenerated10, muteflag;

    /**
     * Releases the player of a number gun or shooter sound once it has played.
     */
    private final MediaPlayer.OnCompletionListener releaseWhenPlayed = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Each tap or shot creates its own player, so releasing the one that finished leaves
            // any other sound still playing untouched.
            mp.release();
        }
    };

    /**
     * Layout constructor: it passes straight to View and stores neither myContext nor scale, which
     * the rest of the class reads.
     */
    public NumberRegularFallLevel2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Also passes straight to View without storing myContext.
     */
    public NumberRegularFallLevel2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRegularFallLevel2(Context context) {
        // Stores the Context through which every database call, dialog, sound, activity start and
        // resource lookup in this class goes, and reads the screen density.
        super(context);
        myContext = context;
        scale = myContext.getResources().getDisplayMetrics().density;

    }

    /**
     * Starts the level. Android calls this during layout before the first onDraw, and onDraw
     * relies on it for paint and every bitmap. A later size change runs it again, resetting
     * bullets, chances, positions and bitmaps and reloading the stored score.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        screenW = w;
        screenH = h;
        // Size unit for everything drawn: one fifth of the width. At 1080 px wide it is 216, so
        // drops, bullets and digits are 108 px squares and the two buttons 216 px squares.
        scaledCardW = screenW / 5;

        // Cleared so that a repeated call starts from ten numbers and empty read lists; the reads
        // below then find their own row at index 0.
        numberSequence10.clear();
        userData.clear();
        userDataPre.clear();

        // Ten distinct values, so index 1 and index 2 of the shuffled list always differ, which
        // the drop pick in onDraw depends on.
        for (int i = 1; i < 11; i++) {

            numberSequence10.add(i);
        }
        // Level start values: 15 bullets, 3 chances, 10 points per hit and level label 3. Starting
        // from a stored score of 0, reaching 150 takes 15 hits, so every bullet must score; a
        // higher stored score lowers that count, for example 100 needs 5 hits.
        noofbullets = 15;
        noofchances = 3;
        pointsPerDrop = 10;
        levelnum = 3;


        // Creates the three tables if they are absent and closes at once. Each table has SINGLEID
        // UNIQUE, so the INSERT OR REPLACE statements that always use '1' keep at most one row per
        // table.
        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable1 (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, SOUND VARCHAR, CHANCES VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
        db.close();

        // Must follow table creation so the SELECT finds usertable1; it sets userscore and
        // intmute, which keep their current values, 0 at start, when no row is stored.
        getScoreFromUserTable1();

        // Positions and bitmaps depend on screenW, screenH and scaledCardW, so this has to run
        // after they are set.
        initializationValues();

        // SOUND is stored as 1 for muted and 0 for sound on; muteflag is what every sound call
        // tests.
        if(intmute == 1){
            muteflag = true;
        }
        else{
            muteflag = false;
        }

    }

    /**
     * One frame. The order inside a frame matters: end checks, number pick, win check, drop
     * movement and hit scoring, gun digit, bullet movement, buttons and text, sending killed drops
     * back to the top, the lost-chance dialog, then invalidate. A frame that skips the body never
     * calls invalidate, so the loop stays stopped until a dialog button calls it.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        //background color
        canvas.drawColor(Color.BLACK);
        // drawPaint with a fill style covers the whole canvas, so the background ends up white
        // over the black; the paint is then switched to black for the text drawn later.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLACK);

        // Text size is in raw pixels and is not scaled by density.
        paint.setTextSize(60);
        paint.setTypeface(Typeface.create("Arial", Typeface.BOLD));

        // While paused or while the lost-chance dialog is pending, only the white background is
        // drawn and no next frame is requested.
        if (!gamepause && !gameoverpre) {

            // These checks run every frame before the drop is moved and end the game once. Out of
            // bullets, the game ends when none is left in flight, unless the last one reached 150.
            if (noofbullets <= 0 && !gameover && userscore < 150 && !firebullet1 && !firebullet2 && !firebullet3
                    && !firebullet4 && !firebullet5 && !firebullet6 && !firebullet7 && !firebullet8 && !firebullet9
                    && !firebullet10) {
                // gameover is set before endGame so the chance check and the rest of this frame
                // are skipped.
                gameover = true;
                endGame();


            }

            // Chances reach 0 only through the lost-chance dialog's OK; with 3 chances this
            // happens after the third miss, on the frame that OK requests.
            if (noofchances <= 0 && !gameover) {
                gameover = true;
                endGame();

            }

            // When a check above has just set gameover, the rest of the frame is skipped and no
            // further frame is requested.
            if (!gameover) {


                // A new number is picked only after a hit or after the lost-chance OK sets
                // randstart. Example: after number 7 was hit, the shuffle gives 4, 7, 2 and so on;
                // index 1 is 7, equal to intRandomNumPre, so index 2 gives 2. On the very first
                // frame both fields are 0, so index 1 is kept.
                if (randstart) {

                    randstart = false;
                    Collections.shuffle(numberSequence10);//shuffle array values
                    intRandomNum = numberSequence10.get(1);//pick the number for the next drop

                    if (intRandomNumPre == intRandomNum) {

                        intRandomNum = numberSequence10.get(2);
                    }
                }


                // The score counts any score loaded from storage. gotoEndGame only shows a dialog,
                // so the rest of this frame still runs and draws; gameover then keeps later frames
                // empty.
                if (userscore >= 150) {

                    gameover = true;
                    gotoEndGame();

                }


///////////Number 1////////////////////////////////////////////////////////////

                if (intRandomNum == 1 && !drop1killed) {
                    // Drop 1 falls while its bottom edge, top plus half a card, is above the gun
                    // row numStaticGenY. At 1080 by 1920 it starts at 192 with the gun row at
                    // 1344, so its top must stay below 1236; after 116 steps of 9 px it reaches
                    // 1236 and the next frame takes the miss branch.
                    if (msdropY1 + (scaledCardW / 2) < numStaticGenY) {


                        // Only bullet 1's row is compared, so only a shot fired while the gun
                        // shows 1 can score on drop 1. When bullet 1 is not flying its row is the
                        // start row, equal to numStaticGenY, and this test matches the one above.
                        if (msdropY1 + (scaledCardW / 2) < bulletMovingY1) {

                            canvas.drawBitmap(dropBitMap1, msdropX1, msdropY1, null);

                            // A fixed 9 px per frame, so fall speed follows the frame rate and the
                            // pixel size of the screen.
                            msdropY1 = msdropY1 + 9;

                        }
                        //score count when the bullet hits the drop
                        else {

                            // Hit: bullet 1's last 75 px step put it at or above the drop's bottom
                            // edge. Example: bottom edge 900, bullet at 950; the drop moves to
                            // 909, the bullet steps to 875, and next frame 909 < 875 fails, so 10
                            // points are added. The bullet code below then resets the bullet, and
                            // the reset block sends the drop to the top.
                            userscore = userscore + pointsPerDrop;
                            drop1killed = true;
                            randstart = true;
                        }
                    }

                    else

                    {

                        // Miss: the drop reached the gun row. The explosion appears in this frame
                        // only, since the next frame sees gameoverpre and paints just the
                        // background.
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop1killed = true;
                        // With chances left, gameoverpre makes this frame end by opening the
                        // lost-chance dialog; the chance is taken off only when its OK is pressed.
                        // The else branch ends the game here.
                        if (noofchances > 0) {

                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 1/////////////////////////////////////////////////////////////
///////////Number 2/////////////////////////////////////////////////////////////

                if (intRandomNum == 2 && !drop2killed) {
                    // Same rules as number 1, with drop 2 tested only against bullet 2.
                    if (msdropY2 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY2 + (scaledCardW / 2) < bulletMovingY2) {

                            canvas.drawBitmap(dropBitMap2, msdropX2, msdropY2, null);

                            msdropY2 = msdropY2 + 9;

                        }

                        else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop2killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop2killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 2/////////////////////////////////////////////////////////////
///////////Number 3/////////////////////////////////////////////////////////////

                if (intRandomNum == 3 && !drop3killed) {
                    if (msdropY3 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY3 + (scaledCardW / 2) < bulletMovingY3) {

                            canvas.drawBitmap(dropBitMap3, msdropX3, msdropY3, null);

                            msdropY3 = msdropY3 + 9;

                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop3killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop3killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 3/////////////////////////////////////////////////////////////
///////////Number 4/////////////////////////////////////////////////////////////

                if (intRandomNum == 4 && !drop4killed) {
                    if (msdropY4 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY4 + (scaledCardW / 2) < bulletMovingY4) {

                            canvas.drawBitmap(dropBitMap4, msdropX4, msdropY4, null);

                            msdropY4 = msdropY4 + 9;


                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop4killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop4killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 4/////////////////////////////////////////////////////////////
///////////Number 5/////////////////////////////////////////////////////////////

                if (intRandomNum == 5 && !drop5killed) {
                    if (msdropY5 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY5 + (scaledCardW / 2) < bulletMovingY5) {

                            canvas.drawBitmap(dropBitMap5, msdropX5, msdropY5, null);

                            msdropY5 = msdropY5 + 9;

                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop5killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop5killed = true;
                        // Only this number's miss branch sets randstart; the lost-chance OK sets
                        // it too, so the next number is picked on resume either way.
                        randstart = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 5/////////////////////////////////////////////////////////////
///////////Number 6/////////////////////////////////////////////////////////////

                if (intRandomNum == 6 && !drop6killed) {
                    if (msdropY6 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY6 + (scaledCardW / 2) < bulletMovingY6) {

                            canvas.drawBitmap(dropBitMap6, msdropX6, msdropY6, null);

                            msdropY6 = msdropY6 + 9;


                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop6killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop6killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 6/////////////////////////////////////////////////////////////
///////////Number 7/////////////////////////////////////////////////////////////

                if (intRandomNum == 7 && !drop7killed) {
                    if (msdropY7 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY7 + (scaledCardW / 2) < bulletMovingY7) {

                            canvas.drawBitmap(dropBitMap7, msdropX7, msdropY7, null);

                            msdropY7 = msdropY7 + 9;

                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop7killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop7killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 7/////////////////////////////////////////////////////////////
///////////Number 8/////////////////////////////////////////////////////////////

                if (intRandomNum == 8 && !drop8killed) {
                    if (msdropY8 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY8 + (scaledCardW / 2) < bulletMovingY8) {

                            canvas.drawBitmap(dropBitMap8, msdropX8, msdropY8, null);

                            msdropY8 = msdropY8 + 9;

                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop8killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop8killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 8/////////////////////////////////////////////////////////////
///////////Number 9/////////////////////////////////////////////////////////////

                if (intRandomNum == 9 && !drop9killed) {
                    if (msdropY9 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY9 + (scaledCardW / 2) < bulletMovingY9) {

                            canvas.drawBitmap(dropBitMap9, msdropX9, msdropY9, null);

                            msdropY9 = msdropY9 + 9;


                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop9killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop9killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 9/////////////////////////////////////////////////////////////
///////////Number 10/////////////////////////////////////////////////////////////

                if (intRandomNum == 10 && !drop10killed) {
                    if (msdropY10 + (scaledCardW / 2) < numStaticGenY) {


                        if (msdropY10 + (scaledCardW / 2) < bulletMovingY10) {

                            canvas.drawBitmap(dropBitMap10, msdropX10, msdropY10, null);

                            msdropY10 = msdropY10 + 9;

                        } else

                        {

                            userscore = userscore + pointsPerDrop;
                            drop10killed = true;
                            randstart = true;
                        }


                    }

                    else

                    {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop10killed = true;

                        if (noofchances > 0) {


                            gameoverpre = true;
                        }
                        else{

                            gameover = true;
                            endGame();
                        }
                    }
                }

////////End Number 10/////////////////////////////////////////////////////////////

                //Draw the number currently selected on the number gun
                if (numbergenerated1) {


                    // onTouchEvent keeps exactly one numbergeneratedN true, so a single digit is
                    // drawn at the gun row, and it names the bullet the next shot fires.
                    canvas.drawBitmap(numBitMap1, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated2) {


                    canvas.drawBitmap(numBitMap2, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated3) {


                    canvas.drawBitmap(numBitMap3, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated4) {


                    canvas.drawBitmap(numBitMap4, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated5) {


                    canvas.drawBitmap(numBitMap5, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated6) {


                    canvas.drawBitmap(numBitMap6, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated7) {


                    canvas.drawBitmap(numBitMap7, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated8) {


                    canvas.drawBitmap(numBitMap8, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated9) {


                    canvas.drawBitmap(numBitMap9, numStaticGenX, numStaticGenY, null);


                }
                if (numbergenerated10) {


                    canvas.drawBitmap(numBitMap10, numStaticGenX, numStaticGenY, null);


                }

//Drawing Bullets////////////////////////////////////////////////////////////////////////

                if (firebullet1) {
                    // Bullet 1 flies only while below msdropY, the row drops start from. Bullets
                    // of all ten numbers move independently in the same frame, each with its own
                    // row.
                    if (bulletMovingY1 > msdropY) {
                        // Still below drop 1's bottom edge: rise 75 px. When 1 is not the falling
                        // number, drop 1 sits at msdropY, so a bullet fired with the wrong digit
                        // stops there without points; at 1920 high it starts at 1344 and stops
                        // after 14 steps, at 294, the first row at or above 300.
                        if (bulletMovingY1 > msdropY1 + (scaledCardW / 2)) {

                            // The bullet is drawn after its step, so it appears one step ahead of
                            // the row tested in this frame.
                            bulletMovingY1 = bulletMovingY1 - 75;
                            canvas.drawBitmap(bulletBitMap1, bulletMovingX1, bulletMovingY1, null);

                        } else {

                            // Reached drop 1: the bullet goes back to the start row, which frees
                            // it for another shot, and drop 1 is marked killed so the reset block
                            // puts it at the top. Points are never given here; on a scoring hit
                            // they were added earlier in this frame by the drop code.
                            bulletMovingY1 = bulletMovingY;
                            drop1killed = true;
                            firebullet1 = false;
                        }

                    } else {
                        // Ends the shot once the bullet is at or above the drop start row, with
                        // the same reset of bullet and drop.
                        bulletMovingY1 = bulletMovingY;
                        firebullet1 = false;
                        drop1killed = true;
                    }
                }

                if (firebullet2) {
                    if (bulletMovingY2 > msdropY) {
                        if (bulletMovingY2 > msdropY2 + (scaledCardW / 2)) {

                            bulletMovingY2 = bulletMovingY2 - 75;
                            canvas.drawBitmap(bulletBitMap2, bulletMovingX2, bulletMovingY2, null);

                        } else {

                            bulletMovingY2 = bulletMovingY;
                            drop2killed = true;
                            firebullet2 = false;
                        }

                    } else {
                        bulletMovingY2 = bulletMovingY;
                        firebullet2 = false;
                        drop2killed = true;
                    }
                }

                if (firebullet3) {
                    if (bulletMovingY3 > msdropY) {
                        if (bulletMovingY3 > msdropY3 + (scaledCardW / 2)) {

                            bulletMovingY3 = bulletMovingY3 - 75;
                            canvas.drawBitmap(bulletBitMap3, bulletMovingX3, bulletMovingY3, null);

                        } else {

                            bulletMovingY3 = bulletMovingY;
                            drop3killed = true;
                            firebullet3 = false;
                        }

                    } else {
                        bulletMovingY3 = bulletMovingY;
                        drop3killed = true;
                        firebullet3 = false;
                    }
                }

                if (firebullet4) {
                    if (bulletMovingY4 > msdropY) {
                        if (bulletMovingY4 > msdropY4 + (scaledCardW / 2)) {

                            bulletMovingY4 = bulletMovingY4 - 75;
                            canvas.drawBitmap(bulletBitMap4, bulletMovingX4, bulletMovingY4, null);

                        } else {

                            bulletMovingY4 = bulletMovingY;
                            drop4killed = true;
                            firebullet4 = false;
                        }

                    } else {
                        bulletMovingY4 = bulletMovingY;
                        firebullet4 = false;
                        drop4killed = true;
                    }
                }

                if (firebullet5) {
                    if (bulletMovingY5 > msdropY) {
                        if (bulletMovingY5 > msdropY5 + (scaledCardW / 2)) {

                            bulletMovingY5 = bulletMovingY5 - 75;
                            canvas.drawBitmap(bulletBitMap5, bulletMovingX5, bulletMovingY5, null);

                        } else {

                            bulletMovingY5 = bulletMovingY;
                            drop5killed = true;
                            firebullet5 = false;
                        }

                    } else {
                        bulletMovingY5 = bulletMovingY;
                        firebullet5 = false;
                        drop5killed = true;
                    }
                }

                if (firebullet6) {
                    if (bulletMovingY6 > msdropY) {
                        if (bulletMovingY6 > msdropY6 + (scaledCardW / 2)) {

                            bulletMovingY6 = bulletMovingY6 - 75;
                            canvas.drawBitmap(bulletBitMap6, bulletMovingX6, bulletMovingY6, null);

                        } else {

                            bulletMovingY6 = bulletMovingY;
                            drop6killed = true;
                            firebullet6 = false;
                        }

                    } else {
                        bulletMovingY6 = bulletMovingY;
                        firebullet6 = false;
                        drop6killed = true;
                    }
                }

                if (firebullet7) {
                    if (bulletMovingY7 > msdropY) {
                        if (bulletMovingY7 > msdropY7 + (scaledCardW / 2)) {

                            bulletMovingY7 = bulletMovingY7 - 75;
                            canvas.drawBitmap(bulletBitMap7, bulletMovingX7, bulletMovingY7, null);

                        } else {

                            bulletMovingY7 = bulletMovingY;
                            drop7killed = true;
                            firebullet7 = false;
                        }

                    } else {
                        bulletMovingY7 = bulletMovingY;
                        firebullet7 = false;
                        drop7killed = true;
                    }
                }

                if (firebullet8) {
                    if (bulletMovingY8 > msdropY) {
                        if (bulletMovingY8 > msdropY8 + (scaledCardW / 2)) {

                            bulletMovingY8 = bulletMovingY8 - 75;
                            canvas.drawBitmap(bulletBitMap8, bulletMovingX8, bulletMovingY8, null);

                        } else {

                            bulletMovingY8 = bulletMovingY;
                            drop8killed = true;
                            firebullet8 = false;
                        }

                    } else {
                        bulletMovingY8 = bulletMovingY;
                        firebullet8 = false;
                        drop8killed = true;
                    }
                }

                if (firebullet9) {
                    if (bulletMovingY9 > msdropY) {
                        if (bulletMovingY9 > msdropY9 + (scaledCardW / 2)) {

                            bulletMovingY9 = bulletMovingY9 - 75;
                            canvas.drawBitmap(bulletBitMap9, bulletMovingX9, bulletMovingY9, null);

                        } else {

                            bulletMovingY9 = bulletMovingY;
                            drop9killed = true;
                            firebullet9 = false;
                        }

                    } else {
                        bulletMovingY9 = bulletMovingY;
                        firebullet9 = false;
                        drop9killed = true;
                    }
                }

                if (firebullet10) {
                    if (bulletMovingY10 > msdropY) {
                        if (bulletMovingY10 > msdropY10 + (scaledCardW / 2)) {

                            bulletMovingY10 = bulletMovingY10 - 75;
                            canvas.drawBitmap(bulletBitMap10, bulletMovingX10, bulletMovingY10, null);

                        } else {

                            bulletMovingY10 = bulletMovingY;
                            drop10killed = true;
                            firebullet10 = false;
                        }

                    } else {
                        bulletMovingY10 = bulletMovingY;
                        firebullet10 = false;
                        drop10killed = true;
                    }
                }





/////////////////////////////////////////////////////////////////////////////////////////

                canvas.drawBitmap(scaledCounterButton, numGeneratorIconX, numGeneratorIconY, null);

                // Buttons, panels and text are drawn after drops and bullets, so they lie on top.
                canvas.drawBitmap(scaledShooterButtonOn, shooterIconX, shooterIconY, null);

                canvas.drawBitmap(scaledBulletsIcon, bulletsIconX, bulletsIconY, null);

                canvas.drawBitmap(scaledScoreIcon, scoreIconX, scoreIconY, null);
                canvas.drawBitmap(scaledMenuIcon, menuX, menuY, null);

                // Score, bullet count and level are redrawn from the fields each frame, so changes
                // made by touches between frames show on the next one.
                canvas.drawText(String.valueOf(userscore), scorex, scorey, paint);
                canvas.drawText(String.valueOf(noofbullets), bulletsx, bulletsy, paint);
                canvas.drawText(String.valueOf(levelnum), levelsx, levelsy, paint);
                canvas.drawText("Level", levelsIconX, levelsIconY, paint);

                //reset killed drops back to the top //////////////

                if (drop1killed) {


                    // Killed drops go back to msdropY only after all drawing in this frame, so a
                    // drop hit or missed in this frame starts again from the top next frame; both
                    // the hit and the miss paths rely on this reset.
                    drop1killed = false;
                    msdropY1 = msdropY;


                }
                if (drop2killed) {

                    drop2killed = false;
                    msdropY2 = msdropY;

                }
                if (drop3killed) {

                    drop3killed = false;
                    msdropY3 = msdropY;

                }
                if (drop4killed) {

                    drop4killed = false;
                    msdropY4 = msdropY;

                }
                if (drop5killed) {

                    drop5killed = false;
                    msdropY5 = msdropY;

                }
                if (drop6killed) {

                    drop6killed = false;
                    msdropY6 = msdropY;

                }
                if (drop7killed) {

                    drop7killed = false;
                    msdropY7 = msdropY;

                }
                if (drop8killed) {

                    drop8killed = false;
                    msdropY8 = msdropY;

                }
                if (drop9killed) {

                    drop9killed = false;
                    msdropY9 = msdropY;

                }
                if (drop10killed) {

                    drop10killed = false;
                    msdropY10 = msdropY;

                }

                // Updated each frame, so when randstart is next handled it still holds the number
                // that just ended.
                intRandomNumPre = intRandomNum;


                // Opened at the end of the frame so the explosion drawn above is part of it; the
                // frame requested below then sees gameoverpre and stops the loop.
                if (gameoverpre) {


                    gameOverPre();


                }

                // Requests the next frame; the loop continues only from here, and every resume
                // path must call invalidate to start it again.
                invalidate();

            }


        }
    }

    /**
     * Handles taps on the menu, the number gun and the shooter. Only ACTION_DOWN changes the game;
     * ACTION_UP only clears locks, and actions not listed return false so the event is not
     * consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {


        final int action = motionEvent.getAction();

        // Coordinates are cut to whole pixels for the box tests below.
        final int touchX = (int) motionEvent.getX();
        final int touchY = (int) motionEvent.getY();
        int pointerCount = motionEvent.getPointerCount();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {

                // A multi-finger down locks both buttons; a single-finger down clears any locks
                // left from the previous touch.
                if (pointerCount > 1) {

                    shooterlocked = true;
                    numgenlocked = true;
                }
                else {

                    shooterlocked = false;
                    numgenlocked = false;
                }


                // The menu box is a full card square from its corner, with strict bounds. Pausing
                // first makes the next frame stop the loop behind the menu dialog.
                if (touchX > menuX && touchX < menuX + scaledCardW &&
                        touchY > menuY && touchY < menuY + scaledCardW) {

                    gamepause = true;
                    menuPopUp();


                }

                //number gun: advance to the next number
                if (touchX > numGeneratorIconX && touchX < numGeneratorIconX + scaledCardW &&
                        touchY > numGeneratorIconY && touchY < numGeneratorIconY + scaledCardW && !numgenlocked && !gameover &&
                        pointerCount < 2) {

                    // Locks the shooter so this touch cannot also fire; lifting over the gun
                    // unlocks it.
                    shooterlocked = true;

                    // A new MediaPlayer is created on every tap, even when muted. It is released
                    // at once when muted, else once it has played.
                    MediaPlayer mpNumberSound = MediaPlayer.create(myContext, R.raw.numbersup);
                    mpNumberSound.setOnCompletionListener(releaseWhenPlayed);

                    // muteflag is read at tap time, so a mute or unmute in the menu applies from
                    // the next tap.
                    if(!muteflag) {
                        mpNumberSound.start();
                    } else {
                        mpNumberSound.release();
                    }
                    // Steps the digit: with currentcount c, the flag for c + 1 is set and all
                    // others cleared, with 10 wrapping to 1. The branches are separate ifs, but
                    // only one matches because currentcount changes only after them.
                    if (currentcount == 1) {

                        numbergenerated1 = false;
                        numbergenerated2 = true;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;


                    }

                    if (currentcount == 2) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = true;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 3) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = true;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 4) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = true;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 5) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = true;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }


                    if (currentcount == 6) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = true;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 7) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = true;
                        numbergenerated9 = false;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 8) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = true;
                        numbergenerated10 = false;

                    }

                    if (currentcount == 9) {

                        numbergenerated1 = false;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = true;

                    }

                    if (currentcount == 10) {

                        numbergenerated1 = true;
                        numbergenerated2 = false;
                        numbergenerated3 = false;
                        numbergenerated4 = false;
                        numbergenerated5 = false;
                        numbergenerated6 = false;
                        numbergenerated7 = false;
                        numbergenerated8 = false;
                        numbergenerated9 = false;
                        numbergenerated10 = false;
                        // Set to 0 so the increment below gives 1, keeping currentcount equal to
                        // the digit now shown. Example: at 10 the flags switch to digit 1,
                        // currentcount becomes 0 and then 1.
                        currentcount = 0;


                    }



                    // Runs on every gun tap after the flags are set; from c the result is c + 1,
                    // or 1 when c was 10.
                    currentcount = currentcount + 1;

                }


                //shooter: fire a bullet for the current number

                if (touchX > shooterIconX && touchX < shooterIconX + scaledCardW &&
                        touchY > shooterIconY && touchY < shooterIconY + scaledCardW && !shooterlocked && !gameover &&
                        !gamepause && pointerCount < 2 && noofbullets > 0) {




                    // A shot needs one finger, bullets left, no pause, no game over and no shooter
                    // lock from a gun tap in this touch. The sound player is handled as for the
                    // number gun: started and released on completion, or released at once when
                    // muted.
                    MediaPlayer mpGunShotSound = MediaPlayer.create(myContext, R.raw.gunshot);
                    mpGunShotSound.setOnCompletionListener(releaseWhenPlayed);
                    if(!muteflag) {
                        mpGunShotSound.start();
                    } else {
                        mpGunShotSound.release();
                    }

                    // Locks the gun until the finger lifts over the shooter, so this touch cannot
                    // also change the digit.
                    numgenlocked = true;
                    // A bullet is spent on every shot, hit or miss. At 0 the game ends once no
                    // bullet is left in flight.
                    noofbullets = noofbullets - 1;

                    // Fires the bullet matching the digit shown. If that bullet is still flying,
                    // its flag is already true, so its position is not reset and the tap still
                    // costs a bullet.
                    if (currentcount == 1) {

                        firebullet1 = true;
                    }

                    if (currentcount == 2) {

                        firebullet2 = true;
                    }

                    if (currentcount== 3) {

                        firebullet3 = true;
                    }

                    if (currentcount == 4) {

                        firebullet4 = true;
                    }

                    if (currentcount == 5) {

                        firebullet5 = true;
                    }

                    if (currentcount == 6) {

                        firebullet6 = true;
                    }

                    if (currentcount == 7) {

                        firebullet7 = true;
                    }

                    if (currentcount == 8) {

                        firebullet8 = true;
                    }

                    if (currentcount == 9) {

                        firebullet9 = true;
                    }

                    if (currentcount == 10) {

                        firebullet10 = true;
                    }

                }
                break;

            }
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Uses touchX and touchY read at the top of the method; upX and upY hold the same
            // point as floats.
            case MotionEvent.ACTION_UP:

                upX = motionEvent.getX();
                upY = motionEvent.getY();


                // Lifting over the gun clears shooterlocked, unless the gun is locked by a
                // multi-finger touch or by a shot in this touch.
                if (touchX > numGeneratorIconX && touchX < numGeneratorIconX + scaledCardW &&
                        touchY > numGeneratorIconY && touchY < numGeneratorIconY + scaledCardW && !numgenlocked && !gameover) {


                    shooterlocked = false;

                }


                // Lifting over the shooter clears numgenlocked, the lock a shot sets; a finger
                // lifted elsewhere leaves it set until the next single-finger down clears it.
                if (touchX > shooterIconX && touchX < shooterIconX + scaledCardW &&
                        touchY > shooterIconY && touchY < shooterIconY + scaledCardW && !shooterlocked && !gameover) {

                    numgenlocked = false;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;
            // Actions such as cancel are not consumed.
            default:
                return false;
        }
        return true;
    }

    // Initialization Values

    private void initializationValues() {
        // New Paint on each call; onDraw sets its colour, style, size and typeface every frame.
        // Positions below are fractions of the view size; at 1080 by 1920 the menu is at (108,
        // 288), the gun at (810, 1344), the shooter at (54, 1344), the score panel at (54, 576),
        // the bullets panel at (810, 576) and the level label at (810, 336).
        paint = new Paint();
        //set menu button position
        menuX = (int) (screenW * 0.1);
        menuY = (int) (screenH * 0.15);

        //set number gun position
        numGeneratorIconX = (int) (screenW * 0.75);
        numGeneratorIconY = (int) (screenH * 0.7);

        //set shooter gun position
        shooterIconX = (int) (screenW * 0.05);
        shooterIconY = (int) (screenH * 0.7);

        //set bulletsIcon position
        bulletsIconX = (int) (screenW * 0.75);
        bulletsIconY = (int) (screenH * 0.3);

        //set bulletsx position
        bulletsx = (int) (screenW * 0.8);
        bulletsy = (int) (screenH * 0.4);


        //set scoreIconX position
        scoreIconX = (int) (screenW * 0.05);
        scoreIconY = (int) (screenH * 0.3);

        //set score position
        scorex = (int) (screenW * 0.1);
        scorey = (int) (screenH * 0.4);


        //set levelsIcon position
        levelsIconX = (int) (screenW * 0.75);
        levelsIconY = (int) (screenH * 0.175);

        //set level position
        levelsx = (int) (screenW * 0.8);
        levelsy = (int) (screenH * 0.22);

        //set explosion position
        explosionX = (int) (screenW * 0.1);
        explosionY = (int) (screenH * 0.3);

        //set number generated position
        numStaticGenX = (int) (screenW * 0.48);
        // The digit, the bullet start and the gun row share one point, (518, 1344) at 1080 by
        // 1920; onDraw treats numStaticGenY as the row where a drop counts as missed.
        numStaticGenY = (int) (screenH * 0.7);

        //set bullet start position
        bulletMovingX = (int) (screenW * 0.48);
        // bulletMovingY is the row every bullet goes back to after a shot.
        bulletMovingY = (int) (screenH * 0.7);


        ////////Set Positions for bullets

        //Number 1////////////////////////////////////////////////////////////

        bulletMovingX1 = (int) (screenW * 0.48);
        // Every bullet starts at that same point and only its Y changes later, so all bullets fly
        // up one column.
        bulletMovingY1 = (int) (screenH * 0.7);

        //Number 2////////////////////////////////////////////////////////////

        bulletMovingX2 = (int) (screenW * 0.48);
        bulletMovingY2 = (int) (screenH * 0.7);

        //Number 3////////////////////////////////////////////////////////////

        bulletMovingX3 = (int) (screenW * 0.48);
        bulletMovingY3 = (int) (screenH * 0.7);

        //Number 4////////////////////////////////////////////////////////////

        bulletMovingX4 = (int) (screenW * 0.48);
        bulletMovingY4 = (int) (screenH * 0.7);

        //Number 5////////////////////////////////////////////////////////////

        bulletMovingX5 = (int) (screenW * 0.48);
        bulletMovingY5 = (int) (screenH * 0.7);

        //Number 6////////////////////////////////////////////////////////////

        bulletMovingX6 = (int) (screenW * 0.48);
        bulletMovingY6 = (int) (screenH * 0.7);

        //Number 7////////////////////////////////////////////////////////////

        bulletMovingX7 = (int) (screenW * 0.48);
        bulletMovingY7 = (int) (screenH * 0.7);

        //Number 8////////////////////////////////////////////////////////////

        bulletMovingX8 = (int) (screenW * 0.48);
        bulletMovingY8 = (int) (screenH * 0.7);

        //Number 9////////////////////////////////////////////////////////////

        bulletMovingX9 = (int) (screenW * 0.48);
        bulletMovingY9 = (int) (screenH * 0.7);

        //Number 10////////////////////////////////////////////////////////////

        bulletMovingX10 = (int) (screenW * 0.48);
        bulletMovingY10 = (int) (screenH * 0.7);

        ////////End Set Positions for bullets

        ////////Setting Positions for drops

        //Number 0////////////////////////////////////////////////////////////

        msdropX = (int) (screenW * 0.48);
        // msdropY is the row drops restart from and the row at or above which a bullet stops, 192
        // at 1920 high. Drop X values never change, and they equal the bullet column.
        msdropY = (int) (screenH * 0.1);

        //Number 1////////////////////////////////////////////////////////////

        msdropX1 = (int) (screenW * 0.48);
        msdropY1 = (int) (screenH * 0.1);

        //Number 2////////////////////////////////////////////////////////////

        msdropX2 = (int) (screenW * 0.48);
        msdropY2 = (int) (screenH * 0.1);

        //Number 3////////////////////////////////////////////////////////////

        msdropX3 = (int) (screenW * 0.48);
        msdropY3 = (int) (screenH * 0.1);

        //Number 4////////////////////////////////////////////////////////////

        msdropX4 = (int) (screenW * 0.48);
        msdropY4 = (int) (screenH * 0.1);

        //Number 5////////////////////////////////////////////////////////////

        msdropX5 = (int) (screenW * 0.48);
        msdropY5 = (int) (screenH * 0.1);

        //Number 6////////////////////////////////////////////////////////////

        msdropX6 = (int) (screenW * 0.48);
        msdropY6 = (int) (screenH * 0.1);

        //Number 7////////////////////////////////////////////////////////////

        msdropX7 = (int) (screenW * 0.48);
        msdropY7 = (int) (screenH * 0.1);

        //Number 8////////////////////////////////////////////////////////////

        msdropX8 = (int) (screenW * 0.48);
        msdropY8 = (int) (screenH * 0.1);

        //Number 9////////////////////////////////////////////////////////////

        msdropX9 = (int) (screenW * 0.48);
        msdropY9 = (int) (screenH * 0.1);

        //Number 10////////////////////////////////////////////////////////////

        msdropX10 = (int) (screenW * 0.48);
        msdropY10 = (int) (screenH * 0.1);


        ////////////Bitmaps Assignment.


        ////Scaled Bitmaps//////////////////////////////////////

        Bitmap oldBulletsIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bulletsicon);
        // Icons are decoded at resource size and scaled to card units: score and bullets panels a
        // card wide and half a card high, the gun and shooter buttons a full card, the menu and
        // dialog icons half a card.
        scaledBulletsIcon = Bitmap.createScaledBitmap(oldBulletsIcon, scaledCardW, scaledCardW / 2, false);

        Bitmap oldScoreIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scoreicon);
        scaledScoreIcon = Bitmap.createScaledBitmap(oldScoreIcon, scaledCardW, scaledCardW / 2, false);

        Bitmap oldCounterButton = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.numcounter);
        scaledCounterButton = Bitmap.createScaledBitmap(oldCounterButton, scaledCardW, scaledCardW, false);

        Bitmap oldShooterButtonOn = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.gunon);
        scaledShooterButtonOn = Bitmap.createScaledBitmap(oldShooterButtonOn, scaledCardW, scaledCardW, false);

        Bitmap oldQuitIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.exit);
        scaledQuitIcon = Bitmap.createScaledBitmap(oldQuitIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap oldPauseIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.pause);
        scaledPauseIcon = Bitmap.createScaledBitmap(oldPauseIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap oldUnmuteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.mute);
        scaledUnmuteIcon = Bitmap.createScaledBitmap(oldUnmuteIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap oldMuteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.unmute);
        scaledMuteIcon = Bitmap.createScaledBitmap(oldMuteIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap oldMenuIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.settings);
        scaledMenuIcon = Bitmap.createScaledBitmap(oldMenuIcon, scaledCardW / 2, scaledCardW / 2, false);

        ///End Scaled Bitmaps/////////////////////////////////

        int num1ID = getResources().getIdentifier("num1", "drawable", myContext.getPackageName());
        // getIdentifier looks each image up by name at run time and returns 0 when no drawable has
        // that name, which would make the decode and scale below fail; num1 to num10, drop1 to
        // drop10, bullet1 to bullet10 and explosion must all exist.
        int num2ID = getResources().getIdentifier("num2", "drawable", myContext.getPackageName());
        int num3ID = getResources().getIdentifier("num3", "drawable", myContext.getPackageName());
        int num4ID = getResources().getIdentifier("num4", "drawable", myContext.getPackageName());
        int num5ID = getResources().getIdentifier("num5", "drawable", myContext.getPackageName());

        int num6ID = getResources().getIdentifier("num6", "drawable", myContext.getPackageName());

        int num7ID = getResources().getIdentifier("num7", "drawable", myContext.getPackageName());

        int num8ID = getResources().getIdentifier("num8", "drawable", myContext.getPackageName());

        int num9ID = getResources().getIdentifier("num9", "drawable", myContext.getPackageName());

        int num10ID = getResources().getIdentifier("num10", "drawable", myContext.getPackageName());


        int drop1ID = getResources().getIdentifier("drop1", "drawable", myContext.getPackageName());
        int drop2ID = getResources().getIdentifier("drop2", "drawable", myContext.getPackageName());
        int drop3ID = getResources().getIdentifier("drop3", "drawable", myContext.getPackageName());
        int drop4ID = getResources().getIdentifier("drop4", "drawable", myContext.getPackageName());
        int drop5ID = getResources().getIdentifier("drop5", "drawable", myContext.getPackageName());

        int drop6ID = getResources().getIdentifier("drop6", "drawable", myContext.getPackageName());

        int drop7ID = getResources().getIdentifier("drop7", "drawable", myContext.getPackageName());

        int drop8ID = getResources().getIdentifier("drop8", "drawable", myContext.getPackageName());

        int drop9ID = getResources().getIdentifier("drop9", "drawable", myContext.getPackageName());

        int drop10ID = getResources().getIdentifier("drop10", "drawable", myContext.getPackageName());


        int bullet1ID = getResources().getIdentifier("bullet1", "drawable", myContext.getPackageName());
        int bullet2ID = getResources().getIdentifier("bullet2", "drawable", myContext.getPackageName());
        int bullet3ID = getResources().getIdentifier("bullet3", "drawable", myContext.getPackageName());
        int bullet4ID = getResources().getIdentifier("bullet4", "drawable", myContext.getPackageName());
        int bullet5ID = getResources().getIdentifier("bullet5", "drawable", myContext.getPackageName());

        int bullet6ID = getResources().getIdentifier("bullet6", "drawable", myContext.getPackageName());

        int bullet7ID = getResources().getIdentifier("bullet7", "drawable", myContext.getPackageName());

        int bullet8ID = getResources().getIdentifier("bullet8", "drawable", myContext.getPackageName());

        int bullet9ID = getResources().getIdentifier("bullet9", "drawable", myContext.getPackageName());

        int bullet10ID = getResources().getIdentifier("bullet10", "drawable", myContext.getPackageName());

        int explosionID = getResources().getIdentifier("explosion", "drawable", myContext.getPackageName());

        //Scale the explosion to full width and half height
        Bitmap oldExplosion = BitmapFactory.decodeResource(myContext.getResources(), explosionID);
        // The explosion is scaled to the full view width and half its height and drawn at (0.1 W,
        // 0.3 H) on a miss.
        explosionBitMap = Bitmap.createScaledBitmap(oldExplosion, screenW, screenH / 2, false);

        //Re-Inflate num1
        Bitmap old1stNum = BitmapFactory.decodeResource(myContext.getResources(), num1ID);
        // Digits, bullets and drops are half a card square; the bottom edge onDraw uses for a drop
        // is its top plus this same half card.
        numBitMap1 = Bitmap.createScaledBitmap(old1stNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num2
        Bitmap old2ndNum = BitmapFactory.decodeResource(myContext.getResources(), num2ID);
        numBitMap2 = Bitmap.createScaledBitmap(old2ndNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num3
        Bitmap old3rdNum = BitmapFactory.decodeResource(myContext.getResources(), num3ID);
        numBitMap3 = Bitmap.createScaledBitmap(old3rdNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num4
        Bitmap old4thNum = BitmapFactory.decodeResource(myContext.getResources(), num4ID);
        numBitMap4 = Bitmap.createScaledBitmap(old4thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num5
        Bitmap old5thNum = BitmapFactory.decodeResource(myContext.getResources(), num5ID);
        numBitMap5 = Bitmap.createScaledBitmap(old5thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num6
        Bitmap old6thNum = BitmapFactory.decodeResource(myContext.getResources(), num6ID);
        numBitMap6 = Bitmap.createScaledBitmap(old6thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num7
        Bitmap old7thNum = BitmapFactory.decodeResource(myContext.getResources(), num7ID);
        numBitMap7 = Bitmap.createScaledBitmap(old7thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num8
        Bitmap old8thNum = BitmapFactory.decodeResource(myContext.getResources(), num8ID);
        numBitMap8 = Bitmap.createScaledBitmap(old8thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num9
        Bitmap old9thNum = BitmapFactory.decodeResource(myContext.getResources(), num9ID);
        numBitMap9 = Bitmap.createScaledBitmap(old9thNum, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate num10
        Bitmap old10thNum = BitmapFactory.decodeResource(myContext.getResources(), num10ID);
        numBitMap10 = Bitmap.createScaledBitmap(old10thNum, scaledCardW / 2, scaledCardW / 2, false);


        //Re-Inflate bullet1
        Bitmap old1stBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet1ID);
        bulletBitMap1 = Bitmap.createScaledBitmap(old1stBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet2
        Bitmap old2ndBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet2ID);
        bulletBitMap2 = Bitmap.createScaledBitmap(old2ndBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet3
        Bitmap old3rdBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet3ID);
        bulletBitMap3 = Bitmap.createScaledBitmap(old3rdBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet4
        Bitmap old4thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet4ID);
        bulletBitMap4 = Bitmap.createScaledBitmap(old4thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet5
        Bitmap old5thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet5ID);
        bulletBitMap5 = Bitmap.createScaledBitmap(old5thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet6
        Bitmap old6thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet6ID);
        bulletBitMap6 = Bitmap.createScaledBitmap(old6thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet7
        Bitmap old7thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet7ID);
        bulletBitMap7 = Bitmap.createScaledBitmap(old7thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet8
        Bitmap old8thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet8ID);
        bulletBitMap8 = Bitmap.createScaledBitmap(old8thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet9
        Bitmap old9thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet9ID);
        bulletBitMap9 = Bitmap.createScaledBitmap(old9thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate bullet10
        Bitmap old10thBullet = BitmapFactory.decodeResource(myContext.getResources(), bullet10ID);
        bulletBitMap10 = Bitmap.createScaledBitmap(old10thBullet, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop1
        Bitmap old1stNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop1ID);
        dropBitMap1 = Bitmap.createScaledBitmap(old1stNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop2
        Bitmap old2ndNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop2ID);
        dropBitMap2 = Bitmap.createScaledBitmap(old2ndNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop3
        Bitmap old3rdNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop3ID);
        dropBitMap3 = Bitmap.createScaledBitmap(old3rdNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop4
        Bitmap old4thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop4ID);
        dropBitMap4 = Bitmap.createScaledBitmap(old4thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop5
        Bitmap old5thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop5ID);
        dropBitMap5 = Bitmap.createScaledBitmap(old5thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop6
        Bitmap old6thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop6ID);
        dropBitMap6 = Bitmap.createScaledBitmap(old6thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop7
        Bitmap old7thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop7ID);
        dropBitMap7 = Bitmap.createScaledBitmap(old7thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop8
        Bitmap old8thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop8ID);
        dropBitMap8 = Bitmap.createScaledBitmap(old8thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop9
        Bitmap old9thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop9ID);
        dropBitMap9 = Bitmap.createScaledBitmap(old9thNumdrop, scaledCardW / 2, scaledCardW / 2, false);

        //Re-Inflate number drop10
        Bitmap old10thNumdrop = BitmapFactory.decodeResource(myContext.getResources(), drop10ID);
        dropBitMap10 = Bitmap.createScaledBitmap(old10thNumdrop, scaledCardW / 2, scaledCardW / 2, false);
    }

    /**
     * Ends a lost game: saves the result, plays the losing sound and asks whether to play again.
     * It is called from onDraw with gameover already set, so no frame runs behind the dialog.
     */
    private void endGame() {


        // Loads userscorepre first, so the comparison below uses the stored best, 0 when none is
        // stored.
        getScoreFromBestScorePre();//Gets score from table bestscorepre

        // The player is created even when muted and is released only by one of the dialog buttons.
        MediaPlayer mpgo = MediaPlayer.create(myContext, R.raw.gameover);
        if(!muteflag) {
            mpgo.start();
        }


        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        // Stores this game's score, remaining bullets and chances as the single usertable row; the
        // values are ints joined into the SQL text.
        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','"
                + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");

        // Only a strictly higher score replaces the best row. Example: stored best 120 and score
        // 130 writes 130; a score of 120 keeps the old row.
        if (userscore > userscorepre) {


            db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
                    + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
        }

        db.close();


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);
        alertDialogBuilder.setTitle("Game Over");
        alertDialogBuilder.setMessage("Play Again?");
        // Not cancelable, so only the two buttons leave the dialog.
        alertDialogBuilder.setCancelable(false);

        final View dialogView = LayoutInflater.from(myContext).inflate(R.layout.gameover1, null);
        alertDialogBuilder.setView(dialogView);


        alertDialogBuilder.setPositiveButton("Yes",

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        // Both buttons recycle the bitmaps before leaving. onDraw must not draw
                        // them again afterward, so gameover stays true and any later frame draws
                        // nothing.
                        mpgo.release();
                        releaseBitmaps();
                        // Yes starts MainActivity and No starts EndGameActivity; no finish call is
                        // made here.
                        Intent i = new Intent(myContext, MainActivity.class);

                        myContext.startActivity(i);


                    }

                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        mpgo.release();
                        releaseBitmaps();
                        Intent i = new Intent(myContext, EndGameActivity.class);
                        myContext.startActivity(i);
                    }

                });


        AlertDialog alertDialog1 = alertDialogBuilder.create();

        alertDialog1.show();

    }

    /**
     * Shows the lost-chance dialog. The message counts the chance about to be used: with 3 chances
     * it reads 2, then 1, then 0.
     */
    private void gameOverPre() {

        MediaPlayer mppre = MediaPlayer.create(myContext, R.raw.losingpre);
        if(!muteflag) {
            mppre.start();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);

        alertDialogBuilder.setTitle("Whoa! Careful!!");
        alertDialogBuilder.setMessage("You have " + (noofchances - 1) + " more chances");

        alertDialogBuilder.setView(LayoutInflater.from(myContext).inflate(R.layout.ohoh, null));

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("OK",

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK takes the chance, asks for a new number, clears gameoverpre and
                        // restarts the loop; when noofchances reaches 0 here, the frame it
                        // requests ends the game.
                        mppre.release();
                        randstart = true;
                        gameoverpre = false;
                        noofchances = noofchances - 1;
                        invalidate();


                    }

                });

        AlertDialog alertDialog1 = alertDialogBuilder.create();

        // show alert
        alertDialog1.show();


    }

    /**
     * Asks to confirm quitting from the menu. gamepause stays true while it is open, so the loop
     * stays stopped.
     */
    private void wantToQuit() {

        getScoreFromBestScorePre();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);

        alertDialogBuilder.setTitle("Quit Game");
        alertDialogBuilder.setMessage("Want to Quit Game?");
        alertDialogBuilder.setCancelable(false);

        final View dialogView = LayoutInflater.from(myContext).inflate(R.layout.shocked, null);
        alertDialogBuilder.setView(dialogView);


        alertDialogBuilder.setPositiveButton("Yes",

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Yes saves the same rows endGame saves, then recycles the bitmaps;
                        // gamepause is still true, so onDraw never draws them again.
                        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','"
                                + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");

                        if (userscore > userscorepre) {


                            db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
                                    + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
                        }

                        db.close();
                        releaseBitmaps();
                        Intent i = new Intent(myContext, EndGameActivity.class);
                        myContext.startActivity(i);

                    }

                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Clearing gamepause alone does not redraw anything; invalidate restarts the loop.
                gamepause = false;
                invalidate();

            }

        });

        AlertDialog alertDialog1 = alertDialogBuilder.create();

        // show alert
        alertDialog1.show();


    }

    /**
     * Pause dialog shown from the menu; its only button resumes the loop.
     */
    private void gamePause() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);

        alertDialogBuilder.setTitle("Game Paused");
        alertDialogBuilder.setMessage("Resume?");
        alertDialogBuilder.setCancelable(false);

        final View dialogView = LayoutInflater.from(myContext).inflate(R.layout.pausegame, null);
        alertDialogBuilder.setView(dialogView);

        alertDialogBuilder.setPositiveButton("OK",

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        gamepause = false;
                        invalidate();
                    }

                });

        AlertDialog alertDialog1 = alertDialogBuilder.create();

        // show alert
        alertDialog1.show();


    }

    /**
     * Shows the custom menu over a stopped game; the touch handler set gamepause before calling
     * it. Each button either resumes, hands over to another dialog with gamepause still true, or
     * changes the sound setting and leaves the menu open.
     */
    private void menuPopUp(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);

        LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_alert, null);

        Animation animation = AnimationUtils.loadAnimation(myContext, R.anim.slide);
        view.setAnimation(animation);

        alertDialogBuilder.setView(view);
        // show returns the dialog, so the cancel settings apply after it is visible; with both
        // off, only its buttons leave it.
        final AlertDialog alertDialog = alertDialogBuilder.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        // Transparent window background, so only the inflated layout shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The ids must exist in the custom_alert layout; findViewById returns null otherwise and
        // setting a listener would fail.
        ImageView closeButton = (ImageView) view.findViewById(R.id.closeButton);
        ImageView mute = (ImageView) view.findViewById(R.id.imgMute);
        ImageView quit = (ImageView) view.findViewById(R.id.imgQuit);
        ImageView unmute = (ImageView) view.findViewById(R.id.imgUnMute);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamepause = false;
                alertDialog.dismiss();
                invalidate();
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Keeps the game paused while the quit dialog is open.
                gamepause = true;
                alertDialog.dismiss();

                wantToQuit();
            }
        });

        ImageView pause = (ImageView) view.findViewById(R.id.imgPause);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gamepause = true;
                alertDialog.dismiss();

                gamePause();
            }
        });


        mute.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Mute stores SOUND 1 in usertable1 together with the current score and CHANCES
                // '1'; onSizeChanged reads both the score and the sound value back from this row,
                // so the score saved here becomes the starting score then.
                intmute = 1;
                muteflag = true;
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','"
                        + userscore + "', '" + intmute +"', '1' );");
                db.close();
                Toast.makeText(myContext,"Muted",Toast.LENGTH_SHORT).show();

            }

        });

        unmute.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {


                // Unmute writes SOUND 0 the same way; the menu stays open in both cases.
                muteflag = false;
                intmute = 0;
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','"
                        + userscore + "', '" + intmute +"', '1' );");
                db.close();
                Toast.makeText(myContext,"UnMuted",Toast.LENGTH_SHORT).show();
            }

        });


    }

    /**
     * Reads the single usertable1 row into userscore and intmute. With no row, userData stays
     * empty and get(0) throws, after c.close(). The catch keeps the defaults (score 0, sound on).
     */
    private void getScoreFromUserTable1() {

        try {


            // The whole read is inside the try, so a missing column or a value that does not parse
            // also leaves the current values in place.
            db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT * FROM usertable1 where SINGLEID=('1')", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String score = c.getString(c.getColumnIndex("SCORE"));
                        String sound = c.getString(c.getColumnIndex("SOUND"));
                        String chances = c.getString(c.getColumnIndex("CHANCES"));
                        userData.add(score);
                        userData.add(sound);
                        userData.add(chances);
                    }
                    while (c.moveToNext());
                }
                c.close();

                // Only the first row's values are used; SINGLEID '1' is unique, so there is at
                // most one row.
                userscore = Integer.parseInt(userData.get(0));
                intmute = Integer.parseInt(userData.get(1));


            }

        } catch (Exception ex) {
            // no stored settings yet: keep defaults
        }

        db.close();


    }

    /**
     * Loads the stored best score into userscorepre for the comparisons in endGame, wantToQuit and
     * gotoEndGame. Without a row, or on any read or parse error, userscorepre keeps its current
     * value, 0 at first, so any score above 0 becomes the best.
     */
    private void getScoreFromBestScorePre() {

        try {


            db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            Cursor c = db.rawQuery("SELECT * FROM bestscorepre where SINGLEID=('1')", null);

            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String scorepre = c.getString(c.getColumnIndex("SCOREPRE"));
                        String bulletspre = c.getString(c.getColumnIndex("BULLETSPRE"));
                        String chancespre = c.getString(c.getColumnIndex("CHANCESPRE"));
                        userDataPre.add(scorepre);
                        userDataPre.add(bulletspre);
                        userDataPre.add(chancespre);
                    }
                    while (c.moveToNext());
                }
                c.close();

                // userDataPre is cleared only in onSizeChanged, so a second call appends another
                // set and index 0 still holds the first row read since then.
                userscorepre = Integer.parseInt(userDataPre.get(0));
                noofchancespre = Integer.parseInt(userDataPre.get(2));


            }

        }
        catch (Exception ex) {
            // no best score stored yet: keep defaults
        }

        db.close();


    }

    /**
     * Recycles and nulls every scaled bitmap made in initializationValues. A second call would
     * call recycle on a null field, so it must run at most once per view, and gameover or
     * gamepause must already keep onDraw from drawing.
     */
    private void releaseBitmaps(){

        numBitMap1.recycle();
        numBitMap2.recycle();
        numBitMap3.recycle();
        numBitMap4.recycle();
        numBitMap5.recycle();
        numBitMap6.recycle();
        numBitMap7.recycle();
        numBitMap8.recycle();
        numBitMap9.recycle();
        numBitMap10.recycle();

        numBitMap1=null;
        numBitMap2=null;
        numBitMap3=null;
        numBitMap4=null;
        numBitMap5=null;
        numBitMap6=null;
        numBitMap7=null;
        numBitMap8=null;
        numBitMap9=null;
        numBitMap10=null;

        bulletBitMap1.recycle();
        bulletBitMap2.recycle();
        bulletBitMap3.recycle();
        bulletBitMap4.recycle();
        bulletBitMap5.recycle();
        bulletBitMap6.recycle();
        bulletBitMap7.recycle();
        bulletBitMap8.recycle();
        bulletBitMap9.recycle();
        bulletBitMap10.recycle();

        bulletBitMap1=null;
        bulletBitMap2=null;
        bulletBitMap3=null;
        bulletBitMap4=null;
        bulletBitMap5=null;
        bulletBitMap6=null;
        bulletBitMap7=null;
        bulletBitMap8=null;
        bulletBitMap9=null;
        bulletBitMap10=null;


        dropBitMap1.recycle();
        dropBitMap2.recycle();
        dropBitMap3.recycle();
        dropBitMap4.recycle();
        dropBitMap5.recycle();
        dropBitMap6.recycle();
        dropBitMap7.recycle();
        dropBitMap8.recycle();
        dropBitMap9.recycle();
        dropBitMap10.recycle();

        dropBitMap1=null;
        dropBitMap2=null;
        dropBitMap3=null;
        dropBitMap4=null;
        dropBitMap5=null;
        dropBitMap6=null;
        dropBitMap7=null;
        dropBitMap8=null;
        dropBitMap9=null;
        dropBitMap10=null;

        scaledScoreIcon.recycle();
        scaledScoreIcon=null;

        scaledBulletsIcon.recycle();
        scaledBulletsIcon=null;

        scaledMenuIcon.recycle();
        scaledMenuIcon=null;

        scaledUnmuteIcon.recycle();
        scaledUnmuteIcon=null;

        scaledMuteIcon.recycle();
        scaledMuteIcon=null;

        scaledQuitIcon.recycle();
        scaledQuitIcon=null;

        scaledShooterButtonOn.recycle();
        scaledShooterButtonOn =null;

        scaledCounterButton.recycle();
        scaledCounterButton =null;

        scaledPauseIcon.recycle();
        scaledPauseIcon =null;

        explosionBitMap.recycle();
        explosionBitMap=null;

    }

    /**
     * Win dialog, shown from onDraw once userscore reaches 150. Unlike endGame it saves only when
     * the player confirms, and it has a single button.
     */
    private void gotoEndGame(){

        MediaPlayer finalapplause = MediaPlayer.create(myContext, R.raw.finalapplause);
        if(!muteflag) {
            finalapplause.start();
        }
        // Read before the dialog, so the comparison in the button uses the best stored at that
        // moment.
        getScoreFromBestScorePre();//Gets score from table bestscorepre


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);

        alertDialogBuilder.setTitle("Great Job!");
        alertDialogBuilder.setMessage("Ready To see your score?");
        alertDialogBuilder.setCancelable(false);

        final View dialogView = LayoutInflater.from(myContext).inflate(R.layout.finaltrophy, null);
        alertDialogBuilder.setView(dialogView);


        alertDialogBuilder.setPositiveButton("Yes",

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        finalapplause.release();
                        // Bitmaps are released before the writes; gameover is already true, so no
                        // frame draws them.
                        releaseBitmaps();

                        // Same rows as endGame: the usertable row always, and the best-score row
                        // only for a strictly higher score.
                        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','"
                                + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");

                        if (userscore > userscorepre) {

                            db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
                                    + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
                        }

                        db.close();

                        Intent i = new Intent(myContext, EndGameActivity.class);
                        myContext.startActivity(i);


                    }

                });

        AlertDialog alertDialog1 = alertDialogBuilder.create();

        // show alert
        alertDialog1.show();

    }

}
