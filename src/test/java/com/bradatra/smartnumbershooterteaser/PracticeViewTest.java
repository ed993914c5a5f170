/*
 * Checks the practice view by placing it as the whole content of a plain Activity. Drops should
 * land faster once the score passes 50 and again past 100. After the last chance, the game over
 * should save score, bullets and best as level one does.
 */
package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The practice view NumberRegularFallLevelTest, shown by an Activity as the README says. */
@RunWith(RobolectricTestRunner.class)
public class PracticeViewTest {
    private View game;

    @Before
    public void setUp() {
        Play.registerSounds();
        // create() runs first, since the view is built with the activity as its context.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        game = new NumberRegularFallLevelTest(controller.get());
        controller.get().setContentView(game);
        // Once resumed and visible, the view is laid out with a size, and Play.frames draws into a
        // bitmap of that size, which cannot be zero.
        controller.start().resume().visible();
    }

    /** Lets the falling drop land and answers the warning; returns the frames it took. */
    private int framesToLand() {
        // Counts frames until a new dialog opens, giving up after 500.
        int frames = 0;
        AlertDialog before = Play.latestDialog();
        while (Play.latestDialog() == before && frames < 500) {
            Play.frames(game, 1);
            frames++;
        }
        assertEquals("Whoa! Careful!!", Play.title(Play.latestDialog()));
        Play.answer(Play.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        return frames;
    }

    private int kills(int count) {
        int shots = 0;
        for (int i = 0; i < count; i++) {
            shots += Play.kill(game);
        }
        return shots;
    }

    @Test
    public void dropsSpeedUpPastFiftyAndAHundredAndGameOverSavesLikeLevelOne() {
        int slow = framesToLand();
        // Six hits bring the score to 60, past 50.
        int shots = kills(6);
        int faster = framesToLand();
        // Five more hits bring it to 110, past 100.
        shots += kills(5);
        int fastest = framesToLand();

        assertTrue(slow + " > " + faster, slow > faster);
        assertTrue(faster + " > " + fastest, faster > fastest);
        // The third landing used the last chance, so the next frame ends the game.
        AlertDialog over = Play.framesUntilDialog(game, 1);
        assertEquals("Game Over", Play.title(over));
        assertEquals("110", Play.stored("usertable", "SCORE"));
        // Only kills fire shots, so the saved bullets are 1500 less those shots; for example, 1487
        // if the eleven kills took 13.
        assertEquals(String.valueOf(1500 - shots), Play.stored("usertable", "BULLETS"));
        assertEquals("110", Play.stored("bestscorepre", "SCOREPRE"));
    }

    @Test
    public void theCounterAndTheShooterReleaseTheirSoundsOncePlayed() {
        List<MediaPlayer> players = Play.players();

        Play.counter(game);
        Play.shoot(game);

        assertEquals(2, players.size());
        Play.assertReleased(players);
    }
}
