/*
 * Checks level one as the simple landing activity shows it: scoring by shooting the falling drop
 * with its own number, the one-to-ten counter, and spending bullets. It also covers the warning
 * and lost chance when a drop lands, the game-over and next-level dialogs, and what each answer
 * saves and opens. State is read from the game view's fields by reflection and from the app's
 * SQLite tables. Frames are drawn by hand, so the game moves only when a test draws.
 */
package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1, NumberRegularFallLevel, as MainLandingPageSimple shows it. */
@RunWith(RobolectricTestRunner.class)
public class LevelOneTest {
    private MainLandingPageSimple landing;
    private View game;

    @Before
    public void setUp() {
        Play.registerSounds();
    }

    /**
     * Builds a new activity on each call, so a test can restart the level after changing the
     * stored rows.
     */
    private void startLevel() {
        landing = Play.start(MainLandingPageSimple.class);
        game = Play.gameView(landing);
    }

    private int state(String name) {
        return Play.state(game, name);
    }

    @Test
    public void aBulletThatMeetsItsOwnDropScoresTen() {
        startLevel();
        Play.frames(game, 1);

        Play.kill(game);

        assertEquals(10, state("userscore"));
        // Fourteen bullets left show that the hit took a single shot.
        assertEquals(14, state("noofbullets"));
    }

    @Test
    public void counterStepsOneToTenAndWrapsToOneAndTheShotFiresTheShownNumber() {
        startLevel();
        Play.frames(game, 1);
        int falling = state("intRandomNum");

        // The counter starts at 1, so the first tap shows 2 and the ninth shows 10.
        for (int shown = 2; shown <= 10; shown++) {
            Play.counter(game);
            assertEquals(shown, state("currentcount"));
        }
        // One more tap wraps 10 back to 1.
        Play.counter(game);
        assertEquals(1, state("currentcount"));
        // Falling-minus-one taps bring the counter from 1 to the falling number; for a falling 4,
        // that is three taps.
        for (int i = 1; i < falling; i++) {
            Play.counter(game);
        }
        Play.shoot(game);
        Play.frames(game, 20);

        assertEquals(10, state("userscore"));
    }

    @Test
    public void aShotSpendsABulletAndOnlyTheMatchingBulletScores() {
        startLevel();
        Play.frames(game, 1);
        // Picks a number other than the falling one, so the bullet cannot score.
        Play.select(game, Play.wrongNumber(game));

        Play.shoot(game);
        Play.frames(game, 20);

        // A missed shot still costs its bullet.
        assertEquals(14, state("noofbullets"));
        assertEquals(0, state("userscore"));
    }

    @Test
    public void aDropThatLandsWarnsAndOkTakesAChance() {
        startLevel();

        AlertDialog warning = Play.framesUntilDialog(game, 500);
        assertEquals("Whoa! Careful!!", Play.title(warning));
        assertEquals("You have 2 more chances", Play.message(warning));
        // Until OK is pressed, 500 more frames bring no dialog, because the game waits.
        assertNull("the game waits for OK", Play.framesUntilDialog(game, 500));
        Play.answer(warning, DialogInterface.BUTTON_POSITIVE);

        AlertDialog second = Play.framesUntilDialog(game, 500);
        assertEquals("You have 1 more chances", Play.message(second));
    }

    @Test
    public void runningOutOfChancesEndsTheGameAndYesGoesHome() {
        startLevel();
        // Three landings, each answered with OK, use up every chance of a fresh level.
        for (int chance = 0; chance < 3; chance++) {
            Play.answer(Play.framesUntilDialog(game, 500), DialogInterface.BUTTON_POSITIVE);
        }

        AlertDialog over = Play.framesUntilDialog(game, 5);
        assertEquals("Game Over", Play.title(over));
        // CHANCES 0 is saved before the player answers.
        assertEquals("0", Play.stored("usertable", "CHANCES"));
        Play.answer(over, DialogInterface.BUTTON_POSITIVE);

        // Here Yes leads home to MainActivity, while No after running out of bullets opens the end
        // screen.
        assertEquals(MainActivity.class, Play.classOf(shadowOf(landing).getNextStartedActivity()));
        assertNull("a later frame leaves the game ended", Play.framesUntilDialog(game, 1));
    }

