/*
 * Checks the launcher and the end screen against the scores kept in the app's SQLite tables. The
 * last score comes from usertable and the best from bestscorepre, and a fresh install with neither
 * table shows zero. It also checks where each button leads, using the intents the activities
 * start, and what Back does on both screens.
 */
package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen (MainActivity, the launcher) and the end screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        Play.registerSounds();
    }

    private static String text(Activity activity, int id) {
        // Fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsZeroOnAFreshInstallAndAnimates() {
        MainActivity home = Play.start(MainActivity.class);

        assertEquals("0", text(home, R.id.tvCurrentScore));
        assertEquals("0", text(home, R.id.tvBestScore));
        // This second activity is taken only through create(), so the four views are checked for
        // an attached animation right after creation.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        for (int id : new int[] {R.id.imgLogoMainActivity, R.id.imgLogo, R.id.btnStartSimple, R.id.btnStartAdvanced}) {
            assertNotNull(created.findViewById(id).getAnimation());
        }
    }

    @Test
    public void launcherShowsTheStoredLastAndBestScores() {
        // Seeds usertable with SCORE 30 and bestscorepre with SCOREPRE 70, each as the single row
        // whose SINGLEID is 1.
        Play.scores(30, 70);

        MainActivity home = Play.start(MainActivity.class);

        assertEquals("30", text(home, R.id.tvCurrentScore));
        assertEquals("70", text(home, R.id.tvBestScore));
    }

    @Test
    public void startSimpleClearsTheLastGameKeepsTheBestAndOpensLevelOneFullScreen() {
        Play.scores(30, 70);
        // A carried usertable1 row is seeded as well, so the test can see Start Simple remove both
        // the last game and the level carry.
        Play.carry(50, 1, 1);
        MainActivity home = Play.start(MainActivity.class);

        home.findViewById(R.id.btnStartSimple).performClick();

        // Null means the row or the whole table is gone, while the best score in bestscorepre
        // stays.
        assertNull(Play.stored("usertable", "SCORE"));
        assertNull(Play.stored("usertable1", "SCORE"));
        assertEquals("70", Play.stored("bestscorepre", "SCOREPRE"));
        Activity landing = Play.follow(home);
        assertTrue(landing instanceof MainLandingPageSimple);
        assertTrue(Play.gameView(landing) instanceof NumberRegularFallLevel);
        // FLAG_FULLSCREEN must be set in the level's window attributes.
        assertTrue((landing.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void startAdvancedOnlyShowsTheRegularVersionToast() {
        MainActivity home = Play.start(MainActivity.class);

        home.findViewById(R.id.btnStartAdvanced).performClick();

        assertEquals("This feature is available only in regular version. Please try that", ShadowToast.getTextOfLatestToast());
        // The button only shows a toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void goToAdvancedOpensTheStoreLink() {
        MainActivity home = Play.start(MainActivity.class);

        home.findViewById(R.id.btnGoToAdvanced).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the https scheme are checked, not the address.
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void backOnTheHomeScreenClosesTheApp() {
        MainActivity home = Play.start(MainActivity.class);

        home.onBackPressed();

        assertTrue(home.isFinishing());
    }

    @Test
    public void endScreenShowsZeroOnAFreshInstall() {
        EndGameActivity end = Play.start(EndGameActivity.class);

        assertEquals("0", text(end, R.id.tvCurrentScoreEnd));
        assertEquals("0", text(end, R.id.tvBestScoreEnd));
    }

    @Test
    public void endScreenShowsTheStoredScoresAndLeadsHome() {
        Play.scores(40, 90);
        EndGameActivity end = Play.start(EndGameActivity.class);

        assertEquals("40", text(end, R.id.tvCurrentScoreEnd));
        assertEquals("90", text(end, R.id.tvBestScoreEnd));
        end.findViewById(R.id.btnBackToHome).performClick();
        assertEquals(MainActivity.class, Play.classOf(shadowOf(end).getNextStartedActivity()));

        end.onBackPressed();

        // getNextStartedActivity removes each intent it returns, so this one comes from Back and
        // not from the button above.
        Intent home = shadowOf(end).getNextStartedActivity();
        assertEquals(MainActivity.class, Play.classOf(home));
        // Back starts MainActivity with CLEAR_TOP and finishes the end screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(end.isFinishing());
    }
}
