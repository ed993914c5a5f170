/*
 * Runs a falling-number shooting game inside one custom View that drives its own frame loop:
 * onDraw moves the falling number and any bullets, updates the score, and calls invalidate to ask
 * for the next frame while play is active. onTouchEvent steps the number shown on the generator
 * and fires the bullet whose index equals that number, so a shot can only score when it matches
 * the number that is falling. State for each number lives in ten parallel sets of fields, numbered
 * 1 to 10. Dialog handlers pause, resume or end play by changing gamepause, gameoverpre and
 * gameover. Results and the mute setting are saved to a local SQLite database.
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

/**
 * Game state is held in plain fields shared by onDraw, onTouchEvent and the dialog click handlers,
 * which Android runs on the main thread, so the fields are read and written without any locking.
 */
public class NumberRegularFallLevelTest extends View {

    /**
     * Set only by the one-argument constructor; every resource lookup, database open, sound and
     * dialog in this view goes through it.
     */
    private Context myContext;
    /**
     * Created in initializationValues and reused every frame; onDraw sets its color, style, size
     * and typeface again at the start of each frame before drawing.
     */
    private Paint paint;

    /**
     * Reassigned to a fresh connection at each open; every method or handler that opens it also
     * closes it before returning.
     */
    SQLiteDatabase db = null;
    /**
     * Holds the numbers 1 to 10; onDraw shuffles it to pick the next falling number, and
     * onSizeChanged empties and refills it.
     */
    ArrayList<Integer> numberSequence10 = new ArrayList<Integer>();
    private Bitmap scaledCounterButton;
    private Bitmap scaledShooterButtonOn;
    private Bitmap scaledPauseIcon;
    private Bitmap scaledScoreIcon;
    private Bitmap scaledBulletsIcon;
    private Bitmap explosionBitMap;
    /**
     * Generator images, one for each number from 1 to 10; onDraw draws only the one whose
     * numbergenerated flag is set, at the fixed generator position.
     */
    private Bitmap numBitMap1;
    private Bitmap numBitMap2;
    private Bitmap numBitMap3;
    private Bitmap numBitMap4;
    private Bitmap numBitMap5;
    private Bitmap numBitMap6;
    private Bitmap numBitMap7;
    private Bitmap numBitMap8;
    private Bitmap numBitMap9;
    private Bitmap numBitMap10;
    /**
     * Bullet images by number; bullet N is drawn only while firebulletN is true.
     */
    private Bitmap bulletBitMap1;
    private Bitmap bulletBitMap2;
    private Bitmap bulletBitMap3;
    private Bitmap bulletBitMap4;
    private Bitmap bulletBitMap5;
    private Bitmap bulletBitMap6;
    private Bitmap bulletBitMap7;
    private Bitmap bulletBitMap8;
    private Bitmap bulletBitMap9;
    private Bitmap bulletBitMap10;
    /**
     * Falling images by number; only the drop whose number equals intRandomNum is drawn and moved.
     */
    private Bitmap dropBitMap1;
    private Bitmap dropBitMap2;
    private Bitmap dropBitMap3;
    private Bitmap dropBitMap4;
    private Bitmap dropBitMap5;
    private Bitmap dropBitMap6;
    private Bitmap dropBitMap7;
    private Bitmap dropBitMap8;
    private Bitmap dropBitMap9;
    private Bitmap dropBitMap10;
    private Bitmap scaledMuteIcon;
    private Bitmap scaledUnmuteIcon;
    private Bitmap scaledMenuIcon;
    private Bitmap scaledQuitIcon;
    private int shooterIconX;
    private int shooterIconY;
    /**
     * One fifth of the view width, the size unit for everything on screen: buttons and their touch
     * boxes are one card, and numbers, bullets, drops and the collision offset are half a card.
     * Example: a 1080 px wide view gives 216, so the moving sprites are 108 px square.
     */
    private int scaledCardW;
    private int numGeneratorIconX;
    /**
     * Number currently shown on the generator, kept between 1 and 10; it selects the
     * numbergenerated flag that is set and the bullet the shooter fires. It starts at 1 to match
     * numbergenerated1 starting true.
     */
    private int currentcount = 1;
    private int numGeneratorIconY;
    private int scoreIconX;
    private int scoreIconY;
    private int bulletsIconX;
    private int bulletsIconY;
    private int bulletMovingX;
    /**
     * Launch height that every bullet goes back to when it stops; it equals numStaticGenY, 0.70 of
     * the view height.
     */
    private int bulletMovingY;
    /**
     * Fixed x of each bullet; all ten equal the generator's x, so bullets rise in the same column
     * as the drops.
     */
    private int bulletMovingX1;
    private int bulletMovingX2;
    private int bulletMovingX3;
    private int bulletMovingX4;
    private int bulletMovingX5;
    private int bulletMovingX6;
    private int bulletMovingX7;
    private int bulletMovingX8;
    private int bulletMovingX9;
    private int bulletMovingX10;
    /**
     * Drawn beside the Level label; it is set to 1 in onSizeChanged and stays 1 in this view.
     */
    private int levelnum;
    private int levelsIconX;
    private int levelsIconY;
    private int levelsx;
    private int levelsy;
    /**
     * Once set, onDraw skips all game logic and stops asking for frames, and the generator and
     * shooter ignore taps; nothing in this view clears it again.
     */
    private boolean gameover;
    /**
     * Set when a drop reaches the generator while chances remain; it freezes play until the OK
     * button of the gameOverPre dialog clears it.
     */
    private boolean gameoverpre;
    /**
     * Set while the menu, pause or quit dialog is open; onDraw skips game logic and the shooter
     * ignores taps while it is set.
     */
    private boolean gamepause;
    /**
     * Shots left, starting at 1500; each shooter tap takes one, and at zero play ends once no
     * bullet is in flight.
     */
    private int noofbullets;
    /**
     * Current y of each bullet. It drops by 75 px per frame while the bullet flies and goes back
     * to bulletMovingY when the bullet stops. Reaching the bottom edge of the drop with the same
     * number counts as a hit.
     */
    private int bulletMovingY1;
    private int bulletMovingY2;
    private int bulletMovingY3;
    private int bulletMovingY4;
    private int bulletMovingY5;
    private int bulletMovingY6;
    private int bulletMovingY7;
    private int bulletMovingY8;
    private int bulletMovingY9;
    private int bulletMovingY10;
    private int msdropX;
    /**
     * Start height that each drop goes back to after it is killed, one tenth of the view height;
     * it is also the top limit of the band that bullets fly in.
     */
    private int msdropY;
    /**
     * Fixed x of each drop, in the same column as the bullets and the generator number.
     */
    private int msdropX1;
    private int msdropX2;
    private int msdropX3;
    private int msdropX4;
    private int msdropX5;
    private int msdropX6;
    private int msdropX7;
    private int msdropX8;
    private int msdropX9;
    private int msdropX10;
    /**
     * Current top y of each drop; only the active drop moves, by 3, 7 or 9 px per frame depending
     * on speedTier.
     */
    private int msdropY1;
    private int msdropY2;
    private int msdropY3;
    private int msdropY4;
    private int msdropY5;
    private int msdropY6;
    private int msdropY7;
    private int msdropY8;
    private int msdropY9;
    private int msdropY10;
    /**
     * Score of this run, starting at 0; each hit adds killScore.
     */
    private int userscore;
    /**
     * Best score read from bestscorepre; a run's result replaces that row only when userscore is
     * higher.
     */
    private int userscorepre;
    private int userscoredb;
    /**
     * Misses still allowed, starting at 3; the OK button of the gameOverPre dialog takes one per
     * miss, and play ends at 0.
     */
    private int noofchances;
    private int noofchancespre;
    private int noofchancesdb;
    /**
     * Set for one frame when drop N is hit, reaches the generator, or has its bullet stop; the end
     * of onDraw clears it and moves drop N back to msdropY.
     */
    private boolean drop1killed;
    private boolean drop2killed;
    private boolean drop3killed;
    private boolean drop4killed;
    private boolean drop5killed;
    private boolean drop6killed;
    private boolean drop7killed;
    private boolean drop8killed;
    private boolean drop9killed;
    private boolean drop10killed;
    /**
     * True while bullet N is in flight; the shooter sets it when the generator shows N, and onDraw
     * clears it when the bullet stops.
     */
    private boolean firebullet1;
    private boolean firebullet2;
    private boolean firebullet3;
    private boolean firebullet4;
    private boolean firebullet5;
    private boolean firebullet6;
    private boolean firebullet7;
    private boolean firebullet8;
    private boolean firebullet9;
    private boolean firebullet10;
    private int explosionX;
    private int explosionY;
    /**
     * Locks between the two buttons: a generator press sets shooterlocked and a shooter press sets
     * numgenlocked. A single-finger ACTION_DOWN clears both before any button is checked.
     */
    private boolean shooterlocked;
    private boolean numgenlocked;
    /**
     * Exactly one of these ten flags is true at a time, the one for currentcount; numbergenerated1
     * starts true because currentcount starts at 1.
     */
    private boolean numbergenerated1 = true;
    private boolean numbergenerated2;
    private boolean numbergenerated3;
    private boolean numbergenerated4;
    private boolean numbergenerated5;
    private boolean numbergenerated6;
    private boolean numbergenerated7;
    private boolean numbergenerated8;
    private boolean numbergenerated9;
    private boolean numbergenerated10;
    /**
     * When true, each sound player is created and then released without playing; it is derived
     * from intmute on each size change and set directly by the menu mute buttons.
     */
    private boolean muteflag;
    private int screenW;
    private int screenH;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private int menuX;
    private int menuY;
    /**
     * Mute setting as stored in the SOUND column of usertable1, where 1 means muted. It stays 0,
     * with sound on, when no row can be read.
     */
    private int intmute;
    /**
     * Points added per hit; set to 10 in onSizeChanged.
     */
    private int killScore;
    ArrayList<String> userData = new ArrayList<String>();
    ArrayList<String> userDataPre = new ArrayList<String>();
    /**
     * Private database file holding usertable1, usertable and bestscorepre; every write uses
     * SINGLEID '1', so each table keeps one row.
     */
    private static String DBNAME = "shootnumber.db";
    static final int MIN_DISTANCE = 200;
    /**
     * Number from 1 to 10 of the drop now falling; onDraw chooses it whenever randstart is set.
     */
    private int intRandomNum;
    /**
     * Number that fell in the last frame, so the next pick can be made different from it.
     */
    private int intRandomNumPre;
    /**
     * Asks onDraw to pick a new falling number on the next frame. It starts true so the first
     * frame picks one, and it is set again after a hit or after a lost chance is acknowledged.
     */
    private boolean randstart = true;
    private int bulletsx;
    private int bulletsy;
    private int scorex;
    private int scorey;
    /**
     * Where the generator number is drawn; its y is also the floor a drop must not reach and the
     * height bullets start from.
     */
    private int numStaticGenX;
    private int numStaticGenY;
    /**
     * Fall-speed band chosen from the score each frame: 0, 1 or 2 for 3, 7 or 9 px per frame.
     */
    private int speedTier;

