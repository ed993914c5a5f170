/*
 * Checks the in-game menu of level one, which opens when the running game view is tapped near its
 * top-left. Each test starts level one through its landing activity, opens the menu, presses one
 * of its icons, then drives the game by drawing frames by hand. A landing-drop warning within 500
 * frames shows that play goes on; no new dialog shows that play is stopped. Saved results are read
 * back from the app's SQLite tables.
 */
package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The in-game menu behind the settings icon, in level 1. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    private MainLandingPageSimple landing;
    private View game;

    @Before
    public void setUp() {
        Play.registerSounds();
        landing = Play.start(MainLandingPageSimple.class);
        game = Play.gameView(landing);
        Play.frames(game, 1);
    }

    private AlertDialog openMenu() {
        Play.menu(game);
        AlertDialog menu = Play.latestDialog();
        assertTrue(menu.isShowing());
        // Had play gone on, the first drop would land and raise its warning within these 500
        // frames, the same signal that assertPlayGoesOn waits for.
        assertNull("play stops while the menu is open", Play.framesUntilDialog(game, 500));
        return menu;
    }

    private void assertPlayGoesOn() {
        // The warning that a landing drop raises proves that drawn frames move the game again.
        assertEquals("Whoa! Careful!!", Play.title(Play.framesUntilDialog(game, 500)));
    }

    @Test
    public void closeResumesPlay() {
        AlertDialog menu = openMenu();

        menu.findViewById(R.id.closeButton).performClick();

        assertFalse(menu.isShowing());
        assertPlayGoesOn();
    }

    @Test
    public void pauseWaitsForOkThenResumes() {
        openMenu().findViewById(R.id.imgPause).performClick();
        // Runs the work posted to the main looper, so the pause dialog exists before it is looked
        // up.
        Play.idle();

        AlertDialog paused = Play.latestDialog();
        assertEquals("Game Paused", Play.title(paused));
        // Until OK is pressed, 500 frames bring no landing warning.
        assertNull(Play.framesUntilDialog(game, 500));
        Play.answer(paused, DialogInterface.BUTTON_POSITIVE);
        assertPlayGoesOn();
    }

    @Test
    public void quitNoResumesPlay() {
        openMenu().findViewById(R.id.imgQuit).performClick();
        Play.idle();

        AlertDialog quit = Play.latestDialog();
        assertEquals("Quit Game", Play.title(quit));
        Play.answer(quit, DialogInterface.BUTTON_NEGATIVE);
        assertPlayGoesOn();
        // No keeps the player in level one, and no activity is started.
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    @Test
    public void quitYesSavesTheGameAndShowsTheEndScreen() {
        // One hit comes first, so there is a score to save: 10 points with 14 bullets left, as the
        // asserts below expect.
        Play.kill(game);
        openMenu().findViewById(R.id.imgQuit).performClick();
        Play.idle();

        Play.answer(Play.latestDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals("10", Play.stored("usertable", "SCORE"));
        assertEquals("14", Play.stored("usertable", "BULLETS"));
        assertEquals("10", Play.stored("bestscorepre", "SCOREPRE"));
        assertEquals(EndGameActivity.class, Play.classOf(shadowOf(landing).getNextStartedActivity()));
    }

    @Test
    public void muteAndUnmuteTakeEffectAtOnceAndAreSaved() {
        AlertDialog menu = openMenu();

        menu.findViewById(R.id.imgMute).performClick();
        assertEquals("Muted", ShadowToast.getTextOfLatestToast());
        // muteflag is read by reflection, and a boolean field reads as 1 or 0.
        assertEquals(1, Play.state(game, "muteflag"));
        assertEquals("1", Play.stored("usertable1", "SOUND"));

        menu.findViewById(R.id.imgUnMute).performClick();
        assertEquals("UnMuted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Play.state(game, "muteflag"));
        assertEquals("0", Play.stored("usertable1", "SOUND"));
    }

    @Test
    public void aMutedGameStartsTheNextLevelMuted() {
        // Starts a new level one from a carried 40 points, so a single kill reaches the 50 that
        // opens the next level.
        Play.carry(40, 0, 3);
        landing = Play.start(MainLandingPageSimple.class);
        game = Play.gameView(landing);
        Play.frames(game, 1);
        AlertDialog menu = openMenu();
        menu.findViewById(R.id.imgMute).performClick();
        menu.findViewById(R.id.closeButton).performClick();

        Play.kill(game);
        // The Next Level dialog opens within two frames of the hit, and Yes leaves level one for
        // level two.
        Play.answer(Play.framesUntilDialog(game, 2), DialogInterface.BUTTON_POSITIVE);

        assertEquals("1", Play.stored("usertable1", "SOUND"));
        // The new level's view reads the saved SOUND value and starts with muteflag set.
        assertEquals(1, Play.state(Play.gameView(Play.follow(landing)), "muteflag"));
    }
}
