package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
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
        assertEquals(90, Play.state(game, "userscore"));

        Play.kill(game);
        AlertDialog next = Play.framesUntilDialog(game, 2);

        assertEquals("Next Level", Play.title(next));
        assertEquals("100", Play.stored("usertable1", "SCORE"));
        Play.answer(next, DialogInterface.BUTTON_POSITIVE);
        Activity levelThree = Play.follow(levelTwo);
        assertTrue(levelThree instanceof GoToRegularFallLevel2);
        assertEquals(100, Play.state(Play.gameView(levelThree), "userscore"));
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
        assertEquals("150", Play.stored("usertable", "SCORE"));
        assertEquals("150", Play.stored("bestscorepre", "SCOREPRE"));
        assertEquals(EndGameActivity.class, Play.classOf(shadowOf(levelThree).getNextStartedActivity()));
    }
}
