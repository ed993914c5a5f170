/*
 * Runs one level of a number-shooting game as a custom view whose onDraw is its own loop: each
 * frame moves one randomly chosen number down the screen, moves any fired bullets up, scores hits
 * and calls invalidate for the next frame. onSizeChanged must run first; it sets the starting
 * counts, creates the SQLite tables, loads the carried score, sound setting and chances, then
 * computes positions and scaled bitmaps. Taps step a counter through 1 to 10 and fire the bullet
 * of the shown number, and only that number's bullet can hit it. Winning, losing or quitting opens
 * a dialog that halts the loop, saves results, recycles the bitmaps and starts another activity; a
 * lost chance only pauses until its dialog's OK.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Every moving object comes in ten numbered copies, one per value 1 to 10: numBitMapN,
 * bulletBitMapN, dropBitMapN, bulletMovingXN/YN, msdropXN/YN and the numbergeneratedN, dropNkilled
 * and firebulletN flags. Copy N only interacts with copy N, so adding a value means adding a copy
 * to each group and to every matching if-chain in onDraw, onTouchEvent, initializationValues and
 * releaseBitmaps.
 */
public class NumberRegularFallLevel extends View {
    /**
     * Database file used by every read and write here; each access opens it, runs its statements
     * and closes it again.
     */
    private static String DBNAME = "shootnumber.db";
    static final int MIN_DISTANCE = 200;
    /**
     * Shared handle reassigned by each method that touches the database; each method closes it
     * again before returning on its normal path, so no caller can rely on it staying open between
     * calls.
     */
    SQLiteDatabase db = null;

    /**
     * Used by every database, sound, resource, dialog and activity call; it is set by the
     * one-argument constructor.
     */
    private Context myContext;
    /**
     * View size from onSizeChanged; every position and bitmap size is a fraction of it.
     */
    private int screenW, screenH;
    private Paint paint;
    private Bitmap scaledScoreIcon, numBitMap1, numBitMap2, numBitMap3, numBitMap4, numBitMap5, numBitMap6,
            numBitMap7, numBitMap8, numBitMap9, numBitMap10;
    private Bitmap bulletBitMap1, bulletBitMap2, bulletBitMap3, bulletBitMap4, bulletBitMap5, bulletBitMap6, bulletBitMap7, bulletBitMap8,
            bulletBitMap9, bulletBitMap10;
    private Bitmap dropBitMap1, dropBitMap2, dropBitMap3, dropBitMap4, dropBitMap5, dropBitMap6, dropBitMap7, dropBitMap8,
            dropBitMap9, dropBitMap10;
    private Bitmap scaledBulletsIcon, scaledCounterButton, scaledShooterButtonOn, scaledMuteIcon, scaledUnmuteIcon, scaledMenuIcon,
            scaledQuitIcon, scaledPauseIcon, explosionBitMap;
    private float scale, downX, downY, upX, upY;
    /**
     * scaledCardW is one fifth of the view width and sizes every bitmap and touch box.
     * currentcount is the number on the counter, 1 to 10, and picks which bullet the shooter
     * fires.
     */
    private int scaledCardW, currentcount = 1, numGeneratorIconX, numGeneratorIconY, shooterIconX, shooterIconY, numStaticGenX, numStaticGenY,
            bulletsIconX, bulletsIconY, scoreIconX, scoreIconY, levelsIconX, levelsIconY, explosionX, explosionY, menuX, menuY;
    /**
     * Bullet positions per number. bulletMovingY is the shared rest height each bullet returns to
     * when its flight ends; all X values are the same column, so bullets and drops share one
     * vertical track.
     */
    private int bulletMovingX, bulletMovingX1, bulletMovingX2, bulletMovingX3, bulletMovingX4, bulletMovingX5, bulletMovingX6,
            bulletMovingX7, bulletMovingX8, bulletMovingX9, bulletMovingX10;
    private int bulletMovingY, bulletMovingY1, bulletMovingY2, bulletMovingY3, bulletMovingY4, bulletMovingY5, bulletMovingY6,
            bulletMovingY7, bulletMovingY8, bulletMovingY9, bulletMovingY10;
    /**
     * Top-left corner of each falling number; msdropY is the start height a drop is moved back to
     * when its killed flag is cleared at the end of a frame.
     */
    private int msdropX, msdropX1, msdropX2, msdropX3, msdropX4, msdropX5, msdropX6, msdropX7, msdropX8, msdropX9, msdropX10;
    private int msdropY, msdropY1, msdropY2, msdropY3, msdropY4, msdropY5, msdropY6, msdropY7, msdropY8, msdropY9, msdropY10;
    /**
     * Holds each of 1 to 10 once; shuffled in onDraw to choose the next falling number.
     */
    ArrayList<Integer> numberSequence10 = new ArrayList<Integer>();
    /**
     * intRandomNum is the value falling now; intRandomNumPre is the value of the last frame, used
     * so the same value is not chosen twice in a row.
     */
    private int intRandomNum, intRandomNumPre;
    /**
     * Set when a new falling number must be chosen at the start of the next frame; it starts true
     * so the first frame picks one.
     */
    private boolean randstart = true;

    /**
     * Row of usertable1 as strings in the order score, sound, chances, filled by
     * getScoreFromUserTable1.
     */
    ArrayList<String> userData = new ArrayList<String>();
    /**
     * Row of bestscorepre as strings in the order score, bullets, chances, filled by
     * getScoreFromBestScorePre.
     */
    ArrayList<String> userDataPre = new ArrayList<String>();
    /**
     * userscore is this level's running score; userscorepre is the stored best that decides
     * whether bestscorepre is replaced; intmute is 1 when muted and 0 otherwise, mirrored in
     * muteflag; pointsPerKill is added per hit; noofbullets and noofchances are the remaining
     * shots and misses allowed.
     */
    private int userscorepre, userscore, userscoredb, noofbullets, noofchancespre, levelnum, noofchances,intmute, pointsPerKill, noofchancesdb, bulletsx,bulletsy,scorex,scorey,levelsx,levelsy;
    /**
     * Exactly one of these is true at a time, the one matching currentcount, and its number bitmap
     * is drawn on the counter display. Number 1 starts shown, matching currentcount = 1.
     */
    private boolean numbergenerated1 = true, numbergenerated2, numbergenerated3, numbergenerated4, numbergenerated5, numbergenerated6,
            numbergenerated7, numbergenerated8, numbergenerated9, numbergenerated10;
    /**
     * Set during a frame when drop N is hit, lands, or its bullet's flight ends; at the end of the
     * same frame each set flag is cleared and that drop goes back to msdropY, so a flag lasts one
     * frame.
     */
    private boolean drop1killed, drop2killed, drop3killed, drop4killed, drop5killed, drop6killed, drop7killed, drop8killed,
            drop9killed, drop10killed;
    /**
     * True while bullet N is in flight. The out-of-bullets check in onDraw waits until all ten are
     * false, so a last shot can still score.
     */
    private boolean firebullet1, firebullet2, firebullet3, firebullet4, firebullet5, firebullet6, firebullet7, firebullet8,
            firebullet9, firebullet10;

