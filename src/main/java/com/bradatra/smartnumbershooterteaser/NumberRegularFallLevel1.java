/*
 * Runs one level of a number-shooting game as a self-drawing View. A drop numbered 1 to 10 falls
 * from near the top, and the player turns a generator to that number and fires the matching bullet
 * up to meet it before it reaches the generator line. onSizeChanged sets defaults, creates the
 * three SQLite tables, loads any saved score, sound setting and chances from usertable1, then lays
 * out positions and scaled bitmaps from the view size. onDraw is the frame loop: it moves the
 * active drop down and each fired bullet up, scores hits, turns a drop that reaches the generator
 * line into a lost chance, and calls invalidate to get the next frame. onTouchEvent changes the
 * flags and counters that onDraw reads, while gameover, gameoverpre and gamepause make onDraw stop
 * asking for frames until a dialog button clears them and calls invalidate. Each path that leaves
 * the level writes results to the database, recycles the bitmaps and starts another activity.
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

public class NumberRegularFallLevel1 extends View {

	private Context myContext;
	/**
	 * gameover ends play for good in this view: onDraw then only fills the background and stops
	 * calling invalidate. gameoverpre holds play while the lost-chance dialog is up, and gamepause
	 * holds it while the menu or one of its dialogs is up; both make onDraw return early.
	 */
	private boolean gameover, gameoverpre, gamepause;
	private Paint paint;
	private int screenH, screenW;
	/**
	 * noofbullets counts the shots left, dropScore is the points added per hit, and levelnum is
	 * only drawn in the level readout.
	 */
	private int noofbullets, dropScore, levelnum;

	private int menuX, menuY, numGeneratorIconX, numGeneratorIconY;
	private int shooterIconX, shooterIconY, bulletsIconX, bulletsIconY;
	private int scoreIconX, scoreIconY, levelsIconX, levelsIconY;
	private int bulletsx, bulletsy, scorex, scorey, levelsx, levelsy;
	/**
	 * Top-left corners of the ten drops. X stays at the start column, while Y grows by 5 pixels
	 * per frame for the active drop and goes back to msdropY when that drop ends.
	 */
	private int msdropX1, msdropY1, msdropX2, msdropY2, msdropX3, msdropY3, msdropX4, msdropY4, msdropX5, msdropY5;
	private int msdropX6, msdropY6, msdropX7, msdropY7, msdropX8, msdropY8, msdropX9, msdropY9, msdropX10, msdropY10;
	/**
	 * Where the current generator number is drawn; its Y is also the line a drop must not reach.
	 */
	private int numStaticGenX, numStaticGenY;
	/**
	 * bulletMovingX and bulletMovingY are the shooter start point. Bullets 1 to 10 each keep their
	 * own copy, whose Y falls by 75 pixels per frame in flight and returns to bulletMovingY when
	 * the bullet stops.
	 */
	private int bulletMovingX, bulletMovingY, bulletMovingX1, bulletMovingY1, bulletMovingX2, bulletMovingY2;
	private int bulletMovingX3, bulletMovingY3, bulletMovingX4, bulletMovingY4, bulletMovingX5, bulletMovingY5;
	private int bulletMovingX6, bulletMovingY6, bulletMovingX7, bulletMovingY7, bulletMovingX8, bulletMovingY8;
	/**
	 * msdropX and msdropY are the start point of every drop, and msdropY is also the highest line
	 * a bullet may reach; explosionX and explosionY place the miss image.
	 */
	private int bulletMovingX9, bulletMovingY9, bulletMovingX10, bulletMovingY10, msdropX, msdropY, explosionX, explosionY;

	private Bitmap numBitMap1, numBitMap2, numBitMap3, numBitMap4, numBitMap5;
	private Bitmap numBitMap6, numBitMap7, numBitMap8, numBitMap9, numBitMap10;
	private Bitmap bulletBitMap1, bulletBitMap2, bulletBitMap3, bulletBitMap4, bulletBitMap5;
	private Bitmap bulletBitMap6, bulletBitMap7, bulletBitMap8, bulletBitMap9, bulletBitMap10;
	private Bitmap dropBitMap1, dropBitMap2, dropBitMap3, dropBitMap4, dropBitMap5, dropBitMap6;
	private Bitmap dropBitMap7, dropBitMap8, dropBitMap9, dropBitMap10;

	private Bitmap scaledScoreIcon, scaledBulletsIcon, scaledPauseIcon;
	private Bitmap scaledMenuIcon, scaledUnmuteIcon, scaledMuteIcon, scaledQuitIcon;
	private Bitmap scaledShooterButtonOn, scaledCounterButton, explosionBitMap;
	/**
	 * intRandomNum is the number of the drop now falling, from 1 to 10; intRandomNumPre keeps the
	 * last one so the next pick can differ from it.
	 */
	private int intRandomNum, intRandomNumPre;
	private float scale;
	/**
	 * scaledCardW is a fifth of the view width and sizes every button, hit box and sprite; intmute
	 * is the stored sound setting, with 1 meaning muted.
	 */
	private int scaledCardW, intmute;

	/**
	 * Exactly one of these is true at a time, and it selects the number image drawn on the
	 * generator; play starts on 1.
	 */
	private boolean numbergenerated1 = true, numbergenerated2, numbergenerated3, numbergenerated4, numbergenerated5;
	private boolean numbergenerated6, numbergenerated7, numbergenerated8, numbergenerated9, numbergenerated10;
	/**
	 * dropNkilled marks that drop N ended in this frame, by a hit, a miss or a bullet of that
	 * number stopping; the end of onDraw then resets its Y and clears the flag. shooterlocked and
	 * numgenlocked gate the two buttons in onTouchEvent, and randstart asks onDraw to pick a new
	 * falling drop on its next pass.
	 */
	private boolean drop1killed, drop2killed, drop3killed, drop4killed, drop5killed, drop6killed, drop7killed, drop8killed;
	private boolean drop9killed, drop10killed, shooterlocked, numgenlocked, muteflag, randstart = true;
	/**
	 * firebulletN is true while bullet N is in flight; the out-of-bullets check in onDraw waits
	 * until all ten are false.
	 */
	private boolean firebullet1, firebullet2, firebullet3, firebullet4, firebullet5, firebullet6, firebullet7, firebullet8;
	private boolean firebullet9, firebullet10;

	/**
	 * Always equals the number the generator shows, from 1 to 10, and so picks which bullet a shot
	 * fires.
	 */
	private int currentcount = 1;
	/**
	 * noofchances is the lives left, 3 unless a saved row gives another value; userscorepre holds
	 * the best score read from bestscorepre and stays 0 when none is stored.
	 */
	private int noofchances, noofchancespre, userscore, userscoredb, userscorepre, noofchancesdb;
	private float downX, downY, upX, upY;
	static final int MIN_DISTANCE=200;

	/**
	 * One database file holds usertable1 (carried score and sound), usertable (last result) and
	 * bestscorepre (best result), each used as a single row keyed by SINGLEID '1'.
	 */
	static private String DBNAME= "shootnumber.db";
	SQLiteDatabase db = null;
	/**
	 * Holds 1 to 10 and is shuffled to choose the next falling drop.
	 */
	ArrayList<Integer> numberSequence10 = new ArrayList<Integer>();
	/**
	 * Strings read from usertable1 in the order score, sound, chances.
	 */
	ArrayList<String> userData = new ArrayList<String>();
	/**
	 * Strings read from bestscorepre in the order best score, bullets, chances.
	 */
	ArrayList<String> userDataPre = new ArrayList<String>();

	/**
	 * Releases the player of a generator or shooter sound once it has played.
	 */
	private final MediaPlayer.OnCompletionListener releaseWhenPlayed = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};

	/**
	 * Keeps the context that is used for resources, database access, sounds and dialogs.
	 */
	public NumberRegularFallLevel1(Context context) {
		super(context);
		this.myContext = context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public NumberRegularFallLevel1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumberRegularFallLevel1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Starts or restarts the level whenever the view gets a size, because every position and
	 * sprite depends on the width and height.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		screenW = w;
		screenH = h;
		// For example, a view 1080 pixels wide gives cards 216 pixels wide.
		scaledCardW = w/5;
		// The lists are cleared so that a second size change does not append to old values, and
		// the number list is refilled with 1 to 10.
		numberSequence10.clear();
		userData.clear();
		userDataPre.clear();
		for (int i = 1; i < 11 ; i++) {
			numberSequence10.add(i);
		}
		// Defaults for a fresh level: 15 shots, 10 points per hit and 3 chances.
		noofbullets = 15;
		dropScore = 10;
		levelnum = 2;
		noofchances = 3;

		// The tables are created before any read, so the reads below find them even on the first
		// run.
		db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS usertable1 (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, SOUND VARCHAR, CHANCES VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
		db.close();

		// Must come after the defaults so a saved score, sound setting and chances replace them,
		// and before muteflag is derived from intmute.
		getScoreFromUserTable1();
		// Needs screenW, screenH and scaledCardW, so it comes after they are set.
		initializationValues(); 
		// Sound follows the stored setting: 1 mutes, and any other value plays.
		if (intmute ==1) {
			muteflag = true;
		} else {
			muteflag = false;
		}

	}

	/**
	 * One frame of play. The order matters: end checks come first, then choosing a drop, moving
	 * the drop, showing the generator number, moving bullets, drawing buttons and text, resetting
	 * ended drops, and finally the lost-chance dialog and the request for the next frame.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// The white fill over the whole canvas covers the black, so every frame starts blank.
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPaint(paint);
		paint.setColor(Color.BLACK);
		// Black bold text at size 60 is used for the score, bullet and level readouts.
		paint.setTextSize(60);
		Typeface font = Typeface.create("Arial", Typeface.BOLD);
		paint.setTypeface(font);

		// While paused the frame stays blank and invalidate is not called, so frames stop until a
		// menu or dialog button clears gamepause and calls invalidate.
		if (gamepause) {

			return;
		}
		// The same hold applies while the lost-chance dialog is up; its OK button restarts frames.
		if (gameoverpre) {

			return;
		}

		// The bullet and chance checks run each frame before any movement, so reaching zero ends
		// the game once, on the next frame. Out of bullets, it waits until none is left in flight,
		// and a last bullet that reaches 100 points wins instead.
		if (noofbullets <= 0 && gameover == false && userscore < 100 // Check No of Bullets
				&& firebullet1 == false && firebullet2 == false && firebullet3 == false && firebullet4 == false
				&& firebullet5 == false && firebullet6 == false && firebullet7 == false && firebullet8 == false
				&& firebullet9 == false && firebullet10 == false) {
			gameover = true;
			endGame();
		}

		// Chances are lowered only by the lost-chance dialog, so this check fires on the frame
		// after the last OK.
		if (noofchances <= 0 && gameover == false) {
			gameover = true;
			endGame();
		}


		// Once gameover is set no later frame enters this block, and because invalidate is inside
		// it, the frame loop ends.
		if (!gameover) { // Main Code Starts with Condition Gameover is false
			if (randstart) {
				randstart = false;
				// Indices 1 and 2 of a shuffled list of 1 to 10 always differ, so the new drop
				// never repeats the last one. For example, a shuffle of [4, 7, 2, ...] after drop
				// 7 gives 7 at index 1, so drop 2 is used.
				Collections.shuffle(numberSequence10);
				intRandomNum = numberSequence10.get(1);
				if (intRandomNumPre == intRandomNum) {
					intRandomNum = numberSequence10.get(2);
				}
			}

			// At 10 points a hit, ten hits from zero reach 100. Level-up sets gameover first so
			// later frames draw no play, but the rest of this frame still runs.
			if (userscore >= 100) {
				gameover = true;
				gotoRegularFallLevel2();
			}


			if (intRandomNum == 1 && drop1killed != true) { // Moving 1st Drop Downwards With a Reference for 1st Bullet
				// Only the drop whose number was picked moves. This test asks whether the drop,
				// measured at its Y plus half a card, is still above the generator line.
				if (msdropY1 + (scaledCardW / 2)  < numStaticGenY) {
					// While bullet 1 is idle its Y equals numStaticGenY, since both are 0.7 of the
					// height, so only a bullet in flight can fail this test before the outer one
					// does. On a screen 1600 pixels tall that line is at 1120.
					if (msdropY1 + (scaledCardW / 2) < bulletMovingY1) {
						canvas.drawBitmap(dropBitMap1, msdropX1,  msdropY1, null);
						msdropY1 = msdropY1 + 5;             // Speed of 1st Drop
					} else {
						// The bullet has risen to or above the drop's bottom, so the hit scores 10
						// points and randstart makes the next frame pick a new drop.
						userscore = userscore + dropScore;
						drop1killed = true;
						randstart = true;
					}
				} else {
					// Miss: the explosion is drawn over half the screen and the drop is ended,
					// which resets it at the end of this frame.
					canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
					drop1killed = true;
					// With chances left, gameoverpre makes this frame show the lost-chance dialog
					// at its end and holds the frames after it.
					if (noofchances > 0) {
						gameoverpre = true;
					} else {
						gameover = true;
						endGame();
					}
				}

				
			}

			// Drops 2 to 10 follow the same steps as drop 1, each tested against its own bullet's
			// Y.
			if (intRandomNum == 2 && drop2killed != true) { // Moving 2nd Drop Downwards With a Reference for 2nd Bullet
				if (msdropY2 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY2 + (scaledCardW / 2) < bulletMovingY2) {
						canvas.drawBitmap(dropBitMap2, msdropX2,  msdropY2, null);
						msdropY2 = msdropY2 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 3 && drop3killed != true) { // Moving 3rd Drop Downwards With a Reference for 3rd Bullet
				if (msdropY3 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY3 + (scaledCardW / 2) < bulletMovingY3) {
						canvas.drawBitmap(dropBitMap3, msdropX3,  msdropY3, null);
						msdropY3 = msdropY3 + 5;
					} else {
						userscore = userscore + dropScore;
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

			if (intRandomNum == 4 && drop4killed != true) { // Moving 4th Drop Downwards With a Reference for 4th Bullet
				if (msdropY4 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY4 + (scaledCardW / 2) < bulletMovingY4) {
						canvas.drawBitmap(dropBitMap4, msdropX4,  msdropY4, null);
						msdropY4 = msdropY4 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 5 && drop5killed != true) { // Moving 5th Drop Downwards With a Reference for 5th Bullet
				if (msdropY5 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY5 + (scaledCardW / 2) < bulletMovingY5) {
						canvas.drawBitmap(dropBitMap5, msdropX5,  msdropY5, null);
						msdropY5 = msdropY5 + 5;
					} else {
						userscore = userscore + dropScore;
						drop5killed = true;
						randstart = true;
					}
				} else {
					canvas.drawBitmap(explosionBitMap, explosionX, explosionY, null);
					drop5killed = true;
					// The drop 5 miss is the only one that also sets randstart here; the
					// lost-chance OK sets it as well, so the next drop is chosen either way.
					randstart = true;
					if (noofchances > 0) {
						gameoverpre = true;
					} else {
						gameover = true;
						endGame();
					}
				}

			}
			if (intRandomNum == 6 && drop6killed != true) { // Moving 6th Drop Downwards With a Reference for 6th Bullet
				if (msdropY6 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY6 + (scaledCardW / 2) < bulletMovingY6) {
						canvas.drawBitmap(dropBitMap6, msdropX6,  msdropY6, null);
						msdropY6 = msdropY6 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 7 && drop7killed != true ) { // Moving 7th Drop Downwards With a Reference for 7th Bullet
				if (msdropY7 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY7 + (scaledCardW / 2) < bulletMovingY7) {
						canvas.drawBitmap(dropBitMap7, msdropX7,  msdropY7, null);
						msdropY7 = msdropY7 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 8 && drop8killed != true) { // Moving 8th Drop Downwards With a Reference for 8th Bullet
				if (msdropY8 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY8 + (scaledCardW / 2) < bulletMovingY8) {
						canvas.drawBitmap(dropBitMap8, msdropX8,  msdropY8, null);
						msdropY8 = msdropY8 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 9 && drop9killed != true) { // Moving 9th Drop Downwards With a Reference for 9th Bullet
				if (msdropY9 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY9 + (scaledCardW / 2) < bulletMovingY9) {
						canvas.drawBitmap(dropBitMap9, msdropX9,  msdropY9, null);
						msdropY9 = msdropY9 + 5;
					} else {
						userscore = userscore + dropScore;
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
			if (intRandomNum == 10 && drop10killed != true) { // Moving 10th Drop Downwards With a Reference for 10th Bullet
				if (msdropY10 + (scaledCardW / 2)  < numStaticGenY) {
					if (msdropY10 + (scaledCardW / 2) < bulletMovingY10) {
						canvas.drawBitmap(dropBitMap10, msdropX10,  msdropY10, null);
						msdropY10 = msdropY10 + 5;
					} else {
						userscore = userscore + dropScore;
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

			// Exactly one flag is true, so one number image is drawn on the generator.
			if (numbergenerated1 == true) { // Displaying Number In The Generator
				canvas.drawBitmap(numBitMap1, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated2 == true) {
				canvas.drawBitmap(numBitMap2, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated3 == true) {
				canvas.drawBitmap(numBitMap3, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated4 == true) {
				canvas.drawBitmap(numBitMap4, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated5 == true) {
				canvas.drawBitmap(numBitMap5, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated6 == true) {
				canvas.drawBitmap(numBitMap6, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated7 == true) {
				canvas.drawBitmap(numBitMap7, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated8 == true) {
				canvas.drawBitmap(numBitMap8, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated9 == true) {
				canvas.drawBitmap(numBitMap9, numStaticGenX, numStaticGenY, null);
			}
			if (numbergenerated10 == true) {
				canvas.drawBitmap(numBitMap10, numStaticGenX, numStaticGenY, null);
			}
			// Bullets move after the drops in the same frame, so a hit is usually scored by the
			// drop branch on the next frame, once the bullet's Y is at or above the drop's bottom.
			if (firebullet1 == true) {
				// A bullet stops at msdropY, the drops' start line, even if it meets no drop.
				if (bulletMovingY1 > msdropY) {
					
					// While the bullet is still below drop 1's bottom, it rises 75 pixels and is
					// drawn. On a 900 by 1600 screen it starts at 1120 and a waiting drop's bottom
					// test value is 160 + 90 = 250; after 12 moves it is at 220, so the next frame
					// stops it.
					if (bulletMovingY1 > msdropY1 + (scaledCardW / 2)) { // Reference for First BUllet
						bulletMovingY1 = bulletMovingY1 - 75; // Speed of the 1st Bullet
						canvas.drawBitmap(bulletBitMap1, bulletMovingX1, bulletMovingY1, null);
					} else {
						// Back to the shooter line. drop1killed makes the end of the frame reset
						// drop 1 to the top, which changes nothing for a drop that was only
						// waiting.
						bulletMovingY1 = bulletMovingY;
						drop1killed = true;
						firebullet1 = false;
					}
				} else {
					// Past the top line, the bullet stops the same way.
					bulletMovingY1 = bulletMovingY;
					firebullet1 = false;
					drop1killed = true;
				}
			}
		
			// Bullets 2 to 10 follow the same steps as bullet 1, using their own fields.
			if (firebullet2 == true) {
				if (bulletMovingY2 > msdropY) {

					if (bulletMovingY2 > msdropY2 + (scaledCardW / 2)) { // Reference for 2nd Bullet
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
					drop2killed =true;
				}
			}
			if (firebullet3 == true) {
				if (bulletMovingY3 > msdropY) {

					if (bulletMovingY3 > msdropY3 + (scaledCardW / 2)) { // Reference for 3rd Bullet
						bulletMovingY3 = bulletMovingY3-75;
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
			if (firebullet4 == true) {
				if (bulletMovingY4 > msdropY) {
					
					if (bulletMovingY4 > msdropY4 + (scaledCardW / 2)) { // Reference for 4th Bullet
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
					drop4killed =true;
				}
			}
			if (firebullet5 == true) {
				if (bulletMovingY5 > msdropY) {
					
					if (bulletMovingY5 > msdropY5 + (scaledCardW / 2)) { // Reference for 5th Bullet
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
					drop5killed =true;
				}
			}
			if (firebullet6 == true) {
				if (bulletMovingY6 > msdropY) {
					
					if (bulletMovingY6 > msdropY6 + (scaledCardW / 2)) { // Reference for 6th Bullet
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
					drop6killed =true;
				}
			}
			if (firebullet7 == true ) {
				if (bulletMovingY7 > msdropY) {
					
					if (bulletMovingY7 > msdropY7 + (scaledCardW / 2)) { // Reference for 7th Bullet
						bulletMovingY7 = bulletMovingY7-75;
						canvas.drawBitmap(bulletBitMap7, bulletMovingX7, bulletMovingY7, null);
					} else {
						bulletMovingY7 = bulletMovingY;
						drop7killed = true;
						firebullet7 = false;
					}
				} else {
					bulletMovingY7 = bulletMovingY;
					firebullet7 = false;
					drop7killed =true;
				}
			}
			if (firebullet8 == true ) {
				if (bulletMovingY8 > msdropY) {
					
					if (bulletMovingY8 > msdropY8 + (scaledCardW / 2)) { // Reference for 8th Bullet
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
			if (firebullet9 == true ) {
				if (bulletMovingY9 > msdropY) {
					
					if (bulletMovingY9 > msdropY9 + (scaledCardW / 2)) { // Reference for 9th Bullet
						bulletMovingY9 = bulletMovingY9-75;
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
			if (firebullet10 == true ) {
				if (bulletMovingY10 > msdropY) {
					
					if (bulletMovingY10 > msdropY10 + (scaledCardW / 2)) { // Reference for 10th Bullet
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


			// Buttons and readouts are drawn after the sprites, so they sit on top of them.
			canvas.drawBitmap(scaledCounterButton, numGeneratorIconX, numGeneratorIconY, null);
			canvas.drawBitmap(scaledShooterButtonOn, shooterIconX, shooterIconY, null);
			canvas.drawBitmap(scaledBulletsIcon, bulletsIconX, bulletsIconY, null); 
			canvas.drawBitmap(scaledScoreIcon, scoreIconX, scoreIconY, null);
			canvas.drawBitmap(scaledMenuIcon, menuX, menuY, null); 
			canvas.drawText(String.valueOf(userscore), scorex, scorey, paint); 
			canvas.drawText(String.valueOf(noofbullets), bulletsx, bulletsy, paint); 
			// The level readout shows levelnum, which onSizeChanged sets to 2.
			canvas.drawText(String.valueOf(levelnum), levelsx, levelsy, paint);
			canvas.drawText("Level", levelsIconX, levelsIconY, paint);

			// Runs after every branch that sets these flags in this frame. Clearing the flag makes
			// it act once, putting the drop back at the start line for its next fall.
			if (drop1killed == true) {
				drop1killed = false;
				msdropY1 = msdropY;
			}
			if (drop2killed == true) {
				drop2killed = false;
				msdropY2 = msdropY;
			}
			if (drop3killed == true) {
				drop3killed = false;
				msdropY3 = msdropY;
			}
			if (drop4killed == true) {
				drop4killed = false;
				msdropY4 = msdropY;
			}
			if (drop5killed == true) {
				drop5killed = false;
				msdropY5 = msdropY;
			}
			if (drop6killed == true) {
				drop6killed = false;
				msdropY6 = msdropY;
			}
			if (drop7killed == true) {
				drop7killed = false;
				msdropY7 = msdropY;
			}
			if (drop8killed == true) {
				drop8killed = false;
				msdropY8 = msdropY;
			}
			if (drop9killed == true) {
				drop9killed = false;
				msdropY9 = msdropY;
			}
			if (drop10killed == true) {
				drop10killed = false;
				msdropY10 = msdropY;
			}
			// The next pick reads this so it can avoid repeating the number.
			intRandomNumPre = intRandomNum;

			// The dialog is shown after the frame is drawn, so the explosion stays visible under
			// it; the invalidate below still asks for one more frame, which returns early on the
			// gameoverpre check.
			if (gameoverpre == true) {
				gameOverPre();
			}
			invalidate();
		} // Gameover Close



	}


	/**
	 * Handles the menu, generator and shooter buttons from the first finger's press and release.
	 * Each hit box is a scaledCardW square with open edges, so a touch exactly on an edge misses.
	 * Returning true keeps the rest of the gesture coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		int touchX;
		int touchY;
		int pointerCount;
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		pointerCount = event.getPointerCount();
		switch (action) 
		{
		// Presses and releases reported as these actions are consumed with no effect.
		case MotionEvent.ACTION_POINTER_DOWN: 
		case MotionEvent.ACTION_POINTER_UP: 
		{
			return true;
		}

		case MotionEvent.ACTION_DOWN:
		{

			// A press with more than one pointer locks both buttons. A single-finger press clears
			// both locks, so a lock left by an earlier press never blocks a new one.
			if (pointerCount > 1) {
				shooterlocked = true;
				numgenlocked = true;

			} else {
				shooterlocked = false;
				numgenlocked = false;
			}

			// The hit box is a full card square, twice the side of the drawn menu icon. gamepause
			// is set first so frames stop before the menu shows.
			if (touchX > menuX 
					&& touchX < menuX + scaledCardW 
					&& touchY > menuY 
					&& touchY < menuY + scaledCardW) {

				gamepause = true;
				menuPopUp();

				return true;
			}

			// A generator press advances the shown number by one.
			if (touchX > numGeneratorIconX 
					&& touchX < numGeneratorIconX + scaledCardW 
					&& touchY > numGeneratorIconY 
					&& touchY < numGeneratorIconY + scaledCardW 
					&& numgenlocked == false && gameover ==false 
					&& pointerCount < 2) {									

				// Locking the shooter here means lifting the finger over the shooter in this
				// gesture does not run the shooter's release step.
				shooterlocked = true;
				MediaPlayer mpnum = MediaPlayer.create(myContext, R.raw.numbersup);
				mpnum.setOnCompletionListener(releaseWhenPlayed);
				// When muted the player never starts, so no completion will fire, and it is
				// released at once instead.
				if (muteflag == false) { mpnum.start(); } else { mpnum.release(); }

				// Each branch shows currentcount + 1. For example, with currentcount 3 the flag
				// for 4 is set, and the increment below makes currentcount 4.
				if (currentcount == 1) {
					numbergenerated1 = false; numbergenerated2 = true; numbergenerated3 = false;
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 2) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = true;
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 3) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false;
					numbergenerated4 = true; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 4) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false;
					numbergenerated4 = false; numbergenerated5 = true; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 5) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = true; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 6) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = true; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 7) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = true; numbergenerated9 = false; 
					numbergenerated10 = false;
				}
				if (currentcount == 8) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = true; 
					numbergenerated10 = false;
				}
				if (currentcount == 9) {
					numbergenerated1 = false; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false; numbergenerated9 = false; 
					numbergenerated10 = true;
				}
				// Wrap-around: 10 shows 1, and currentcount goes to 0 so the increment brings it
				// to 1. Because this is the last test, the reset cannot trigger another branch in
				// the same call.
				if (currentcount == 10) {
					numbergenerated1 = true; numbergenerated2 = false; numbergenerated3 = false; 
					numbergenerated4 = false; numbergenerated5 = false; numbergenerated6 = false; 
					numbergenerated7 = false; numbergenerated8 = false;  
					numbergenerated9 = false; 
					numbergenerated10 = false; currentcount = 0;
				}


				currentcount++;
				return true;
			}
			// A shot is ignored with no bullet left, while paused, while the shooter is locked, or
			// with more than one finger down. Firing locks the generator until the shooter is
			// released.
			if (noofbullets > 0 && touchX > shooterIconX 
					&& touchX < shooterIconX + scaledCardW 
					&& touchY > shooterIconY 
					&& touchY < shooterIconY + scaledCardW 
					&& shooterlocked == false && gameover ==false 
					&& gamepause == false && pointerCount < 2) {

				// Fires the bullet whose number the generator shows.
				MediaPlayer bulletsound = MediaPlayer.create(myContext, R.raw.gunshot);
				bulletsound.setOnCompletionListener(releaseWhenPlayed);
				if (muteflag == false) { bulletsound.start(); } else { bulletsound.release(); }
				numgenlocked = true;
				// A bullet is spent even when bullet N is already in flight; its flag is already
				// true, so that shot adds no second bullet and the one in flight keeps moving.
				noofbullets --;
				if (currentcount == 1) {firebullet1 = true; }
				if (currentcount == 2) {firebullet2 = true; }
				if (currentcount == 3) {firebullet3 = true; }
				if (currentcount == 4) {firebullet4 = true; }
				if (currentcount == 5) {firebullet5 = true; }
				if (currentcount == 6) {firebullet6 = true; }
				if (currentcount == 7) {firebullet7 = true; }
				if (currentcount == 8) {firebullet8 = true; }
				if (currentcount == 9) {firebullet9 = true; }
				if (currentcount == 10) {firebullet10 = true; }

				return true;
			}


			return true;
		}
		case MotionEvent.ACTION_MOVE:
		{
			return true;
		}
		// Releases only clear locks; nothing fires on release.
		case MotionEvent.ACTION_UP:
		{
			upX = event.getX();
			upY = event.getY();
			// Releasing over the generator clears the shooter lock, unless a shot in this gesture
			// locked the generator.
			if (touchX >numGeneratorIconX 
					&& touchX < numGeneratorIconX + scaledCardW 
					&& touchY > numGeneratorIconY 
					&& touchY < numGeneratorIconY + scaledCardW 
					&& numgenlocked == false && gameover ==false) {									

				shooterlocked = false;            
				return true;
			}
			// Releasing over the shooter clears the generator lock that firing set, unless the
			// gesture began on the generator.
			if (touchX > shooterIconX 
					&& touchX < shooterIconX + scaledCardW 
					&& touchY > shooterIconY 
					&& touchY < shooterIconY + scaledCardW 
					&& shooterlocked == false && gameover ==false ) {		
				numgenlocked = false;    

				return true;
			}
			break;
		}
		// Other actions, such as a cancel, are not consumed.
		default:
			return false;
		}  
		return true;
	}



	/**
	 * Computes every position as a fraction of the view size and builds the scaled bitmaps;
	 * onSizeChanged calls it after screenW, screenH and scaledCardW are set. On a 1080 by 1920
	 * view the generator and shooter sit at Y 1344, drops start at Y 192, and the number image and
	 * moving sprites share column X 518.
	 */
	private void initializationValues() {

		// A new Paint is made on each call, and onDraw uses it for all text.
		paint = new Paint();

		menuX = (int)(screenW * .1);
		menuY = (int)(screenH * .15);
		numGeneratorIconX = (int)(screenW * .75);
		numGeneratorIconY = (int)(screenH * .7);
		shooterIconX = (int)(screenW * .05);
		shooterIconY = (int)(screenH * .7);
		bulletsIconX = (int)(screenW * .75);
		bulletsIconY = (int)(screenH * .3);
		bulletsx = (int)(screenW * .8);
		bulletsy = (int)(screenH * .4);
		scoreIconX = (int)(screenW * .05);
		scoreIconY = (int)(screenH * .3);
		scorex = (int)(screenW * .1);
		scorey = (int)(screenH * .4);
		levelsIconX = (int)(screenW * .75);
		levelsIconY = (int)(screenH * .175);
		levelsx = (int)(screenW * .8);
		levelsy = (int)(screenH * .22);

		explosionX = (int)(screenW * .1);
		explosionY = (int)(screenH * .3);
		numStaticGenX = (int)(screenW * .48);
		// This is the same value as bulletMovingY below, so an idle bullet sits on the line where
		// drops explode.
		numStaticGenY = (int)(screenH * .7);
		bulletMovingX = (int)(screenW * .48); // Shooter Reference X
		bulletMovingY = (int)(screenH * .7);  // Shooter Reference Y
		bulletMovingX1 = (int)(screenW * .48); // Shooter Reference for 1st Bullet
		bulletMovingY1 = (int)(screenH * .7); // Shooter Reference for 1st Bullet
		bulletMovingX2 = (int)(screenW * .48); // Shooter Reference for 2nd Bullet
		bulletMovingY2 = (int)(screenH * .7); // Shooter Reference for 2nd Bullet
		bulletMovingX3 = (int)(screenW * .48); // Shooter Reference for 3rd Bullet
		bulletMovingY3 = (int)(screenH * .7); // Shooter Reference for 3rd Bullet
		bulletMovingX4 = (int)(screenW * .48); // Shooter Reference for 4th Bullet
		bulletMovingY4 = (int)(screenH * .7); // Shooter Reference for 4th Bullet
		bulletMovingX5 = (int)(screenW * .48); // Shooter Reference for 5th Bullet
		bulletMovingY5 = (int)(screenH * .7); // Shooter Reference for 5th Bullet
		bulletMovingX6 = (int)(screenW * .48); // Shooter Reference for 6th Bullet
		bulletMovingY6 = (int)(screenH * .7); // Shooter Reference for 6th Bullet
		bulletMovingX7 = (int)(screenW * .48); // Shooter Reference for 7th Bullet
		bulletMovingY7 = (int)(screenH * .7); // Shooter Reference for 7th Bullet
		bulletMovingX8 = (int)(screenW * .48); // Shooter Reference for 8th Bullet
		bulletMovingY8 = (int)(screenH * .7); // Shooter Reference for 8th Bullet
		bulletMovingX9 = (int)(screenW * .48); // Shooter Reference for 9th Bullet
		bulletMovingY9 = (int)(screenH * .7); // Shooter Reference for 9th Bullet
		bulletMovingX10 = (int)(screenW * .48); // Shooter Reference for 10th Bullet
		bulletMovingY10 = (int)(screenH * .7); // Shooter Reference for 10th Bullet

		msdropX = (int)(screenW * .48);  // X Reference of the Drops
		msdropY = (int)(screenH * .1);  // Y Reference of the Drops
		msdropX1 = (int)(screenW * .48);  // X Reference of the 1st Drop
		msdropY1 = (int)(screenH * .1);  // Y Reference of the 1st Drop
		msdropX2 = (int)(screenW * .48);  // X Reference of the 2nd Drop
		msdropY2 = (int)(screenH * .1);  // Y Reference of the 2nd Drop
		msdropX3 = (int)(screenW * .48);  // X Reference of the 3rd Drop
		msdropY3 = (int)(screenH * .1);  // Y Reference of the 3rd Drop
		msdropX4 = (int)(screenW * .48);  // X Reference of the 4th Drop
		msdropY4 = (int)(screenH * .1);  // Y Reference of the 4th Drop
		msdropX5 = (int)(screenW * .48);  // X Reference of the 5th Drop
		msdropY5 = (int)(screenH * .1);  // Y Reference of the 5th Drop
		msdropX6 = (int)(screenW * .48);  // X Reference of the 6th Drop
		msdropY6 = (int)(screenH * .1);  // Y Reference of the 6th Drop
		msdropX7 = (int)(screenW * .48);  // X Reference of the 7th Drop
		msdropY7 = (int)(screenH * .1);  // Y Reference of the 7th Drop
		msdropX8 = (int)(screenW * .48);  // X Reference of the 8th Drop
		msdropY8 = (int)(screenH * .1);  // Y Reference of the 8th Drop
		msdropX9 = (int)(screenW * .48);  // X Reference of the 9th Drop
		msdropY9 = (int)(screenH * .1);  // Y Reference of the 9th Drop
		msdropX10 = (int)(screenW * .48);  // X Reference of the 10th Drop
		msdropY10 = (int)(screenH * .1);  // Y Reference of the 10th Drop


		// The counter and shooter buttons are full card squares, the bullets and score plates are
		// a card wide and half a card tall, and the small menu icons are half a card square.
		Bitmap bulletsIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.bulletsicon);
		scaledBulletsIcon = Bitmap.createScaledBitmap(bulletsIcon, scaledCardW, scaledCardW / 2, false);

		Bitmap scoreIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.scoreicon);
		scaledScoreIcon = Bitmap.createScaledBitmap(scoreIcon, scaledCardW, scaledCardW / 2, false);

		Bitmap counterButton = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.numcounter);
		scaledCounterButton = Bitmap.createScaledBitmap(counterButton, scaledCardW, scaledCardW, false);

		Bitmap shooterButton = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.gunon);
		scaledShooterButtonOn = Bitmap.createScaledBitmap(shooterButton, scaledCardW, scaledCardW, false);   

		Bitmap quitIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.exit);
		scaledQuitIcon = Bitmap.createScaledBitmap(quitIcon, scaledCardW / 2, scaledCardW / 2, false);

		Bitmap pauseIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.pause);
		scaledPauseIcon = Bitmap.createScaledBitmap(pauseIcon, scaledCardW / 2, scaledCardW / 2, false);

		Bitmap muteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.mute);
		scaledUnmuteIcon = Bitmap.createScaledBitmap(muteIcon, scaledCardW / 2, scaledCardW / 2, false);

		Bitmap unmuteIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.unmute);
		scaledMuteIcon = Bitmap.createScaledBitmap(unmuteIcon, scaledCardW / 2, scaledCardW / 2, false);

		Bitmap menuIcon = BitmapFactory.decodeResource(myContext.getResources(), R.drawable.settings);
		scaledMenuIcon = Bitmap.createScaledBitmap(menuIcon, scaledCardW / 2, scaledCardW / 2, false);


		// Number, drop and bullet images are looked up by name, so drawable N belongs to number N.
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
		// The explosion is stretched to the full width and half the height.
		explosionBitMap = BitmapFactory.decodeResource(myContext.getResources(), explosionID);
		explosionBitMap = Bitmap.createScaledBitmap(explosionBitMap, screenW, screenH/2, false);

		// Number, bullet and drop sprites are half a card square, and the drop tests in onDraw use
		// that half card as the drop's height.
		Bitmap num1 = BitmapFactory.decodeResource(myContext.getResources(), num1ID);
		numBitMap1 = Bitmap.createScaledBitmap(num1, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num2 = BitmapFactory.decodeResource(myContext.getResources(), num2ID);
		numBitMap2 = Bitmap.createScaledBitmap(num2, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num3 = BitmapFactory.decodeResource(myContext.getResources(), num3ID);
		numBitMap3 = Bitmap.createScaledBitmap(num3, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num4 = BitmapFactory.decodeResource(myContext.getResources(), num4ID);
		numBitMap4 = Bitmap.createScaledBitmap(num4, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num5 = BitmapFactory.decodeResource(myContext.getResources(), num5ID);
		numBitMap5 = Bitmap.createScaledBitmap(num5, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num6 = BitmapFactory.decodeResource(myContext.getResources(), num6ID);
		numBitMap6 = Bitmap.createScaledBitmap(num6, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num7 = BitmapFactory.decodeResource(myContext.getResources(), num7ID);
		numBitMap7 = Bitmap.createScaledBitmap(num7, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num8 = BitmapFactory.decodeResource(myContext.getResources(), num8ID);
		numBitMap8 = Bitmap.createScaledBitmap(num8, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num9 = BitmapFactory.decodeResource(myContext.getResources(), num9ID);
		numBitMap9 = Bitmap.createScaledBitmap(num9, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap num10 = BitmapFactory.decodeResource(myContext.getResources(), num10ID);
		numBitMap10 = Bitmap.createScaledBitmap(num10, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet1 = BitmapFactory.decodeResource(myContext.getResources(), bullet1ID);
		bulletBitMap1 = Bitmap.createScaledBitmap(bullet1, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet2 = BitmapFactory.decodeResource(myContext.getResources(), bullet2ID);
		bulletBitMap2 = Bitmap.createScaledBitmap(bullet2, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet3 = BitmapFactory.decodeResource(myContext.getResources(), bullet3ID);
		bulletBitMap3 = Bitmap.createScaledBitmap(bullet3, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet4 = BitmapFactory.decodeResource(myContext.getResources(), bullet4ID);
		bulletBitMap4 = Bitmap.createScaledBitmap(bullet4, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet5 = BitmapFactory.decodeResource(myContext.getResources(), bullet5ID);
		bulletBitMap5 = Bitmap.createScaledBitmap(bullet5, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet6 = BitmapFactory.decodeResource(myContext.getResources(), bullet6ID);
		bulletBitMap6 = Bitmap.createScaledBitmap(bullet6, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet7 = BitmapFactory.decodeResource(myContext.getResources(), bullet7ID);
		bulletBitMap7 = Bitmap.createScaledBitmap(bullet7, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet8 = BitmapFactory.decodeResource(myContext.getResources(), bullet8ID);
		bulletBitMap8 = Bitmap.createScaledBitmap(bullet8, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet9 = BitmapFactory.decodeResource(myContext.getResources(), bullet9ID);
		bulletBitMap9 = Bitmap.createScaledBitmap(bullet9, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap bullet10 = BitmapFactory.decodeResource(myContext.getResources(), bullet10ID);
		bulletBitMap10 = Bitmap.createScaledBitmap(bullet10, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop1 = BitmapFactory.decodeResource(myContext.getResources(), drop1ID);
		dropBitMap1 = Bitmap.createScaledBitmap(drop1, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop2 = BitmapFactory.decodeResource(myContext.getResources(), drop2ID);
		dropBitMap2 = Bitmap.createScaledBitmap(drop2, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop3 = BitmapFactory.decodeResource(myContext.getResources(), drop3ID);
		dropBitMap3 = Bitmap.createScaledBitmap(drop3, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop4 = BitmapFactory.decodeResource(myContext.getResources(), drop4ID);
		dropBitMap4 = Bitmap.createScaledBitmap(drop4, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop5 = BitmapFactory.decodeResource(myContext.getResources(), drop5ID);
		dropBitMap5 = Bitmap.createScaledBitmap(drop5, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop6 = BitmapFactory.decodeResource(myContext.getResources(), drop6ID);
		dropBitMap6 = Bitmap.createScaledBitmap(drop6, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop7 = BitmapFactory.decodeResource(myContext.getResources(), drop7ID);
		dropBitMap7 = Bitmap.createScaledBitmap(drop7, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop8 = BitmapFactory.decodeResource(myContext.getResources(), drop8ID);
		dropBitMap8 = Bitmap.createScaledBitmap(drop8, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop9 = BitmapFactory.decodeResource(myContext.getResources(), drop9ID);
		dropBitMap9 = Bitmap.createScaledBitmap(drop9, scaledCardW / 2, scaledCardW / 2, false);
		Bitmap drop10 = BitmapFactory.decodeResource(myContext.getResources(), drop10ID);
		dropBitMap10 = Bitmap.createScaledBitmap(drop10, scaledCardW / 2, scaledCardW / 2, false);
	}

	/**
	 * Records the final result and asks whether to play again. The best score is read before the
	 * writes, so the comparison below uses the stored best.
	 */
	private void endGame() {
		getScoreFromBestScorePre();
		// The sound player is kept, muted or not, until a dialog button releases it.
		MediaPlayer finalmp = MediaPlayer.create(myContext, R.raw.gameover);
		if (muteflag == false) {
			finalmp.start();
		}
		db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		// SINGLEID is UNIQUE, so INSERT OR REPLACE keeps a single row '1' that holds the latest
		// score, bullets and chances.
		db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" 
				+ userscore + "', '" 
				+ noofbullets + "', '" 
				+ noofchances + "' );");
		// The best row is replaced only on a strictly higher score; a tie keeps the stored one.
		if (userscore > userscorepre) {
			db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
					+ userscore + "', '" 
					+ noofbullets + "' , '" 
					+ noofchances + "');");
		}
		db.close();

		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		builder.setTitle("Game Over");
		builder.setMessage("Play Again?");
		// The dialog cannot be cancelled, so the player must pick one button. Both buttons free
		// the bitmaps and start another activity; gameover stays set, so this view draws no more
		// play.
		builder.setCancelable(false);
		builder.setView(LayoutInflater.from(myContext).inflate(R.layout.gameover1, null));
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Yes frees the sound and sprites and opens the main screen; No does the same but
				// opens the end screen.
				finalmp.release();
				releaseBitmaps();
				Intent intent = new Intent(myContext, MainActivity.class); 
				myContext.startActivity(intent);

			} 
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finalmp.release();
				releaseBitmaps();
				Intent intent = new Intent(myContext, EndGameActivity.class); 
				myContext.startActivity(intent);	
			}
		});  

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Level-up path, reached once the score hits 100. Before asking, it saves the score and sound
	 * setting to usertable1 with chances '1', the row getScoreFromUserTable1 reads when a level
	 * view is next sized.
	 */
	private void gotoRegularFallLevel2() {
		MediaPlayer finalmp = MediaPlayer.create(myContext, R.raw.nextlevel);
		if (muteflag == false) {
			finalmp.start();
		}
		db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
		db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','"
				+ userscore + "', '" 
				+ intmute + "', '1' );");

		db.close();

		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		builder.setTitle("Next Level");
		builder.setMessage("Ready For Next Level?");
		// Not cancelable, so one of the two buttons must be chosen.
		builder.setCancelable(false);
		builder.setView(LayoutInflater.from(myContext).inflate(R.layout.playagain, null));
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finalmp.release();
				releaseBitmaps();
				// Yes opens the next level; the carried score travels through usertable1.
				Intent intent = new Intent(myContext, GoToRegularFallLevel2.class); 
				myContext.startActivity(intent);

			} 
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finalmp.release();
				// No ends the run with the same best-score bookkeeping as endGame and then opens
				// the end screen.
				getScoreFromBestScorePre();
				db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
				db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" 
						+ userscore + "', '" 
						+ noofbullets + "', '" 
						+ noofchances + "' );");

				if (userscore > userscorepre) {
					db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
							+ userscore + "', '" 
							+ noofbullets + "' , '" 
							+ noofchances + "');");
				} 
				db.close();
				releaseBitmaps();
				Intent intent = new Intent(myContext, EndGameActivity.class); 
				myContext.startActivity(intent);	

			}
		});  

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Lost-chance dialog, shown at the end of a frame in which gameoverpre was set. Its OK button
	 * is what spends the chance and resumes play.
	 */
	private void gameOverPre() {
		MediaPlayer mppre = MediaPlayer.create(myContext, R.raw.losingpre);
		if (muteflag == false) { mppre.start(); } 
		AlertDialog.Builder alert = new AlertDialog.Builder(myContext);
		alert.setTitle("Whoa! Careful!!");
		// The count shown is one less because the decrement happens on OK; with 3 chances, the
		// first miss reads 2 more.
		alert.setMessage("You have " + (noofchances -1 ) + " more chances");
		alert.setView(LayoutInflater.from(myContext).inflate(R.layout.ohoh, null));
		alert.setCancelable(false);
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				mppre.release();
				// When this reaches 0, the chance check at the start of the next frame ends the
				// game.
				noofchances = noofchances -1;
				// A new drop is picked on resume; the missed drop has already been reset.
				randstart = true;
				gameoverpre = false;
				// Needed because onDraw stopped asking for frames while gameoverpre was set.
				invalidate();
			}
		});

		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}

	/**
	 * Confirms quitting from the menu. gamepause stays set while this dialog shows, so no frames
	 * run, and the best score is read first so that Yes can compare against it.
	 */
	private void wantToQuit() {
		getScoreFromBestScorePre();
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		builder.setTitle("Quit Game");
		builder.setMessage("Want to Quit Game?");
		builder.setCancelable(false);
		builder.setView(LayoutInflater.from(myContext).inflate(R.layout.shocked, null)); 
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Yes saves as endGame does, frees the sprites and leaves for the end screen.
				db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

				db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1','" 
						+ userscore + "', '" 
						+ noofbullets + "', '" 
						+ noofchances + "' );");

				if (userscore > userscorepre) {
					db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1','"
							+ userscore + "', '" 
							+ noofbullets + "' , '" 
							+ noofchances + "');");
				}

				db.close();
				releaseBitmaps();
				Intent intent = new Intent(myContext, EndGameActivity.class); 
				myContext.startActivity(intent);
			} 
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// No resumes play, and invalidate restarts the frame loop.
				gamepause = false;
				invalidate();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}


	/**
	 * Pause dialog opened from the menu. gamepause is already set, and OK clears it and restarts
	 * frames.
	 */
	private void gamePause() {
		AlertDialog.Builder alert = new AlertDialog.Builder(myContext);
		alert.setTitle("Game Paused");
		alert.setMessage("Resume?");
		alert.setCancelable(false);
		alert.setView(LayoutInflater.from(myContext).inflate(R.layout.pausegame, null));
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gamepause = false;
				invalidate();
			}
		});

		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}


	/**
	 * Shows the slide-in menu with close, pause, quit, mute and unmute buttons. onTouchEvent sets
	 * gamepause before calling it, so play is held while it is open.
	 */
	private void menuPopUp() {
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		LayoutInflater li = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.custom_alert, null);
		Animation animation = AnimationUtils.loadAnimation(myContext, R.anim.slide);
		v.setAnimation(animation);
		builder.setView(v);

		// show returns the dialog, so the cancel settings are applied after it is on screen; with
		// both turned off, only a button closes it.
		final AlertDialog alertDialog = builder.show();
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		// The window is transparent so that only the inflated layout shows.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView closeButton = (ImageView)v.findViewById(R.id.closeButton);
		ImageView muteButton = (ImageView)v.findViewById(R.id.imgMute);
		ImageView quitButton = (ImageView)v.findViewById(R.id.imgQuit);
		ImageView unmuteButton = (ImageView)v.findViewById(R.id.imgUnMute);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Close resumes play.
				gamepause = false;
				alertDialog.dismiss();
				invalidate();

			}
		});

		quitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Quit keeps play held and hands over to the quit dialog.
				gamepause = true;
				alertDialog.dismiss();
				wantToQuit();
			}
		});



		ImageView pauseButton = (ImageView)v.findViewById(R.id.imgPause);
		pauseButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Pause keeps play held and opens the pause dialog, whose OK resumes.
				gamepause = true;
				alertDialog.dismiss();
				gamePause();

			}
		});

		muteButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Muting affects sounds started from now on and is saved; the menu stays open. The
				// row written also stores the current score and chances '1', which
				// getScoreFromUserTable1 loads on the next size change.
				intmute = 1;
				muteflag = true;
				db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
				db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','"
						+ userscore + "', '" 
						+ intmute + "', '1' );");

				db.close();

				Toast.makeText(myContext,"Muted",Toast.LENGTH_SHORT).show(); 
			}
		});

		unmuteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Unmute mirrors mute, using intmute 0.
				muteflag = false;
				intmute = 0;
				db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
				db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1','"
						+ userscore + "', '" 
						+ intmute + "', '1' );");
				db.close();
				Toast.makeText(myContext,"UnMuted",Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Loads score, sound and chances from usertable1 row '1'. With no row, userData stays empty,
	 * get(0) throws, the catch swallows it, and the fields keep their values, which on first use
	 * are score 0, sound on and 3 chances. A value that does not parse as an int is handled the
	 * same way, and the fields set before it stay set.
	 */
	private void getScoreFromUserTable1() {

		try {
			db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			Cursor cur = db.rawQuery("SELECT * FROM usertable1 where SINGLEID=('1')", null);

			if( cur != null ) {
				// SINGLEID is UNIQUE, so there is at most one row, and the loop adds three strings
				// for it.
				if(cur.moveToFirst()) {

					do {
						String strscore = cur.getString(cur.getColumnIndex("SCORE"));
						String strsound = cur.getString(cur.getColumnIndex("SOUND"));
						String strchances = cur.getString(cur.getColumnIndex("CHANCES"));

						userData.add(strscore);
						userData.add(strsound);
						userData.add(strchances);

					} while (cur.moveToNext());
				}
				// The cursor is closed before parsing, so a parse failure does not leave it open.
				cur.close();
				userscore = Integer.parseInt(userData.get(0));
				intmute = Integer.parseInt(userData.get(1));
				noofchances = Integer.parseInt(userData.get(2));

			}
		} catch (Exception ex) {
		}
		// The database is closed whether or not the read failed.
		db.close();
	}


	/**
	 * Reads the stored best into userscorepre and noofchancespre, leaving both unchanged when no
	 * best row exists. userDataPre is cleared only in onSizeChanged, so repeated calls append, and
	 * index 0 keeps the first values read since then.
	 */
	private void getScoreFromBestScorePre() {

		try {
			db = myContext.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			Cursor cur = db.rawQuery("SELECT * FROM bestscorepre where SINGLEID=('1')", null);

			if( cur != null ) {
				if(cur.moveToFirst()) {

					do {
						String strscorepre = cur.getString(cur.getColumnIndex("SCOREPRE"));
						String strbulletspre = cur.getString(cur.getColumnIndex("BULLETSPRE"));
						String strchancespre = cur.getString(cur.getColumnIndex("CHANCESPRE"));

						userDataPre.add(strscorepre);
						userDataPre.add(strbulletspre);
						userDataPre.add(strchancespre);

					} while (cur.moveToNext());
				}
				cur.close();
				// Index 0 is SCOREPRE and index 2 is CHANCESPRE; the bullets at index 1 are not
				// parsed.
				userscorepre = Integer.parseInt(userDataPre.get(0));
				noofchancespre = Integer.parseInt(userDataPre.get(2));


			}
		} catch (Exception ex) {
		}
		db.close();
	}
	/**
	 * Frees every sprite and icon just before another activity starts. Each caller runs while
	 * gameover or gamepause is set, so onDraw skips all drawing that would use them. They are
	 * rebuilt only by initializationValues.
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