    @Test
    public void runningOutOfBulletsEndsTheGameSavesItAndNoShowsTheEndScreen() {
        startLevel();
        Play.frames(game, 1);
        // The kill spends one bullet and scores 10, leaving 14 bullets for the loop below.
        Play.kill(game);
        Play.frames(game, 1); // the next drop is picked, so the wrong number cannot fall
        Play.select(game, Play.wrongNumber(game));
        for (int shot = 0; shot < 14; shot++) {
            Play.shoot(game);
        }

        AlertDialog over = Play.framesUntilDialog(game, 10);
        assertEquals("Game Over", Play.title(over));
        assertEquals("10", Play.stored("usertable", "SCORE"));
        assertEquals("0", Play.stored("usertable", "BULLETS"));
        assertEquals("3", Play.stored("usertable", "CHANCES"));
        assertEquals("10", Play.stored("bestscorepre", "SCOREPRE"));
        // No opens the end screen after the game has been saved.
        Play.answer(over, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(EndGameActivity.class, Play.classOf(shadowOf(landing).getNextStartedActivity()));
    }

    @Test
    public void noToTheNextLevelSavesTheGameShowsTheEndScreenAndReplacesTheBestOnlyWhenBeaten() {
        // A stored best of 60 and a carried 50 mean that level one starts at the 50 that opens the
        // next level on its first frame.
        Play.scores(0, 60);
        Play.carry(50, 0, 3);
        startLevel();
        Play.answer(Play.framesUntilDialog(game, 1), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("50", Play.stored("usertable", "SCORE"));
        // 50 does not beat 60, so the best stays.
        assertEquals("60", Play.stored("bestscorepre", "SCOREPRE"));
        assertEquals(EndGameActivity.class, Play.classOf(shadowOf(landing).getNextStartedActivity()));

        // Lowers the best to 40 and plays again from the same carried 50, so this time the best
        // becomes 50.
        Play.scores(0, 40);
        startLevel();
        Play.answer(Play.framesUntilDialog(game, 1), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("50", Play.stored("bestscorepre", "SCOREPRE"));
    }

    @Test
    public void fiftyPointsOpensNextLevelWhichSavesTheScoreAndYesOpensLevelTwo() {
        Play.carry(40, 0, 3);
        startLevel();
        Play.frames(game, 1);

        Play.kill(game);
        // 40 plus one hit's 10 reaches 50, and the Next Level dialog opens within two frames.
        AlertDialog next = Play.framesUntilDialog(game, 2);

        assertEquals("Next Level", Play.title(next));
        // The score is saved to usertable1 for level two before the player answers.
        assertEquals("50", Play.stored("usertable1", "SCORE"));
        Play.answer(next, DialogInterface.BUTTON_POSITIVE);
        Activity levelTwo = Play.follow(landing);
        assertTrue(levelTwo instanceof GoToRegularFallLevel1);
        assertTrue(Play.gameView(levelTwo) instanceof NumberRegularFallLevel1);
        assertEquals(50, Play.state(Play.gameView(levelTwo), "userscore"));
        // The old view stays ended.
        assertNull("a later frame leaves the level ended", Play.framesUntilDialog(game, 1));
    }

    @Test
    public void theCounterAndTheShooterReleaseTheirSoundsOncePlayed() {
        startLevel();
        // The listener is set before the taps, so both sound players are collected.
        List<MediaPlayer> players = Play.players();

        Play.counter(game);
        Play.shoot(game);

        assertEquals(2, players.size());
        Play.assertReleased(players);
    }

    @Test
    public void backDoesNothingDuringPlay() {
        startLevel();

        // Back during play does not finish the activity.
        landing.onBackPressed();

        assertFalse(landing.isFinishing());
    }
}