    /**
     * shooterlocked and numgenlocked keep the counter and the shooter from acting in the same
     * touch sequence. gameover stops the loop for good, gameoverpre while the lost-chance dialog
     * is open, gamepause while the menu or a pause or quit dialog is open; muteflag silences every
     * sound.
     */
    private boolean shooterlocked, numgenlocked, gameover, gameoverpre, gamepause, muteflag;

    /**
     * Releases the player of a counter or shooter sound once it has played.
     */
    private final MediaPlayer.OnCompletionListener releaseWhenPlayed = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    };

    public NumberRegularFallLevel(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NumberRegularFallLevel(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the context for resources, sounds, dialogs and the database, and reads the display
     * density into scale.
     */
    public NumberRegularFallLevel(Context context) {
        super(context);
        this.myContext = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Runs when the view is first laid out and on any later size change, resetting the counts each
     * time: the number list is refilled with 1 to 10, with 15 bullets, 10 points per hit, level 1
     * and 3 chances. The tables are created if missing, then a usertable1 row, when present,
     * replaces score, sound setting and chances. Positions and bitmaps come last because they
     * depend on screenW and scaledCardW.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenW = w;
        screenH = h;
        // For a 1080-pixel width this is 216, so the counter and shooter buttons are 216 square
        // and the number, bullet and drop bitmaps 108 square.
        scaledCardW = screenW / 5;
        numberSequence10.clear();
        userData.clear();
        userDataPre.clear();
        for (int i = 1; i < 11; i++) {
            numberSequence10.add(i);
        }
        noofbullets = 15;
        pointsPerKill = 10;
        levelnum = 1;
        noofchances = 3;
        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

        // Each table keys one row on SINGLEID '1', which is UNIQUE, so every INSERT OR REPLACE in
        // this class overwrites that row instead of adding one. Numbers are stored as VARCHAR text
        // and parsed back with Integer.parseInt.
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable1 (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, SOUND VARCHAR, CHANCES VARCHAR);");

        //below table for bestscore from previous level.
        db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");

        //below Table is to update the score of current game in progress.
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
        db.close();

        // Must follow the defaults above, since it only overwrites userscore, intmute and
        // noofchances when a row is found. Every write to usertable1 in this class stores '1' as
        // CHANCES, so a found row starts the level with one chance.
        getScoreFromUserTable1();
        // Needs screenW, screenH and scaledCardW, so it comes after they are set; it also creates
        // the Paint onDraw uses.
        initializationValues();
        // muteflag is what the sound calls test; intmute is the stored form written back by the
        // menu and the level-up path.
        if(intmute == 1){
            muteflag = true;
        }else{
            muteflag = false;
        }

    }

    /**
     * Draws one frame and advances the game one step, then calls invalidate so the next frame
     * follows, which makes this method the game loop. Order per frame: end checks, choosing a
     * falling number, moving and hit-testing the falling drop, drawing the counter number, moving
     * bullets, drawing buttons and text, resetting flagged drops, then opening the lost-chance
     * dialog. Movement is a fixed number of pixels per frame, so speed follows the frame rate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The black fill is covered at once by drawPaint with white, which fills the whole canvas;
        // the paint is then set to black for the text drawn later.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLACK);

        // The size is 60 pixels and is not scaled by density.
        paint.setTextSize(60);
        paint.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        // Nothing is drawn, and invalidate is not called, while any of these three states is set.
        // The screen therefore stays on the last frame until a dialog clears the pause or the
        // lost chance; gameover is never cleared.
        if (!gamepause){
            if(!gameoverpre) {
                // Running out of chances, or of bullets with none left in flight and fewer than 50
                // points, ends the game once, before anything is drawn in this frame.
                if (noofbullets <= 0 && !gameover && userscore < 50 && !firebullet1 && !firebullet2 && !firebullet3
                        && !firebullet4 && !firebullet5 && !firebullet6 && !firebullet7 && !firebullet8 && !firebullet9
                        && !firebullet10) {
                    gameover = true;
                    endGame();
                }
                // Chances are spent only by the OK of the lost-chance dialog, so this check ends
                // the game on the first frame after the last chance is spent.
                if (noofchances <= 0 && !gameover) {
                    gameover = true;
                    endGame();
                }
                if (!gameover) {
                    // A new falling number: shuffle 1 to 10 and take index 1; when that equals
                    // last frame's number take index 2, which always differs because the list
                    // holds each value once. Example: shuffled [4, 7, 2, ...] with 7 falling last
                    // time gives 2.
                    if (randstart) {
                        randstart = false;
                        Collections.shuffle(numberSequence10);
                        intRandomNum = numberSequence10.get(1);
                        if (intRandomNumPre == intRandomNum) {
                            intRandomNum = numberSequence10.get(2);
                        }
                    }
                    // Reaching 50 points ends the level. gameover blocks later frames, but this
                    // frame still finishes drawing and calls invalidate; the next frame then draws
                    // only the background.
                    if (userscore >= 50) {
                        gameover = true;
                        gotoRegularFallLevel1();
                    }

                    // Only the drop whose number is falling is handled. Its bottom edge, msdropY1
                    // plus half a card, is compared with the display line numStaticGenY and with
                    // bullet 1's top. While above both it is drawn and falls 3 pixels; at or below
                    // the bullet the hit scores and a new number is chosen; at the display line
                    // the explosion shows and a chance is at stake. At 1080 by 1920 the bottom
                    // starts at 192 + 108 = 300 and reaches 1344 after 348 frames.
                    if (intRandomNum == 1 && !drop1killed) {
                        // A resting bullet sits at numStaticGenY, so with no shot in flight this
                        // test and the next agree and the drop keeps falling; a hit is possible
                        // only once bullet 1 has moved up.
                        if (msdropY1 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY1 + scaledCardW / 2 < bulletMovingY1) {
                                canvas.drawBitmap(dropBitMap1, msdropX1, msdropY1, null);
                                msdropY1 = msdropY1 + 3;
                            } else {
                                // Points are added only here, in the drop step. The bullet step
                                // below resets its bullet without scoring, so a hit counts on a
                                // frame after the bullet has passed the drop's bottom edge.
                                userscore = userscore + pointsPerKill;
                                drop1killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            // The drop goes back to the top at the end of this frame; with chances
                            // left, gameoverpre makes this frame open the lost-chance dialog and
                            // later frames skip the game step until its OK clears the flag.
                            drop1killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    // Same steps as drop 1, for number 2; drops 3 to 10 below follow the same
                    // pattern with their own fields.
                    if (intRandomNum == 2 && !drop2killed) {
                        if (msdropY2 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY2 + scaledCardW / 2 < bulletMovingY2) {
                                canvas.drawBitmap(dropBitMap2, msdropX2, msdropY2, null);
                                msdropY2 = msdropY2 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop2killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop2killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 3 && !drop3killed) {
                        if (msdropY3 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY3 + scaledCardW / 2 < bulletMovingY3) {
                                canvas.drawBitmap(dropBitMap3, msdropX3, msdropY3, null);
                                msdropY3 = msdropY3 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop3killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop3killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 4 && !drop4killed) {
                        if (msdropY4 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY4 + scaledCardW / 2 < bulletMovingY4) {
                                canvas.drawBitmap(dropBitMap4, msdropX4, msdropY4, null);
                                msdropY4 = msdropY4 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop4killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop4killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 5 && !drop5killed) {
                        if (msdropY5 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY5 + scaledCardW / 2 < bulletMovingY5) {
                                canvas.drawBitmap(dropBitMap5, msdropX5, msdropY5, null);
                                msdropY5 = msdropY5 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop5killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop5killed = true;
                            // Drop 5 also asks for a new falling number here when it lands, ahead
                            // of the dialog's OK, which sets randstart as well.
                            randstart = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 6 && !drop6killed) {
                        if (msdropY6 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY6 + scaledCardW / 2 < bulletMovingY6) {
                                canvas.drawBitmap(dropBitMap6, msdropX6, msdropY6, null);
                                msdropY6 = msdropY6 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop6killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop6killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 7 && !drop7killed) {
                        if (msdropY7 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY7 + scaledCardW / 2 < bulletMovingY7) {
                                canvas.drawBitmap(dropBitMap7, msdropX7, msdropY7, null);
                                msdropY7 = msdropY7 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop7killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop7killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 8 && !drop8killed) {
                        if (msdropY8 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY8 + scaledCardW / 2 < bulletMovingY8) {
                                canvas.drawBitmap(dropBitMap8, msdropX8, msdropY8, null);
                                msdropY8 = msdropY8 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop8killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop8killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 9 && !drop9killed) {
                        if (msdropY9 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY9 + scaledCardW / 2 < bulletMovingY9) {
                                canvas.drawBitmap(dropBitMap9, msdropX9, msdropY9, null);
                                msdropY9 = msdropY9 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop9killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop9killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }
                    if (intRandomNum == 10 && !drop10killed) {
                        if (msdropY10 + scaledCardW / 2 < numStaticGenY) {
                            if (msdropY10 + scaledCardW / 2 < bulletMovingY10) {
                                canvas.drawBitmap(dropBitMap10, msdropX10, msdropY10, null);
                                msdropY10 = msdropY10 + 3;
                            } else {
                                userscore = userscore + pointsPerKill;
                                drop10killed = true;
                                randstart = true;
                            }
                        } else {
                            canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                            drop10killed = true;
                            if (noofchances > 0) {
                                gameoverpre = true;
                            } else {
                                gameover = true;
                                endGame();
                            }
                        }
                    }

                    // Shows the counter's current number where bullets rest; exactly one flag is
                    // true, so one bitmap is drawn.
                    if (numbergenerated1) {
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

                    // A bullet rises 75 pixels per frame while below both the start line msdropY
                    // and drop 1's bottom edge, and is drawn after each step. When it reaches
                    // either, it goes back to rest, its flag clears and drop 1 is sent back to the
                    // top, whether or not 1 is falling. If drop 1 waits at 192, its bottom is 300,
                    // so a bullet from 1344 takes 14 steps to 294 and is reset on the next frame.
                    if (firebullet1) {
                        if (bulletMovingY1 > msdropY) {
                            if (bulletMovingY1 > msdropY1 + scaledCardW / 2) {
                                bulletMovingY1 = bulletMovingY1 - 75;
                                canvas.drawBitmap(bulletBitMap1, bulletMovingX1, bulletMovingY1, null);
                            } else {
                                bulletMovingY1 = bulletMovingY;
                                drop1killed = true;
                                firebullet1 = false;
                            }
                        } else {
                            bulletMovingY1 = bulletMovingY;
                            firebullet1 = false;
                            drop1killed = true;
                        }
                    }

                    // Same flight rules as bullet 1, for number 2; bullets 3 to 10 below repeat
                    // them with their own fields.
                    if (firebullet2) {
                        if (bulletMovingY2 > msdropY) {
                            if (bulletMovingY2 > msdropY2 + scaledCardW / 2) {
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
                            if (bulletMovingY3 > msdropY3 + scaledCardW / 2) {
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
                            if (bulletMovingY4 > msdropY4 + scaledCardW / 2) {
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
                            if (bulletMovingY5 > msdropY5 + scaledCardW / 2) {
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
                            if (bulletMovingY6 > msdropY6 + scaledCardW / 2) {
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
                            if (bulletMovingY7 > msdropY7 + scaledCardW / 2) {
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
                            if (bulletMovingY8 > msdropY8 + scaledCardW / 2) {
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
                            if (bulletMovingY9 > msdropY9 + scaledCardW / 2) {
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
                            if (bulletMovingY10 > msdropY10 + scaledCardW / 2) {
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
                    // Buttons and counters are drawn after the moving items so they stay on top;
                    // their bitmaps and positions come from initializationValues.
                    canvas.drawBitmap(scaledCounterButton, numGeneratorIconX, numGeneratorIconY, null);
                    canvas.drawBitmap(scaledShooterButtonOn, shooterIconX, shooterIconY, null);
                    canvas.drawBitmap(scaledBulletsIcon, bulletsIconX, bulletsIconY, null);
                    canvas.drawBitmap(scaledScoreIcon, scoreIconX, scoreIconY, null);
                    canvas.drawBitmap(scaledMenuIcon, menuX, menuY, null);
                    // Drawn with the black 60-pixel paint set at the start of the frame; the
                    // positions are text baselines.
                    canvas.drawText(String.valueOf(userscore), scorex, scorey, paint);
                    canvas.drawText(String.valueOf(noofbullets), bulletsx, bulletsy, paint);
                    canvas.drawText(String.valueOf(levelnum), levelsx, levelsy, paint);
                    canvas.drawText("Level", levelsIconX, levelsIconY, paint);
                    // Deferred reset: every drop flagged in this frame, by a hit, a landing or a
                    // finished bullet, returns to the start height and its flag clears.
                    if (drop1killed) {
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
                    // Remembered so the next choice of falling number skips it.
                    intRandomNumPre = intRandomNum;


                    // Opened after the frame is drawn; from the next frame on, gameoverpre stops
                    // the game step and invalidate until the dialog's OK clears it.
                    if (gameoverpre) {
                        gameOverPre();
                    }
                    // Schedules the next frame. It is skipped while paused, between a lost chance
                    // and its OK, and after game over, which is how the loop stops.
                    invalidate();
                }
            }
        }
    }

    /**
     * Handles taps on three square boxes, menu, counter and shooter, each scaledCardW wide with
     * edges excluded. Only ACTION_DOWN changes the game; ACTION_UP releases the locks set by a
     * press, and move and pointer events are consumed without effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int pointerindex = event.getPointerCount();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A second finger locks both buttons; a single-finger press clears both locks
                // before the button checks, so a lock never outlasts the next single-finger press.
                if (pointerindex > 1) {
                    shooterlocked = true;
                    numgenlocked = true;
                } else {
                    shooterlocked = false;
                    numgenlocked = false;
                }
                // A menu tap pauses first, so onDraw does no game step until a menu or dialog
                // button clears gamepause.
                if (x > menuX && x < menuX + scaledCardW) {
                    if (y > menuY && y < menuY + scaledCardW) {
                        gamepause = true;
                        menuPopUp();

                    }
                }
                // Counter press: advances the shown number and holds the shooter lock until the
                // finger is lifted over the counter.
                if (x > numGeneratorIconX && x < numGeneratorIconX + scaledCardW) {
                    if (y > numGeneratorIconY && y < numGeneratorIconY + scaledCardW) {
                        if (!numgenlocked && !gameover && pointerindex < 2) {
                            shooterlocked = true;
                            // A new player per press; when muted it is released at once, otherwise
                            // releaseWhenPlayed frees it after playing.
                            MediaPlayer mp = MediaPlayer.create(myContext, R.raw.numbersup);
                            mp.setOnCompletionListener(releaseWhenPlayed);
                            if (!muteflag) {
                                mp.start();
                            } else {
                                mp.release();
                            }
                            // Steps currentcount from 1 to 10 and back to 1, keeping the flag of
                            // the new value as the only true one. The branches are not else-if,
                            // yet only one runs, because currentcount changes only after them
                            // except in the last branch, which sets it to 0 before the increment.
                            // Example: at 10, number 1 is shown and 0 + 1 gives 1.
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
                                currentcount = 0;
                            }
                            currentcount++;
                        }
                    }
                }
                if (x > shooterIconX && x < shooterIconX + scaledCardW) {
                    if (y > shooterIconY && y < shooterIconY + scaledCardW) {
                        // Firing is refused with no bullet left, while paused, after game over,
                        // during multi-touch, or while the counter button holds the shooter lock.
                        if (noofbullets > 0 && !shooterlocked && !gameover && !gamepause && pointerindex < 2) {
                            MediaPlayer bulletsound = MediaPlayer.create(myContext, R.raw.gunshot);
                            bulletsound.setOnCompletionListener(releaseWhenPlayed);
                            if (!muteflag) {
                                bulletsound.start();
                            } else {
                                bulletsound.release();
                            }
                            // Locks the counter until the finger is lifted over the shooter, and
                            // uses up one bullet before choosing which flag to set.
                            numgenlocked = true;
                            noofbullets--;
                            // Fires the bullet of the number on the counter. If that bullet is
                            // already in flight its flag is already true and it keeps its
                            // position, while the count above has still gone down by one.
                            if (currentcount == 1) {
                                firebullet1 = true;
                            }
                            if (currentcount == 2) {
                                firebullet2 = true;
                            }
                            if (currentcount == 3) {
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
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {

            }
            break;
            // Release clears a lock only when lifted over the other button: lifting over the
            // counter frees the shooter, lifting over the shooter frees the counter. Lifting
            // elsewhere leaves the lock until the next single-finger press clears it.
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();
                if (x > numGeneratorIconX && x < numGeneratorIconX + scaledCardW) {
                    if (y > numGeneratorIconY && y < numGeneratorIconY + scaledCardW) {
                        if (!numgenlocked && !gameover) {
                            shooterlocked = false;
                        }
                    }
                }
                if (x > shooterIconX && x < shooterIconX + scaledCardW) {
                    if (y > shooterIconY && y < shooterIconY + scaledCardW) {
                        if (!shooterlocked && !gameover) {
                            numgenlocked = false;
                        }
                    }
                }
            }
            break;
            default:
                // other actions (cancel, indexed pointer events, ...) are not consumed
                return false;
        }
        // Every handled action is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }


    /**
     * Sets every position as a fraction of the view and decodes and scales every bitmap, so it
     * must run after screenW, screenH and scaledCardW are known. For a 1080 by 1920 view: menu at
     * (108, 288), counter at (810, 1344), shooter at (54, 1344), number display and bullet rest at
     * (518, 1344), drop start at (518, 192), explosion at (108, 576).
     */
    private void initializationValues() {
        // A new Paint per call; onDraw sets its colour, size and typeface every frame.
        paint = new Paint();
        //calculating values of different positions based on the view size
        menuX = (int) (screenW * 0.10);
        menuY = (int) (screenH * 0.15);
        numGeneratorIconX = (int) (screenW * 0.75);
        numGeneratorIconY = (int) (screenH * 0.7);
        shooterIconX = (int) (screenW * 0.05);
        shooterIconY = (int) (screenH * 0.7);
        bulletsIconX = (int) (screenW * 0.75);
        bulletsIconY = (int) (screenH * 0.3);
        bulletsx = (int) (screenW * 0.80);
        bulletsy = (int) (screenH * 0.40);
        scoreIconX = (int) (screenW * 0.05);
        scoreIconY = (int) (screenH * 0.3);
        scorex = (int) (screenW * 0.10);
        scorey = (int) (screenH * 0.40);
        levelsIconX = (int) (screenW * 0.75);
        levelsIconY = (int) (screenH * 0.175);
        levelsx = (int) (screenW * 0.80);
        levelsy = (int) (screenH * 0.22);
        explosionX = (int) (screenW * 0.10);
        explosionY = (int) (screenH * 0.30);
        // The number display, bullet rest point and drop column share x at 0.48 of the width, so
        // all movement happens in one vertical track.
        numStaticGenX = (int) (screenW * 0.48);
        numStaticGenY = (int) (screenH * 0.7);
        // Every bullet rests at this height, equal to numStaticGenY, which the drop-versus-bullet
        // test in onDraw relies on.
        bulletMovingX = (int) (screenW * 0.48);
        bulletMovingY = (int) (screenH * 0.7);
        bulletMovingX1 = (int) (screenW * 0.48);
        bulletMovingY1 = (int) (screenH * 0.7);
        bulletMovingX2 = (int) (screenW * 0.48);
        bulletMovingY2 = (int) (screenH * 0.7);
        bulletMovingX3 = (int) (screenW * 0.48);
        bulletMovingY3 = (int) (screenH * 0.7);
        bulletMovingX4 = (int) (screenW * 0.48);
        bulletMovingY4 = (int) (screenH * 0.7);
        bulletMovingX5 = (int) (screenW * 0.48);
        bulletMovingY5 = (int) (screenH * 0.7);
        bulletMovingX6 = (int) (screenW * 0.48);
        bulletMovingY6 = (int) (screenH * 0.7);
        bulletMovingX7 = (int) (screenW * 0.48);
        bulletMovingY7 = (int) (screenH * 0.7);
        bulletMovingX8 = (int) (screenW * 0.48);
        bulletMovingY8 = (int) (screenH * 0.7);
        bulletMovingX9 = (int) (screenW * 0.48);
        bulletMovingY9 = (int) (screenH * 0.7);
        bulletMovingX10 = (int) (screenW * 0.48);
        bulletMovingY10 = (int) (screenH * 0.7);
        // Start height each drop returns to after it is hit, lands or its bullet's flight ends.
        msdropX = (int) (screenW * 0.48);
        msdropY = (int) (screenH * 0.10);
        msdropX1 = (int) (screenW * 0.48);
        msdropY1 = (int) (screenH * 0.10);
        msdropX2 = (int) (screenW * 0.48);
        msdropY2 = (int) (screenH * 0.10);
        msdropX3 = (int) (screenW * 0.48);
        msdropY3 = (int) (screenH * 0.10);
        msdropX4 = (int) (screenW * 0.48);
        msdropY4 = (int) (screenH * 0.10);
        msdropX5 = (int) (screenW * 0.48);
        msdropY5 = (int) (screenH * 0.10);
        msdropX6 = (int) (screenW * 0.48);
        msdropY6 = (int) (screenH * 0.10);
        msdropX7 = (int) (screenW * 0.48);
        msdropY7 = (int) (screenH * 0.10);
        msdropX8 = (int) (screenW * 0.48);
        msdropY8 = (int) (screenH * 0.10);
        msdropX9 = (int) (screenW * 0.48);
        msdropY9 = (int) (screenH * 0.10);
        msdropX10 = (int) (screenW * 0.48);
        msdropY10 = (int) (screenH * 0.10);


        // Score and bullet icons are a card wide and half a card high; the counter and shooter
        // buttons are a full card square, matching their touch boxes.
        Bitmap bulletIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bulletsicon);
        scaledBulletsIcon = Bitmap.createScaledBitmap(bulletIcon, scaledCardW, scaledCardW / 2, false);

        Bitmap scoreIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scoreicon);
        scaledScoreIcon = Bitmap.createScaledBitmap(scoreIcon, scaledCardW, scaledCardW / 2, false);

        Bitmap numGeneratorIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.numcounter);
        scaledCounterButton = Bitmap.createScaledBitmap(numGeneratorIcon, scaledCardW, scaledCardW, false);

        Bitmap shooterButtonIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.gunon);
        scaledShooterButtonOn = Bitmap.createScaledBitmap(shooterButtonIcon, scaledCardW, scaledCardW, false);

        Bitmap quitIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.exit);
        scaledQuitIcon = Bitmap.createScaledBitmap(quitIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap pauseIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.pause);
        scaledPauseIcon = Bitmap.createScaledBitmap(pauseIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap muteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.mute);
        scaledUnmuteIcon = Bitmap.createScaledBitmap(muteIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap unmuteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.unmute);
        scaledMuteIcon = Bitmap.createScaledBitmap(unmuteIcon, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap settingsIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.settings);
        scaledMenuIcon = Bitmap.createScaledBitmap(settingsIcon, scaledCardW / 2, scaledCardW / 2, false);

        // Number, drop and bullet drawables are looked up by name, num1 to num10, drop1 to drop10
        // and bullet1 to bullet10, so resources must follow that pattern; getIdentifier returns 0
        // when a name is not found.
        int numDisplay1 = this.getResources().getIdentifier("num1", "drawable", myContext.getPackageName());
        int numDisplay2 = this.getResources().getIdentifier("num2", "drawable", myContext.getPackageName());
        int numDisplay3 = this.getResources().getIdentifier("num3", "drawable", myContext.getPackageName());
        int numDisplay4 = this.getResources().getIdentifier("num4", "drawable", myContext.getPackageName());
        int numDisplay5 = this.getResources().getIdentifier("num5", "drawable", myContext.getPackageName());
        int numDisplay6 = this.getResources().getIdentifier("num6", "drawable", myContext.getPackageName());
        int numDisplay7 = this.getResources().getIdentifier("num7", "drawable", myContext.getPackageName());
        int numDisplay8 = this.getResources().getIdentifier("num8", "drawable", myContext.getPackageName());
        int numDisplay9 = this.getResources().getIdentifier("num9", "drawable", myContext.getPackageName());
        int numDisplay10 = this.getResources().getIdentifier("num10", "drawable", myContext.getPackageName());

        int dropDisplay1 = this.getResources().getIdentifier("drop1", "drawable", myContext.getPackageName());
        int dropDisplay2 = this.getResources().getIdentifier("drop2", "drawable", myContext.getPackageName());
        int dropDisplay3 = this.getResources().getIdentifier("drop3", "drawable", myContext.getPackageName());
        int dropDisplay4 = this.getResources().getIdentifier("drop4", "drawable", myContext.getPackageName());
        int dropDisplay5 = this.getResources().getIdentifier("drop5", "drawable", myContext.getPackageName());
        int dropDisplay6 = this.getResources().getIdentifier("drop6", "drawable", myContext.getPackageName());
        int dropDisplay7 = this.getResources().getIdentifier("drop7", "drawable", myContext.getPackageName());
        int dropDisplay8 = this.getResources().getIdentifier("drop8", "drawable", myContext.getPackageName());
        int dropDisplay9 = this.getResources().getIdentifier("drop9", "drawable", myContext.getPackageName());
        int dropDisplay10 = this.getResources().getIdentifier("drop10", "drawable", myContext.getPackageName());

        int bulletDisplay1 = this.getResources().getIdentifier("bullet1", "drawable", myContext.getPackageName());
        int bulletDisplay2 = this.getResources().getIdentifier("bullet2", "drawable", myContext.getPackageName());
        int bulletDisplay3 = this.getResources().getIdentifier("bullet3", "drawable", myContext.getPackageName());
        int bulletDisplay4 = this.getResources().getIdentifier("bullet4", "drawable", myContext.getPackageName());
        int bulletDisplay5 = this.getResources().getIdentifier("bullet5", "drawable", myContext.getPackageName());
        int bulletDisplay6 = this.getResources().getIdentifier("bullet6", "drawable", myContext.getPackageName());
        int bulletDisplay7 = this.getResources().getIdentifier("bullet7", "drawable", myContext.getPackageName());
        int bulletDisplay8 = this.getResources().getIdentifier("bullet8", "drawable", myContext.getPackageName());
        int bulletDisplay9 = this.getResources().getIdentifier("bullet9", "drawable", myContext.getPackageName());
        int bulletDisplay10 = this.getResources().getIdentifier("bullet10", "drawable", myContext.getPackageName());

        // The explosion is full width and half height: at 1080 by 1920 it is 1080 by 960, drawn
        // from (108, 576).
        int explosion = this.getResources().getIdentifier("explosion", "drawable", myContext.getPackageName());
        Bitmap explosionBitMapPre = BitmapFactory.decodeResource(myContext.getResources(), explosion);
        explosionBitMap = Bitmap.createScaledBitmap(explosionBitMapPre, screenW, screenH / 2, false);

        // Each number, bullet and drop is half a card square, 108 for a 1080-wide view; the bottom
        // edge onDraw tests is a drop's y plus this size.
        Bitmap n1 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay1);
        numBitMap1 = Bitmap.createScaledBitmap(n1, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n2 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay2);
        numBitMap2 = Bitmap.createScaledBitmap(n2, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n3 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay3);
        numBitMap3 = Bitmap.createScaledBitmap(n3, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n4 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay4);
        numBitMap4 = Bitmap.createScaledBitmap(n4, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n5 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay5);
        numBitMap5 = Bitmap.createScaledBitmap(n5, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n6 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay6);
        numBitMap6 = Bitmap.createScaledBitmap(n6, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n7 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay7);
        numBitMap7 = Bitmap.createScaledBitmap(n7, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n8 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay8);
        numBitMap8 = Bitmap.createScaledBitmap(n8, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n9 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay9);
        numBitMap9 = Bitmap.createScaledBitmap(n9, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap n10 = BitmapFactory.decodeResource(myContext.getResources(), numDisplay10);
        numBitMap10 = Bitmap.createScaledBitmap(n10, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap b1 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay1);
        bulletBitMap1 = Bitmap.createScaledBitmap(b1, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b2 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay2);
        bulletBitMap2 = Bitmap.createScaledBitmap(b2, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b3 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay3);
        bulletBitMap3 = Bitmap.createScaledBitmap(b3, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b4 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay4);
        bulletBitMap4 = Bitmap.createScaledBitmap(b4, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b5 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay5);
        bulletBitMap5 = Bitmap.createScaledBitmap(b5, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b6 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay6);
        bulletBitMap6 = Bitmap.createScaledBitmap(b6, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b7 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay7);
        bulletBitMap7 = Bitmap.createScaledBitmap(b7, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b8 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay8);
        bulletBitMap8 = Bitmap.createScaledBitmap(b8, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b9 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay9);
        bulletBitMap9 = Bitmap.createScaledBitmap(b9, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap b10 = BitmapFactory.decodeResource(myContext.getResources(), bulletDisplay10);
        bulletBitMap10 = Bitmap.createScaledBitmap(b10, scaledCardW / 2, scaledCardW / 2, false);

        Bitmap d1 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay1);
        dropBitMap1 = Bitmap.createScaledBitmap(d1, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d2 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay2);
        dropBitMap2 = Bitmap.createScaledBitmap(d2, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d3 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay3);
        dropBitMap3 = Bitmap.createScaledBitmap(d3, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d4 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay4);
        dropBitMap4 = Bitmap.createScaledBitmap(d4, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d5 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay5);
        dropBitMap5 = Bitmap.createScaledBitmap(d5, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d6 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay6);
        dropBitMap6 = Bitmap.createScaledBitmap(d6, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d7 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay7);
        dropBitMap7 = Bitmap.createScaledBitmap(d7, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d8 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay8);
        dropBitMap8 = Bitmap.createScaledBitmap(d8, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d9 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay9);
        dropBitMap9 = Bitmap.createScaledBitmap(d9, scaledCardW / 2, scaledCardW / 2, false);
        Bitmap d10 = BitmapFactory.decodeResource(myContext.getResources(), dropDisplay10);
        dropBitMap10 = Bitmap.createScaledBitmap(d10, scaledCardW / 2, scaledCardW / 2, false);

    }

    /**
     * Ends the game: loads the stored best, plays the game-over sound, saves this result to
     * usertable and to bestscorepre only when it beats the best, then shows a dialog that cannot
     * be cancelled. Yes goes to MainActivity, No to EndGameActivity. Example: a score of 40
     * against a stored 30 replaces bestscorepre; 30 against 30 leaves it.
     */
    private void endGame() {
        // Must come first, because it sets userscorepre for the comparison below. With no
        // bestscorepre row, userscorepre keeps its value, 0 unless set earlier.
        getScoreFromBestScorePre();
        // This player has no completion listener; each dialog button releases it.
        final MediaPlayer mpgo = MediaPlayer.create(myContext, R.raw.gameover);
        if (!muteflag) {
            mpgo.start();
        }
        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        // Values are concatenated into the SQL as decimal digits; all are ints, so they land in
        // the VARCHAR columns as digit strings.
        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '"+noofchances+"' );");
        if(userscore > userscorepre){
            db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets +"' , '"+noofchances+"');");
        }
        db.close();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = LayoutInflater.from(myContext);
        View subView = inflater.inflate(R.layout.gameover1, null);
        alertDialog.setTitle("Game Over");
        alertDialog.setMessage("Play Again?");
        alertDialog.setCancelable(false);


        alertDialog.setView(subView);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mpgo.release();
                // The bitmaps are recycled before leaving. gameover stays set after either button,
                // so a later draw of this view skips them.
                releaseBitmaps();
                Intent mainIntent = new Intent(myContext, MainActivity.class);
                myContext.startActivity(mainIntent);
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mpgo.release();
                releaseBitmaps();
                Intent mainIntent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(mainIntent);

            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Level complete: plays the next-level sound, stores the score and sound setting in usertable1
     * with CHANCES '1' for the next level to read, and asks whether to continue. Yes starts
     * GoToRegularFallLevel1; No saves the result as endGame does and goes to EndGameActivity. It
     * runs inside onDraw with gameover already set, so no later frame draws the recycled bitmaps.
     */
    private void gotoRegularFallLevel1() {
        final MediaPlayer mpapplause = MediaPlayer.create(myContext, R.raw.nextlevel);
        if (!muteflag) {
            mpapplause.start();
        }
        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','" + userscore + "', '" + intmute + "', '1' );");
        db.close();
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = LayoutInflater.from(myContext);
        View subView = inflater.inflate(R.layout.playagain, null);
        alertDialog.setTitle("Next Level");
        alertDialog.setMessage("Ready For Next Level?");
        alertDialog.setCancelable(false);
        alertDialog.setView(subView);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mpapplause.release();
                releaseBitmaps();
                Intent mainIntent = new Intent(myContext, GoToRegularFallLevel1.class);
                myContext.startActivity(mainIntent);
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mpapplause.release();
                // Reloads the best just before comparing, as endGame does.
                getScoreFromBestScorePre();
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '"+noofchances+"' );");
                if(userscore > userscorepre){
                    db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets +"' , '"+noofchances+"');");
                }
                db.close();
                releaseBitmaps();
                Intent mainIntent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(mainIntent);
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Lost-chance dialog, opened by onDraw with gameoverpre set. The message counts the chance
     * being spent: with 3 chances it reads 2 more. OK releases the sound, spends the chance, asks
     * for a new falling number, clears gameoverpre and restarts the loop with invalidate; if that
     * leaves 0 chances, the next frame's chance check ends the game.
     */
    private void gameOverPre() {
        final MediaPlayer mppre = MediaPlayer.create(myContext, R.raw.losingpre);
        if (!muteflag) {
            mppre.start();
        }
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = LayoutInflater.from(myContext);
        View subView = inflater.inflate(R.layout.ohoh, null);
        alertDialog.setTitle("Whoa! Careful!!");
        alertDialog.setMessage("You have "+ (noofchances-1)+" more chances");
        alertDialog.setView(subView);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mppre.release();
                // The chance is spent here rather than when the drop lands, which is why the
                // message above subtracts one.
                noofchances--;
                randstart = true;
                gameoverpre = false;
                invalidate();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Quit confirmation from the menu, shown with gamepause set. Yes saves as endGame does,
     * recycles the bitmaps and leaves for EndGameActivity; gamepause stays set, so onDraw does no
     * game step with the recycled bitmaps. No clears gamepause and restarts the loop.
     */
    private void wantToQuit() {
        // Loaded when the dialog opens, before the answer, so Yes compares against the best as
        // read at that moment.
        getScoreFromBestScorePre();
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = LayoutInflater.from(myContext);
        View subView = inflater.inflate(R.layout.shocked, null);
        alertDialog.setTitle("Quit Game");
        alertDialog.setMessage("Want to Quit Game?");
        alertDialog.setCancelable(false);
        alertDialog.setView(subView);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '"+noofchances+"' );");
                if(userscore > userscorepre){
                    db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets +"' , '"+noofchances+"');");
                }
                db.close();
                releaseBitmaps();

                Intent mainIntent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(mainIntent);
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The invalidate is needed because onDraw stopped scheduling frames while paused.
                gamepause = false;
                invalidate();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Pause dialog opened from the menu; the game step stays halted by gamepause until OK clears
     * it and calls invalidate to restart the loop.
     */
    private void gamePause() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = LayoutInflater.from(myContext);
        View subView = inflater.inflate(R.layout.pausegame, null);
        alertDialog.setTitle("Game Paused");
        alertDialog.setMessage("Resume?");
        alertDialog.setCancelable(false);
        alertDialog.setView(subView);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gamepause = false;
                invalidate();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Menu dialog opened by a tap on the menu icon while gamepause is set. Close resumes; quit and
     * pause dismiss it and open their own dialogs with gamepause kept; mute and unmute change
     * muteflag at once and store intmute in usertable1 with the current score and CHANCES '1',
     * leaving the menu open.
     */
    private void menuPopUp(){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View subView = inflater.inflate(R.layout.custom_alert, null);
        subView.setAnimation(AnimationUtils.loadAnimation(myContext, R.anim.slide));
        alertDialog.setView(subView);
        // show() returns the dialog so the buttons can dismiss it; the cancel settings are applied
        // after showing, and the transparent window background leaves the look to the custom
        // layout.
        final AlertDialog alert = alertDialog.show();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must contain these five ids; findViewById returns null for an id it does not
        // find.
        ImageView closeButton = (ImageView) subView.findViewById(R.id.closeButton);
        ImageView muteButton = (ImageView) subView.findViewById(R.id.imgMute);
        ImageView quitButton = (ImageView) subView.findViewById(R.id.imgQuit);
        ImageView pauseButton = (ImageView) subView.findViewById(R.id.imgPause);
        ImageView unmuteButton = (ImageView) subView.findViewById(R.id.imgUnMute);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gamepause = false;
                alert.dismiss();
                invalidate();
            }
        });

        quitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gamepause = true;
                alert.dismiss();
                wantToQuit();
            }
        });

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gamepause = true;
                alert.dismiss();
                gamePause();
            }
        });

        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score written with the sound setting is what onSizeChanged reads back from
                // usertable1 as a starting score.
                intmute = 1;
                muteflag = true;
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','" + userscore + "', '" + intmute + "', '1' );");
                db.close();
                Toast.makeText(myContext, "Muted", Toast.LENGTH_SHORT).show();
            }
        });

        unmuteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                muteflag = false;
                intmute = 0;
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','" + userscore + "', '" + intmute + "', '1' );");
                db.close();
                Toast.makeText(myContext, "UnMuted", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Reads the single usertable1 row into userData as score, sound, chances, then parses them
     * into userscore, intmute and noofchances. With no row, userData.get(0) throws and the catch
     * leaves all three at their current values; a non-numeric field stops at its parse, so fields
     * parsed before it keep the new value. userData is appended to, and onSizeChanged clears it
     * before calling this.
     */
    private void getScoreFromUserTable1(){
        Cursor cursor = null;
        try {
            String Score, Sound, Chances;
            db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            // SINGLEID is UNIQUE, so at most one row matches and the loop adds three strings.
            cursor = db.rawQuery("SELECT * FROM usertable1 where SINGLEID=('1')", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Score = cursor.getString(cursor.getColumnIndex("SCORE"));
                        Sound = cursor.getString(cursor.getColumnIndex("SOUND"));
                        Chances = cursor.getString(cursor.getColumnIndex("CHANCES"));
                        userData.add(Score);
                        userData.add(Sound);
                        userData.add(Chances);

                    } while (cursor.moveToNext());
                }
                cursor.close();
                userscore = Integer.parseInt(userData.get(0));
                intmute = Integer.parseInt(userData.get(1));
                noofchances = Integer.parseInt(userData.get(2));
            }
        } catch (Exception ignored) {

        }
        // Closed outside the try so the database is closed on both the normal and the caught path.
        db.close();

    }

    /**
     * Same read for bestscorepre: sets userscorepre and noofchancespre from the row and leaves
     * them unchanged when there is none. userDataPre is cleared only in onSizeChanged and each
     * call appends, so indexes 0 and 2 keep the first row read since then, even after a later save
     * replaces it.
     */
    private void getScoreFromBestScorePre() {
        Cursor cursor = null;
        try {
            String Scorepre, Bulletspre, Chancespre;
            db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            cursor = db.rawQuery("SELECT * FROM bestscorepre where SINGLEID=('1')", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Scorepre = cursor.getString(cursor.getColumnIndex("SCOREPRE"));
                        Bulletspre = cursor.getString(cursor.getColumnIndex("BULLETSPRE"));
                        Chancespre = cursor.getString(cursor.getColumnIndex("CHANCESPRE"));
                        userDataPre.add(Scorepre);
                        userDataPre.add(Bulletspre);
                        userDataPre.add(Chancespre);

                    } while (cursor.moveToNext());
                }
                cursor.close();
                userscorepre = Integer.parseInt(userDataPre.get(0));
                noofchancespre = Integer.parseInt(userDataPre.get(2));
            }
        } catch (Exception ignored) {

        }
        db.close();

    }

    /**
     * Recycles every scaled bitmap and drops its reference, from the dialog buttons that leave
     * this view. Afterwards onDraw must not reach its drawing code, which gameover or gamepause
     * prevents on each calling path.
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
        numBitMap1 = null;
        numBitMap2 = null;
        numBitMap3 = null;
        numBitMap4 = null;
        numBitMap5 = null;
        numBitMap6 = null;
        numBitMap7 = null;
        numBitMap8 = null;
        numBitMap9 = null;
        numBitMap10 = null;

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
        bulletBitMap1 = null;
        bulletBitMap2 = null;
        bulletBitMap3 = null;
        bulletBitMap4 = null;
        bulletBitMap5 = null;
        bulletBitMap6 = null;
        bulletBitMap7 = null;
        bulletBitMap8 = null;
        bulletBitMap9 = null;
        bulletBitMap10 = null;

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
        dropBitMap1 = null;
        dropBitMap2 = null;
        dropBitMap3 = null;
        dropBitMap4 = null;
        dropBitMap5 = null;
        dropBitMap6 = null;
        dropBitMap7 = null;
        dropBitMap8 = null;
        dropBitMap9 = null;
        dropBitMap10 = null;

        scaledScoreIcon.recycle();
        scaledScoreIcon = null;
        scaledBulletsIcon.recycle();
        scaledBulletsIcon = null;
        scaledMenuIcon.recycle();
        scaledMenuIcon = null;
        scaledUnmuteIcon.recycle();
        scaledUnmuteIcon = null;
        scaledMuteIcon.recycle();
        scaledMuteIcon = null;
        scaledQuitIcon.recycle();
        scaledQuitIcon = null;
        scaledShooterButtonOn.recycle();
        scaledShooterButtonOn = null;
        scaledCounterButton.recycle();
        scaledCounterButton = null;
        scaledPauseIcon.recycle();
        scaledPauseIcon  = null;
        explosionBitMap.recycle();
        explosionBitMap = null;

    }
}