    private float scale;

    /**
     * Releases the player of a generator or shooter sound once it has played.
     */
    private final MediaPlayer.OnCompletionListener releaseWhenPlayed = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    };

    public NumberRegularFallLevelTest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NumberRegularFallLevelTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor stores the context and the display density; the other two constructors
     * pass their arguments straight to View.
     */
    public NumberRegularFallLevelTest(Context context) {
        super(context);
        myContext = context;
        scale = myContext.getResources().getDisplayMetrics().density;//To work on different screen densities. 
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        screenW = w;
        screenH = h;
        // Example: a 1080 x 1920 view gives a 216 px card, so the two buttons are 216 px squares
        // and the numbers, bullets and drops are 108 px squares.
        scaledCardW = w / 5;

        // Emptying the lists first keeps the sequence at exactly ten entries, and lets the table
        // reads below start from empty lists after a size change.
        numberSequence10.clear();
        userData.clear();
        userDataPre.clear();
        for (int intBoxCount = 1; intBoxCount < 11; ++intBoxCount) {
            numberSequence10.add(intBoxCount);
        }
        noofbullets = 1500;
        killScore = 10;
        levelnum = 1;
        noofchances = 3;


        // The CREATE TABLE IF NOT EXISTS statements make sure the reads and INSERT OR REPLACE
        // writes used later find their tables on a first run.
        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        // SINGLEID is UNIQUE, so each INSERT OR REPLACE with SINGLEID '1' replaces the existing
        // row instead of adding a new one.
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable1 (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, SOUND VARCHAR, CHANCES VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
        db.close();

        // Must run before muteflag is set below, because it loads intmute; with no stored row
        // intmute stays 0 and sound stays on.
        getScoreFromUserTable1();
        // Needs screenW, screenH and scaledCardW set above; it also creates paint, which onDraw
        // uses from the first frame.
        initializationValues();


        // A stored 1 means muted; any other value leaves sound on.
        if (intmute == 1) {
            muteflag = true;
        } else {
            muteflag = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The white full-canvas paint that follows covers this black fill, so every frame starts
        // from a white screen and text is drawn over it in black at 60 px.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(60);
        paint.setTypeface(Typeface.create("Arial", Typeface.BOLD));



        // While paused or waiting on the lost-chance dialog, only the blank background is drawn
        // and invalidate is not called, so the loop stops until a dialog handler calls invalidate.
        if (!gamepause && !gameoverpre) {

            // Both checks can be true on the same frame, but only the first one ends the game.
            // Out of bullets, the game ends once none is left in flight.
            if (noofbullets <= 0 && !gameover && !firebullet1 && !firebullet2 && !firebullet3 && !firebullet4
                    && !firebullet5 && !firebullet6 && !firebullet7 && !firebullet8 && !firebullet9 && !firebullet10) {
                gameover = true;
                endGame();
            }
            // The chance count reaches 0 only through the OK button of gameOverPre, so this check
            // ends the game on the first frame after the last lost chance is acknowledged.
            if (noofchances <= 0 && !gameover) {
                gameover = true;
                endGame();
            }

            if (!gameover) {


                // The ten shuffled numbers are distinct, so taking index 1, or index 2 when index
                // 1 repeats the previous number, always gives a number different from the one that
                // just fell. Example: after 4 fell, a shuffle with 4 at index 1 uses the number at
                // index 2.
                if (randstart) {
                    randstart = false;
                    Collections.shuffle(numberSequence10);
                    intRandomNum = numberSequence10.get(1);
                    if (intRandomNumPre == intRandomNum) {
                        intRandomNum = numberSequence10.get(2);
                    }
                }

                // Scores move in steps of 10, so 0 to 50 gives tier 0, 60 to 100 gives tier 1 and
                // 110 to 150 gives tier 2. Above 150 no branch matches and the tier from the last
                // frame is kept.
                if (userscore <= 50) {
                    speedTier = 0;
                }
                if (userscore > 50 && userscore <= 100) {
                    speedTier = 1;
                }
                if (userscore > 100 && userscore <= 150) {
                    speedTier = 2;
                }


                // Each of the ten blocks below handles one number, and only the block for
                // intRandomNum acts. A drop falls while its bottom edge, its top plus half a card,
                // is above both the generator and its own bullet. Example on a 1080 x 1920 view: a
                // drop starting at y 192 misses once its top reaches 1236, which takes 348 frames
                // at 3 px.
                if (intRandomNum == 1 && !drop1killed) {

                    // The floor test comes first, so a drop whose edge reaches the generator is a
                    // miss even when its bullet is close.
                    if (msdropY1 + (scaledCardW / 2) < numStaticGenY) {
                        // An unfired bullet rests at the launch height, which equals the
                        // generator's y, so this hit test can only fail, and score, when the
                        // bullet has climbed above the drop's edge.
                        if (msdropY1 + (scaledCardW / 2) < bulletMovingY1) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap1, msdropX1, msdropY1, null);

                            if (speedTier == 0) {
                                msdropY1 = msdropY1 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY1 = msdropY1 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY1 = msdropY1 + 9;
                            }
                        } else {
                            // Reached on the frame after the matching bullet rises past the drop's
                            // edge; the score rises by killScore and a new number is requested.
                            userscore = userscore + killScore;
                            drop1killed = true;
                            randstart = true;
                        }
                    } else {
                        // A miss: the explosion is drawn for this frame. With chances left,
                        // gameoverpre passes control to gameOverPre at the end of the frame; with
                        // none left, play ends at once.
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop1killed = true;
                        if (noofchances > 0) {
                            gameoverpre = true;
                        } else {
                            gameover = true;
                            endGame();
                        }

                    }
                }

                if (intRandomNum == 2 && !drop2killed) {
                    if (msdropY2 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY2 + (scaledCardW / 2) < bulletMovingY2) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap2, msdropX2, msdropY2, null);
                            if (speedTier == 0) {
                                msdropY2 = msdropY2 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY2 = msdropY2 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY2 = msdropY2 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY3 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY3 + (scaledCardW / 2) < bulletMovingY3) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap3, msdropX3, msdropY3, null);
                            if (speedTier == 0) {
                                msdropY3 = msdropY3 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY3 = msdropY3 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY3 = msdropY3 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY4 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY4 + (scaledCardW / 2) < bulletMovingY4) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap4, msdropX4, msdropY4, null);
                            if (speedTier == 0) {
                                msdropY4 = msdropY4 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY4 = msdropY4 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY4 = msdropY4 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY5 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY5 + (scaledCardW / 2) < bulletMovingY5) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap5, msdropX5, msdropY5, null);
                            if (speedTier == 0) {
                                msdropY5 = msdropY5 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY5 = msdropY5 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY5 = msdropY5 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
                            drop5killed = true;
                            randstart = true;
                        }
                    } else {
                        canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
                        drop5killed = true;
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
                    if (msdropY6 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY6 + (scaledCardW / 2) < bulletMovingY6) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap6, msdropX6, msdropY6, null);
                            if (speedTier == 0) {
                                msdropY6 = msdropY6 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY6 = msdropY6 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY6 = msdropY6 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY7 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY7 + (scaledCardW / 2) < bulletMovingY7) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap7, msdropX7, msdropY7, null);
                            if (speedTier == 0) {
                                msdropY7 = msdropY7 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY7 = msdropY7 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY7 = msdropY7 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY8 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY8 + (scaledCardW / 2) < bulletMovingY8) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap8, msdropX8, msdropY8, null);
                            if (speedTier == 0) {
                                msdropY8 = msdropY8 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY8 = msdropY8 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY8 = msdropY8 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY9 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY9 + (scaledCardW / 2) < bulletMovingY9) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap9, msdropX9, msdropY9, null);
                            if (speedTier == 0) {
                                msdropY9 = msdropY9 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY9 = msdropY9 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY9 = msdropY9 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                    if (msdropY10 + (scaledCardW / 2) < numStaticGenY) {
                        if (msdropY10 + (scaledCardW / 2) < bulletMovingY10) {
                            //random the moving number img
                            canvas.drawBitmap(dropBitMap10, msdropX10, msdropY10, null);
                            if (speedTier == 0) {
                                msdropY10 = msdropY10 + 3;
                            }
                            if (speedTier == 1) {
                                msdropY10 = msdropY10 + 7;
                            }
                            if (speedTier == 2) {
                                msdropY10 = msdropY10 + 9;
                            }
                        } else {
                            userscore = userscore + killScore;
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
                // Only the flag for currentcount is set, so only the number the generator
                // currently shows is drawn at the generator position.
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
                // Each bullet in flight rises 75 px per frame while it is below both msdropY and
                // the edge of the drop with its own number. Past either, it returns to the launch
                // height and its drop is flagged killed, which moves that drop back to the top at
                // the end of the frame. Example: from 1344, a bullet facing a drop edge at 600
                // reaches 594 after 10 steps and stops on the next frame.
                if (firebullet1) {
                    // msdropY bounds the flight, so a bullet that climbs to the drops' start
                    // height without meeting its drop is stopped there.
                    if (bulletMovingY1 > msdropY) {
                        // A bullet whose number is not falling meets its resting drop near the top
                        // and is simply reset; only the drop block above adds score, so this
                        // branch never changes the score itself.
                        if (bulletMovingY1 > msdropY1 + (scaledCardW / 2)) {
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
                // The buttons and counters are drawn after the moving sprites, so they stay on top
                // of the drops and bullets.
                canvas.drawBitmap(scaledCounterButton, numGeneratorIconX, numGeneratorIconY, null);            //number generator
                canvas.drawBitmap(scaledShooterButtonOn, shooterIconX, shooterIconY, null);                    //Bullet Shooter
                canvas.drawBitmap(scaledBulletsIcon, bulletsIconX, bulletsIconY, null);                        //Bullets
                canvas.drawBitmap(scaledScoreIcon, scoreIconX, scoreIconY, null);                                //Score
                canvas.drawBitmap(scaledMenuIcon, menuX, menuY, null);                            //Menu
                canvas.drawText(String.valueOf(userscore), scorex, scorey, paint);
                canvas.drawText(String.valueOf(noofbullets), bulletsx, bulletsy, paint);
                canvas.drawText(String.valueOf(levelnum), levelsx, levelsy, paint);
                canvas.drawText("Level", levelsIconX, levelsIconY, paint);

                // The killed flags are cleared only here, after both the drop pass and the bullet
                // pass, so each pass sees a kill made earlier in the same frame. The drop goes
                // back to msdropY, ready for the next time its number falls.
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

                // Remembered so the next pick in the randstart block can avoid repeating this
                // number.
                intRandomNumPre = intRandomNum;
                // The lost-chance dialog opens after the frame is drawn, so the explosion stays on
                // screen behind it; invalidate still runs, but the next frame draws nothing until
                // OK clears gameoverpre.
                if (gameoverpre) {
                    gameOverPre();
                }
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int nCurX = (int) event.getX();            //current of the event X
        int nCurY = (int) event.getY();            //current of the event Y

        int nPointerCount = event.getPointerCount();        //how many finger is trying to access the screen


        // Extra-finger and move events are consumed without effect; any other action returns
        // false, so the view does not consume it.
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                // With more than one finger down, both buttons are locked; a single finger clears
                // both locks before the button checks below.
                if (nPointerCount > 1) {
                    shooterlocked = true;
                    numgenlocked = true;
                } else {
                    shooterlocked = false;
                    numgenlocked = false;
                }


                // Pausing first also keeps the shooter check below, which requires gamepause to be
                // false, from firing on the same event.
                if (nCurX > menuX && nCurX < menuX + scaledCardW
                        && nCurY > menuY && nCurY < menuY + scaledCardW) {
                    gamepause = true;
                    menuPopUp();

                }
                //number generator
                if (nCurX > numGeneratorIconX && nCurX < numGeneratorIconX + scaledCardW
                        && nCurY > numGeneratorIconY && nCurY < numGeneratorIconY +
                        scaledCardW && !numgenlocked && !gameover && nPointerCount < 2) {

                    // Blocks the shooter check later in this event; a release over the generator
                    // lifts this lock, and the next single-finger down also clears it.
                    shooterlocked = true;
                    // A new MediaPlayer is created on every press and is released once played.
                    MediaPlayer mpnum = MediaPlayer.create(myContext, R.raw.numbersup);
                    mpnum.setOnCompletionListener(releaseWhenPlayed);
                    // When muted, the player is released at once, because it never starts and so
                    // never reaches the completion listener.
                    if (!muteflag) {
                        mpnum.start();
                    } else {
                        mpnum.release();
                    }

                    // Each block shows the next number: currentcount N turns on numbergenerated
                    // N+1 and turns the rest off. Example: at 3 the generator switches to 4, and
                    // the increment below makes currentcount 4, so the shown number and
                    // currentcount stay equal.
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
                        // Setting 0 here makes the increment below land on 1, matching
                        // numbergenerated1 just set.
                        currentcount = 0;
                    }
                    currentcount++;
                }

                //Bullet Shooter Button
                if (nCurX > shooterIconX && nCurX < shooterIconX + scaledCardW
                        && nCurY > shooterIconY && nCurY < shooterIconY + scaledCardW
                        && !shooterlocked && !gameover && !gamepause && nPointerCount < 2 && noofbullets > 0) {

                    // Fires only with one finger down, while play is neither paused nor over, with
                    // bullets left and the shooter unlocked; a new player is created for each shot
                    // and released on completion, or at once when muted.
                    MediaPlayer bulletsound = MediaPlayer.create(myContext, R.raw.gunshot);
                    bulletsound.setOnCompletionListener(releaseWhenPlayed);
                    if (!muteflag) {
                        bulletsound.start();
                    } else {
                        bulletsound.release();
                    }

                    // Locks the generator for the rest of this event and until a release over the
                    // shooter, or the next single-finger down.
                    numgenlocked = true;
                    // The bullet is charged even when bullet N is already in flight; its flag is
                    // then already true, so the shot launches nothing new.
                    noofbullets = noofbullets - 1;
                    // Fires the bullet whose number matches the generator, so only a shot taken
                    // while the generator shows the falling number can hit that drop.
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
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // Releasing over the generator, while the generator itself is unlocked, lifts the
                // shooter lock set by the press; releasing over the shooter does the same for the
                // generator.
                if (nCurX > numGeneratorIconX && nCurX < numGeneratorIconX + scaledCardW
                        && nCurY > numGeneratorIconY && nCurY < numGeneratorIconY +
                        scaledCardW && !numgenlocked && !gameover) {

                    shooterlocked = false;
                }

                if (nCurX > shooterIconX && nCurX < shooterIconX + scaledCardW
                        && nCurY > shooterIconY && nCurY < shooterIconY + scaledCardW && !shooterlocked && !gameover) {
                    numgenlocked = false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    // initialization part 
    private void initializationValues() {

        // Places every element at fixed fractions of the view size, then decodes and scales every
        // bitmap. Everything set here must exist before onDraw or onTouchEvent runs, and all of it
        // is rebuilt on each size change.
        paint = new Paint();

        // Example on a 1080 x 1920 view: menu at (108, 288), generator button at (810, 1344),
        // shooter at (54, 1344), and the generator number, drops and bullets all in the column at
        // x 518.
        menuX = (int) (screenW * 0.10);
        menuY = (int) (screenH * 0.15);
        numGeneratorIconX = (int) (screenW * 0.75);
        numGeneratorIconY = (int) (screenH * 0.70);
        shooterIconX = (int) (screenW * 0.05);
        shooterIconY = (int) (screenH * 0.70);
        bulletsIconX = (int) (screenW * 0.75);
        bulletsIconY = (int) (screenH * 0.30);
        bulletsx = (int) (screenW * 0.80);
        bulletsy = (int) (screenH * 0.40);
        scoreIconX = (int) (screenW * 0.05);
        scoreIconY = (int) (screenH * 0.30);
        scorex = (int) (screenW * 0.10);
        scorey = (int) (screenH * 0.40);
        levelsIconX = (int) (screenW * 0.75);
        levelsIconY = (int) (screenH * 0.175);
        levelsx = (int) (screenW * 0.80);
        levelsy = (int) (screenH * 0.22);
        explosionX = (int) (screenW * 0.10);
        explosionY = (int) (screenH * 0.30);
        // The generator number, the bullets' launch height and the drops' floor all share this y,
        // 0.70 of the view height.
        numStaticGenX = (int) (screenW * 0.48);
        numStaticGenY = (int) (screenH * 0.70);
        // Each bullet starts at the generator, and bulletMovingY keeps that start so bullets can
        // be reset to it.
        bulletMovingX = (int) (screenW * 0.48);
        bulletMovingY = (int) (screenH * 0.70);
        bulletMovingX1 = (int) (screenW * 0.48);
        bulletMovingY1 = (int) (screenH * 0.70);
        bulletMovingX2 = (int) (screenW * 0.48);
        bulletMovingY2 = (int) (screenH * 0.70);
        bulletMovingX3 = (int) (screenW * 0.48);
        bulletMovingY3 = (int) (screenH * 0.70);
        bulletMovingX4 = (int) (screenW * 0.48);
        bulletMovingY4 = (int) (screenH * 0.70);
        bulletMovingX5 = (int) (screenW * 0.48);
        bulletMovingY5 = (int) (screenH * 0.70);
        bulletMovingX6 = (int) (screenW * 0.48);
        bulletMovingY6 = (int) (screenH * 0.70);
        bulletMovingX7 = (int) (screenW * 0.48);
        bulletMovingY7 = (int) (screenH * 0.70);
        bulletMovingX8 = (int) (screenW * 0.48);
        bulletMovingY8 = (int) (screenH * 0.70);
        bulletMovingX9 = (int) (screenW * 0.48);
        bulletMovingY9 = (int) (screenH * 0.70);
        bulletMovingX10 = (int) (screenW * 0.48);
        bulletMovingY10 = (int) (screenH * 0.70);
        // Drops start one tenth of the way down; msdropY keeps that start for resets and also sets
        // the top limit of the bullets' flight.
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


        // The score and bullets icons are one card wide and half a card tall; the generator and
        // shooter buttons are full cards, and the menu-style icons are half-card squares.
        Bitmap tempImage = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bulletsicon);
        scaledBulletsIcon = Bitmap.createScaledBitmap(tempImage, scaledCardW, scaledCardW / 2, false);
        Bitmap scoreIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scoreicon);
        scaledScoreIcon = Bitmap.createScaledBitmap(scoreIcon, scaledCardW, scaledCardW / 2, false);
        //number generator        
        Bitmap counterButton = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.numcounter);
        scaledCounterButton = Bitmap.createScaledBitmap(counterButton, scaledCardW, scaledCardW, false);
        //Bullet Shooter
        Bitmap shooterButton = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.gunon);
        scaledShooterButtonOn = Bitmap.createScaledBitmap(shooterButton, scaledCardW, scaledCardW, false);
        //Quit
        Bitmap quitIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.exit);
        scaledQuitIcon = Bitmap.createScaledBitmap(quitIcon, scaledCardW / 2, scaledCardW / 2, false);
        //Pause
        Bitmap pauseIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.pause);
        scaledPauseIcon = Bitmap.createScaledBitmap(pauseIcon, scaledCardW / 2, scaledCardW / 2, false);
        //Unmute
        Bitmap muteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.mute);
        scaledUnmuteIcon = Bitmap.createScaledBitmap(muteIcon, scaledCardW / 2, scaledCardW / 2, false);
        //mute
        Bitmap unmuteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.unmute);
        scaledMuteIcon = Bitmap.createScaledBitmap(unmuteIcon, scaledCardW / 2, scaledCardW / 2, false);
        //Setting
        Bitmap menuIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.settings);
        scaledMenuIcon = Bitmap.createScaledBitmap(menuIcon, scaledCardW / 2, scaledCardW / 2, false);


        // Number, drop and bullet images are looked up by name, from num1 to num10, drop1 to
        // drop10 and bullet1 to bullet10, so each field N gets the image whose name ends in N.
        int num1ID = getResources().getIdentifier("num1", "drawable", myContext.getPackageName());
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


        // The explosion is scaled to the full width and half the height, and is drawn at
        // (explosionX, explosionY) on the frame a drop reaches the generator.
        explosionBitMap = BitmapFactory.decodeResource(myContext.getResources(), explosionID);
        explosionBitMap = Bitmap.createScaledBitmap(explosionBitMap, screenW, screenH / 2, false);

        // Every generator, bullet and drop image is a half-card square, the same size as the
        // half-card offset onDraw uses for each drop's bottom edge.
        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num1ID);
        numBitMap1 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num2ID);
        numBitMap2 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num3ID);
        numBitMap3 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num4ID);
        numBitMap4 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num5ID);
        numBitMap5 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num6ID);
        numBitMap6 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num7ID);
        numBitMap7 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num8ID);
        numBitMap8 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num9ID);
        numBitMap9 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), num10ID);
        numBitMap10 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet1ID);
        bulletBitMap1 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet2ID);
        bulletBitMap2 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet3ID);
        bulletBitMap3 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet4ID);
        bulletBitMap4 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet5ID);
        bulletBitMap5 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet6ID);
        bulletBitMap6 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet7ID);
        bulletBitMap7 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet8ID);
        bulletBitMap8 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet9ID);
        bulletBitMap9 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), bullet10ID);
        bulletBitMap10 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop1ID);
        dropBitMap1 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop2ID);
        dropBitMap2 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop3ID);
        dropBitMap3 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop4ID);
        dropBitMap4 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop5ID);
        dropBitMap5 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop6ID);
        dropBitMap6 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop7ID);
        dropBitMap7 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop8ID);
        dropBitMap8 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);


        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop9ID);
        dropBitMap9 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

        tempImage = BitmapFactory.decodeResource(myContext.getResources(), drop10ID);
        dropBitMap10 = Bitmap.createScaledBitmap(tempImage, scaledCardW / 2, scaledCardW / 2, false);

    }

    //end Game
    private void endGame() {
        // Ends play: reads the stored best, plays the game-over sound unless muted, saves this run
        // to usertable and, when it beats the stored best, to bestscorepre, then asks whether to
        // play again. The best is read first because userscorepre decides whether bestscorepre is
        // overwritten.
        getScoreFromBestScorePre();
        // No completion listener is set; each dialog button releases this player, which also
        // covers the muted case where it never started.
        final MediaPlayer mpgo = MediaPlayer.create(myContext, R.raw.gameover);
        if (!muteflag) {
            mpgo.start();
        }

        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        // Values are stored as text in the VARCHAR columns and, with SINGLEID '1', overwrite the
        // table's one row.
        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");
        if (userscore > userscorepre) {
            db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
        }
        db.close();


        // The dialog cannot be cancelled, so the player must pick a button; both buttons release
        // the sound and the bitmaps before starting the next activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        dialog.setTitle("Game Over");
        dialog.setMessage("Play Again?");
        dialog.setCancelable(false);
        View customView = LayoutInflater.from(myContext).inflate(R.layout.gameover1, null);
        dialog.setView(customView);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                mpgo.release();
                // After recycle, any onDraw of this view would fail on the released bitmaps, so
                // gameover stays set and a later frame draws nothing.
                releaseBitmaps();
                // Yes goes back to MainActivity to play again; No goes to EndGameActivity.
                Intent intent = new Intent(myContext, MainActivity.class);
                myContext.startActivity(intent);
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                mpgo.release();
                releaseBitmaps();
                Intent intent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(intent);

            }
        });
        dialog.create().show();
    }


    private void gotoRegularFallLevel1() {
        final MediaPlayer mpapplause = MediaPlayer.create(myContext, R.raw.nextlevel);
        if (!muteflag) {
            mpapplause.start();
        }


        db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
        db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','" + userscore + "', '" + intmute + "', '1' );");
        db.close();

        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        dialog.setTitle("Next Level");
        dialog.setMessage("Ready For Next Level?");
        dialog.setCancelable(false);
        View customView = LayoutInflater.from(myContext).inflate(R.layout.playagain, null);
        dialog.setView(customView);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                mpapplause.release();
                releaseBitmaps();
                Intent intent = new Intent(myContext, GoToRegularFallLevel1.class);
                myContext.startActivity(intent);


            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                mpapplause.release();
                getScoreFromBestScorePre();
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");
                if (userscore > userscorepre) {
                    db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
                }
                db.close();

                releaseBitmaps();
                Intent intent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(intent);


            }
        });
        dialog.create().show();
    }

    /**
     * Shows the lost-chance dialog after a miss; play stays frozen while it is open, because
     * gameoverpre stays set until OK is pressed.
     */
    private void gameOverPre() {
        final MediaPlayer mppre = MediaPlayer.create(myContext, R.raw.losingpre);
        if (!muteflag) {
            mppre.start();
        }


        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        dialog.setTitle("Whoa! Careful!!");
        // The number shown already subtracts the chance that OK will take. Example: with 3 chances
        // the message says 2, and OK leaves noofchances at 2.
        dialog.setMessage("You have " + (noofchances - 1) + " more chances");
        View customView = LayoutInflater.from(myContext).inflate(R.layout.ohoh, null);
        dialog.setView(customView);
        dialog.setCancelable(false);

        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                mppre.release();
                // The chance is taken here rather than when the miss happens, so the end-of-game
                // check in onDraw sees 0 only after the last dialog is acknowledged.
                noofchances = noofchances - 1;
                // randstart asks for a fresh number; clearing gameoverpre and calling invalidate
                // restarts the frame loop, which had stopped.
                randstart = true;
                gameoverpre = false;
                invalidate();

            }
        });
        dialog.create().show();
    }

    //quit the game
    private void wantToQuit() {
        // Asks the player to confirm quitting, with play kept paused while the dialog is open; the
        // stored best is read first so the Yes button can compare against it.
        getScoreFromBestScorePre();
        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        dialog.setTitle("Quit Game");
        dialog.setMessage("Want to Quit Game?");
        dialog.setCancelable(false);
        View customView = LayoutInflater.from(myContext).inflate(R.layout.shocked, null);
        dialog.setView(customView);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Yes saves the run the same way endGame does, then frees the bitmaps and opens
                // EndGameActivity.
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" + userscore + "', '" + noofbullets + "', '" + noofchances + "' );");
                if (userscore > userscorepre) {
                    db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','" + userscore + "', '" + noofbullets + "' , '" + noofchances + "');");
                }
                db.close();


                releaseBitmaps();
                Intent intent = new Intent(myContext, EndGameActivity.class);
                myContext.startActivity(intent);
            }

        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // No resumes play; clearing gamepause alone would leave the stopped frame loop
                // idle, so invalidate restarts it.
                gamepause = false;
                invalidate();

            }
        });
        dialog.create().show();
    }

    //pause the game
    private void gamePause() {
        // Keeps play paused until OK; gamepause was already set by the menu handler before this
        // dialog opens.
        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        dialog.setTitle("Game Paused");
        dialog.setMessage("Resume?");
        dialog.setCancelable(false);
        View customView = LayoutInflater.from(myContext).inflate(R.layout.pausegame, null);
        dialog.setView(customView);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                gamepause = false;
                invalidate();
            }
        });
        dialog.create().show();
    }

    /**
     * Shows the menu over the paused game with close, quit, pause, mute and unmute controls; the
     * tap that opened it has already set gamepause.
     */
    private void menuPopUp() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(myContext);
        LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_alert, null);

        // The slide animation is attached to the content view, so it plays as the dialog appears.
        Animation animSlide = AnimationUtils.loadAnimation(myContext, R.anim.slide);
        view.setAnimation(animSlide);
        dialog.setView(view);

        // show() returns the dialog so the handlers below can dismiss it; cancelling is turned
        // off, so only these controls close the menu.
        final AlertDialog alertDialog = dialog.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        // A transparent window background lets the custom layout show without the default dialog
        // frame behind it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ibClose = (ImageView) view.findViewById(R.id.closeButton);
        ImageView bMute = (ImageView) view.findViewById(R.id.imgMute);
        ImageView bQuit = (ImageView) view.findViewById(R.id.imgQuit);
        ImageView bUnmute = (ImageView) view.findViewById(R.id.imgUnMute);


        //If the user closes the alert dialog
        ibClose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {//close the dialog when this button is clicked
                // Closing resumes play; invalidate restarts the stopped frame loop.
                gamepause = false;
                alertDialog.dismiss();//call this method to dismiss the dialog
                invalidate();
            }
        });

        bQuit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {//close the dialog when this button is clicked
                // Quit and pause keep gamepause set and hand control to their own dialog, which
                // decides when play resumes.
                gamepause = true;
                alertDialog.dismiss();//call this method to dismiss the dialog
                wantToQuit();
            }
        });
        ImageView bPause = (ImageView) view.findViewById(R.id.imgPause);
        bPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gamepause = true;
                alertDialog.dismiss();
                gamePause();
            }
        });
        bMute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mute and unmute save at once to usertable1 with the current score and CHANCES
                // '1' and leave the menu open; the new setting affects the next sound that is
                // created.
                intmute = 1;
                muteflag = true;
                db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
                db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','" + userscore + "', '" + intmute + "', '1' );");
                db.close();
                Toast.makeText(myContext, "Muted", Toast.LENGTH_SHORT).show();
            }
        });
        bUnmute.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
     * Loads the saved score, mute setting and chances from the one usertable1 row. Each row's
     * three values are appended to userData, and the first three entries are parsed. With no row,
     * or a value that is not an integer, the exception is swallowed and any field not yet parsed
     * keeps its value, so intmute stays 0 on a first run.
     */
    private void getScoreFromUserTable1() {


        try {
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


                    } while (c.moveToNext());
                }
                c.close();
                // Entries 0, 1 and 2 are the SCORE, SOUND and CHANCES of the first row read.
                userscoredb = Integer.parseInt(userData.get(0));
                intmute = Integer.parseInt(userData.get(1));
                noofchancesdb = Integer.parseInt(userData.get(2));
            }
        } catch (Exception e) {
        }
        // Closed after the try block, so the connection is closed even when the read or parsing
        // throws.
        db.close();
    }

    /**
     * Loads the best run from bestscorepre into userscorepre and noofchancespre in the same way;
     * with no row the exception is swallowed and userscorepre keeps its value, 0 until a row has
     * been read.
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
                    } while (c.moveToNext());
                }
                c.close();
                userscorepre = Integer.parseInt(userDataPre.get(0));
                noofchancespre = Integer.parseInt(userDataPre.get(2));

            }
        } catch (Exception e) {
        }
        db.close();
    }


    /**
     * Frees the native memory of every bitmap built in initializationValues and sets each field to
     * null; each dialog calls it just before starting another activity. Because the fields are
     * null afterwards, it can run only once after each call to initializationValues.
     */
    private void releaseBitmaps() {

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
        scaledPauseIcon = null;

        explosionBitMap.recycle();
        explosionBitMap = null;
    }
}
