/*
 * Checks levels two and three, each started straight from its activity with a score seeded in
 * usertable1, the row that one level leaves for the next. Play.kill scores one hit of 10, so seeds
 * of 90 and 140 test the 100 that opens level three and the 150 that ends level three with the
 * trophy. The lost and last-bullet cases of level three come from firing wrong numbers until the
 * bullets run out.
 */
package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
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

/** Level 2 (GoToRegularFallLevel1) and level 3 (GoToRegularFallLevel2). */
@RunWith(RobolectricTestRunner.class)
public class LaterLevelsTest {

    @Before
    public void setUp() {
        Play.registerSounds();
    }

    @Test
    public void levelTwoStartsFromTheCarriedScoreAndAHundredOpensLevelThree() {
        Play.carry(90, 0, 3);
        GoToRegularFallLevel1 levelTwo = Play.start(GoToRegularFallLevel1.class);
        View game = Play.gameView(levelTwo);
        // Level two takes its starting score from the carried SCORE.
        assertEquals(90, Play.state(game, "userscore"));

        Play.kill(game);
        AlertDialog next = Play.framesUntilDialog(game, 2);

        assertEquals("Next Level", Play.title(next));
        // The new score is stored for level three before the player answers.
        assertEquals("100", Play.stored("usertable1", "SCORE"));
        Play.answer(next, DialogInterface.BUTTON_POSITIVE);
        Activity levelThree = Play.follow(levelTwo);
        assertTrue(levelThree instanceof GoToRegularFallLevel2);
        assertEquals(100, Play.state(Play.gameView(levelThree), "userscore"));
        // The old level-two view, drawn again, raises no second dialog.
        assertNull("a later frame leaves the level ended", Play.framesUntilDialog(game, 1));
    }

    @Test
    public void levelTwoMutedReleasesTheSoundsOfTheCounterAndTheShooter() {
        // SOUND 1 means muted, yet the sound players are still created and must still be released.
        Play.carry(50, 1, 1);
        View game = Play.gameView(Play.start(GoToRegularFallLevel1.class));
        // The listener is registered before the taps, so both created players are caught.
        List<MediaPlayer> players = Play.players();

        Play.counter(game);
        Play.shoot(game);

        assertEquals(2, players.size());
        Play.assertReleased(players);
    }

    @Test
    public void levelThreeAtAHundredAndFiftyShowsTheTrophyWhoseYesSavesAndEnds() {
        Play.carry(140, 0, 1);
        GoToRegularFallLevel2 levelThree = Play.start(GoToRegularFallLevel2.class);
        View game = Play.gameView(levelThree);
        assertTrue(game instanceof NumberRegularFallLevel2);

        Play.kill(game);
        AlertDialog trophy = Play.framesUntilDialog(game, 2);

        assertEquals("Great Job!", Play.title(trophy));
        Play.answer(trophy, DialogInterface.BUTTON_POSITIVE);
        // Yes saves 150 as both the last game and the best.
        assertEquals("150", Play.stored("usertable", "SCORE"));
        assertEquals("150", Play.stored("bestscorepre", "SCOREPRE"));
        assertEquals(EndGameActivity.class, Play.classOf(shadowOf(levelThree).getNextStartedActivity()));
        assertNull("a later frame leaves the level ended", Play.framesUntilDialog(game, 1));
    }

    /** Starts level 3 from the given score and fires the given number of wrong bullets. */
    private View levelThreeAfterWrongShots(int score, int shots) {
        // With three chances, only running out of bullets can end the run here, and the first
        // drawn frame picks the drop's number.
        Play.carry(score, 0, 3);
        View game = Play.gameView(Play.start(GoToRegularFallLevel2.class));
        Play.frames(game, 1);
        // wrongNumber maps n to n % 10 + 1, so 10 gives 1 and 3 gives 4, which is never the
        // falling number within 1 to 10.
        Play.select(game, Play.wrongNumber(game));
        for (int shot = 0; shot < shots; shot++) {
            Play.shoot(game);
        }
        return game;
    }

    @Test
    public void levelThreesLastBulletLandsAndCanStillWin() {
        View game = levelThreeAfterWrongShots(140, 14);
        Play.frames(game, 6); // the wrong bullet lands
        // The counter now shows the falling number, and the fourteen wrong shots have left one
        // bullet, so only the first of the next two shots fires.
        Play.select(game, Play.state(game, "intRandomNum"));

        Play.shoot(game);
        Play.shoot(game);

        assertEquals("no bullet is left for the second shot", 0, Play.state(game, "noofbullets"));
        // That last bullet hits and lifts 140 to 150, which shows the trophy.
        assertEquals("Great Job!", Play.title(Play.framesUntilDialog(game, 20)));
    }

    @Test
    public void aLostLevelThreeStaysEndedAfterYes() {
        // Fifteen wrong shots spend every bullet while the score stays at 100, well short of 150.
        View game = levelThreeAfterWrongShots(100, 15);

        AlertDialog over = Play.framesUntilDialog(game, 20);
        assertEquals("Game Over", Play.title(over));
        Play.answer(over, DialogInterface.BUTTON_POSITIVE);

        assertNull("a later frame leaves the game ended", Play.framesUntilDialog(game, 1));
    }
}
