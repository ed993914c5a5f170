package com.bradatra.smartnumbershooterteaser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game as a player and the host would: taps, frames, dialogs and the database. */
final class Play {
    private Play() {
    }

    /** The host's part: lets MediaPlayer.create load the raw sounds. */
    static void registerSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Collects every sound player that the game creates from now on. */
    static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** Lets the sounds play out, then checks that each of their players was released. */
    static void assertReleased(List<MediaPlayer> players) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View gameView(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the middle of the button whose top-left corner is at these fractions of the view. */
    static void tap(View view, double fx, double fy) {
        float x = (float) (view.getWidth() * fx + view.getWidth() / 10);
        float y = (float) (view.getHeight() * fy + view.getWidth() / 10);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void counter(View view) {
        tap(view, 0.75, 0.7);
    }

    static void shoot(View view) {
        tap(view, 0.05, 0.7);
    }

    static void menu(View view) {
        tap(view, 0.10, 0.15);
    }

    static void frames(View view, int count) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            view.draw(canvas);
        }
        idle();
    }

    /** Draws frames until a new dialog opens, and returns it; null if none opens. */
    static AlertDialog framesUntilDialog(View view, int maxFrames) {
        AlertDialog before = latestDialog();
        for (int i = 0; i < maxFrames; i++) {
            frames(view, 1);
            if (latestDialog() != before) {
                return latestDialog();
            }
        }
        return null;
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    static void answer(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a field of a game view, such as the score or the number that is falling. */
    static int state(View view, String name) {
        try {
            Field field = view.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(view);
            return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : (Integer) value;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A number other than the one that is falling. */
    static int wrongNumber(View view) {
        return state(view, "intRandomNum") % 10 + 1;
    }

    /** Turns the counter until it shows the given number. */
    static void select(View view, int number) {
        for (int i = 0; i < 10 && state(view, "currentcount") != number; i++) {
            counter(view);
        }
    }

    /**
     * Shoots the falling drop with its own number until a hit scores, and returns the bullets
     * spent. A bullet that passes its drop between two frames resets it unscored, so each next try
     * comes a frame later in the drop's fall.
     */
    static int kill(View view) {
        if (state(view, "randstart") == 1) {
            frames(view, 1);
        }
        int score = state(view, "userscore");
        int number = state(view, "intRandomNum");
        select(view, number);
        int shots = 0;
        while (state(view, "userscore") == score && shots < 5) {
            frames(view, shots);
            shoot(view);
            shots++;
            while (state(view, "firebullet" + number) == 1 && state(view, "userscore") == score) {
                frames(view, 1);
            }
        }
        return shots;
    }

    static SQLiteDatabase db() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("shootnumber.db", Context.MODE_PRIVATE, null);
    }

    /** The given column of the table's single row, or null when the table or row is missing. */
    static String stored(String table, String column) {
        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM " + table + " WHERE SINGLEID = ?", new String[] {"1"})) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException missingTable) {
            return null;
        } finally {
            db.close();
        }
    }

    /** Stores the row that a level leaves for the next one: score, sound (1 = muted), chances. */
    static void carry(int score, int sound, int chances) {
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable1 (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, SOUND VARCHAR, CHANCES VARCHAR);");
        db.execSQL("INSERT OR REPLACE INTO usertable1 (SINGLEID, SCORE, SOUND, CHANCES) VALUES ('1', ?, ?, ?)",
                new Object[] {score, sound, chances});
        db.close();
    }

    /** Stores a last game and a best score, as a finished game leaves them. */
    static void scores(int last, int best) {
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS usertable (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCORE VARCHAR, BULLETS VARCHAR, CHANCES VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS bestscorepre (ID INTEGER PRIMARY KEY , SINGLEID VARCHAR UNIQUE, SCOREPRE VARCHAR, BULLETSPRE VARCHAR, CHANCESPRE VARCHAR);");
        db.execSQL("INSERT OR REPLACE INTO usertable (SINGLEID, SCORE, BULLETS, CHANCES) VALUES ('1', ?, '0', '0')", new Object[] {last});
        db.execSQL("INSERT OR REPLACE INTO bestscorepre (SINGLEID, SCOREPRE, BULLETSPRE, CHANCESPRE) VALUES ('1', ?, '0', '0')", new Object[] {best});
        db.close();
    }
}
