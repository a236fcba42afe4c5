/*
 * Robolectric tests of MainActivity's start, input and life cycle. Each test launches it through
 * GameHost, so the static settings and statuses start fresh. They check what start sets up, and
 * how the rate dialog is driven by two stored counters. They also check how swipes, taps, the back
 * key and tilt turn into engine calls recorded by ShadowNatives, and what pause and resume park
 * and restore.
 */
package org.dratalix.racegame.gameactivity;

import static org.dratalix.racegame.gameactivity.GameHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.Arrays;

import org.dratalix.framework.impl.AndroidFileIO;
import org.dratalix.racegame.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import synevex.jni.ShadowNatives;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Sensor addAccelerometer() {
        // The accelerometer is added before launch so the activity has a sensor to register its
        // listener for.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        return sensor;
    }

    @Test
    public void startSetsUpTheScreenServicesAndMenuMusic() {
        // Saving volume 4 before launch and finding 4 afterwards shows that start reads the
        // settings file, because launchMain resets the field to 10.
        Settings.soundVolume = 4;
        Settings.save(new AndroidFileIO(app.getAssets()));
        addAccelerometer();
        MainActivity activity = launchMain().get();

        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(renderer(activity));
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());
        GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
        assertNotNull(tracker.getSessionAccountId());
        assertEquals(Arrays.asList("MainActivity"), tracker.getPageViews());
        // The interstitial is confirmed only through the first log line written under this tag.
        assertEquals("INTERSTITIAL 'Default' SHOWN", ShadowLog.getLogsForTag("Chartboost").get(0).msg);
        assertNotNull(Assets.voice_shield);
        assertEquals(4, Settings.soundVolume);
        assertNotNull(activity.getLevelDatabase().getReadableDatabase());
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).hasListener(activity));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals("music_1.ogg", musicPlaying());
    }

    @Test
    public void rateDialogRateOpensTheStorePage() {
        // A game-dialog value of 4 together with a game count of 4 makes launch show the rate
        // dialog.
        Prefs.setGameDialog(app, 4);
        Prefs.setGameNum(app, 4);
        MainActivity activity = launchMain().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.ratetext), ((TextView) dialog.findViewById(R.id.textRate)).getText());

        // Rate resets the count to 0, dismisses the dialog and opens the store page in a browser
        // intent.
        dialog.findViewById(R.id.ButtonRate).performClick();
        assertEquals(0, Prefs.getGameNum(app));
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market.android.com", store.getData().getHost());
    }

    @Test
    public void rateDialogRemindNoAndThreshold() {
        Prefs.setGameDialog(app, 4);
        Prefs.setGameNum(app, 9);
        MainActivity activity = launchMain().get();
        // Remind resets the count to 0 without starting any activity; No sets it to -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonRemind).performClick();
        assertEquals(0, Prefs.getGameNum(app));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Prefs.setGameNum(app, 4);
        launchMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonNoRate).performClick();
        assertEquals(-1, Prefs.getGameNum(app));

        // A game-dialog of -1, and then a count of 3, show no new dialog, because the latest
        // dialog stays the same object; counts of 4 and 9 did show one.
        Prefs.setGameDialog(app, -1);
        Dialog noRate = ShadowDialog.getLatestDialog();
        launchMain();
        assertSame(noRate, ShadowDialog.getLatestDialog());
        Prefs.setGameDialog(app, 4);
        Prefs.setGameNum(app, 3);
        launchMain();
        assertSame(noRate, ShadowDialog.getLatestDialog());
    }

    private static MotionEvent touch(long downTime, long offset, int action, float x, float y) {
        // The event time is the down time plus the offset, with no meta keys pressed.
        return MotionEvent.obtain(downTime, downTime + offset, action, x, y, 0);
    }

    private static void swipe(MainActivity activity, float fromX, float fromY, float toX, float toY) {
        // Splits the move into quarters: three ACTION_MOVE events 10 ms apart at 1/4, 2/4 and 3/4
        // of the way, then ACTION_UP at the end point 40 ms after the down. Example: for x going
        // from 400 to 200, the moves fall at 350, 300 and 250.
        long down = SystemClock.uptimeMillis();
        activity.onTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, fromX, fromY));
        for (int step = 1; step <= 3; step++) {
            activity.onTouchEvent(touch(down, 10 * step, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4));
        }
        activity.onTouchEvent(touch(down, 40, MotionEvent.ACTION_UP, toX, toY));
    }

    @Test
    public void touchAndKeysReachTheEngine() {
        MainActivity activity = launchMain().get();
        MainRenderer renderer = startSurface(activity);
        ShadowNatives.reset();
        // A leftward swipe sends PlayerRight, a rightward one PlayerLeft, and the diagonal one
        // sends nothing. The tap at 12.6, 30.4 arrives rounded as 13, 30, and the back key sends
        // PlayerBack without finishing the activity.
        swipe(activity, 400, 200, 200, 200);
        swipe(activity, 200, 200, 400, 200);
        swipe(activity, 400, 50, 200, 350);
        long down = SystemClock.uptimeMillis();
        activity.onTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, 12.6f, 30.4f));
        activity.onTouchEvent(touch(down, 20, MotionEvent.ACTION_UP, 12.6f, 30.4f));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("PlayerRight()", "PlayerLeft()", "PlayerTap(13, 30)", "PlayerBack()"),
                ShadowNatives.calls());
        assertFalse(activity.isFinishing());

        MainGLSurfaceView view = glView(activity);
        // A touch on the GL view is not consumed in the menu status. After a frame that sets
        // status 50 it is consumed and sends a rounded tap: 7.5, 8.2 becomes 8, 8.
        assertFalse(view.onTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, 5, 6)));
        ShadowNatives.queueMessage(2, 50);
        renderer.onDrawFrame(null);
        ShadowNatives.reset();
        assertTrue(view.onTouchEvent(touch(down, 0, MotionEvent.ACTION_DOWN, 7.5f, 8.2f)));
        assertEquals(Arrays.asList("PlayerTap(8, 8)"), ShadowNatives.calls());
    }

    /**
     * Sets the display rotation before launch, feeds one accelerometer reading of 1.5, -2.25 and
     * 9.8, then returns the calls of the first race frame joined by spaces.
     */
    private String inclinationSent(int rotation) {
        shadowOf(app.getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(rotation);
        Sensor sensor = addAccelerometer();
        MainActivity activity = launchMain().get();
        MainRenderer renderer = startSurface(activity);
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {1.5f, -2.25f, 9.8f}).build());
        ShadowNatives.reset();
        ShadowNatives.queueMessage(2, 50);
        renderer.onDrawFrame(null);
        return String.join(" ", ShadowNatives.calls());
    }

    @Test
    public void tiltIsSentBeforeEachRaceFrame() {
        // With the same reading, rotation 0 sends -3.0 and rotation 90 sends -4.5, so the value
        // sent depends on the display rotation. It comes before MainGameEngine in the frame.
        assertTrue(inclinationSent(Surface.ROTATION_0).startsWith("GamePlayerSetInclination(-3.0) MainGameEngine("));
        assertTrue(inclinationSent(Surface.ROTATION_90).startsWith("GamePlayerSetInclination(-4.5) MainGameEngine("));
    }

    @Test
    public void pauseParksTheGameAndResumeRestoresIt() {
        addAccelerometer();
        ActivityController<MainActivity> controller = launchMain();
        MainRenderer renderer = startSurface(controller.get());
        // Pausing in the menu parks the status at 52, stops the music, releases the wake lock and
        // drops the sensor listener. Resume restores status 10, the menu music and the listener.
        controller.pause();
        assertEquals(52, renderer.getGameCurrentStatus());
        assertNull(musicPlaying());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(shadowOf(app.getSystemService(SensorManager.class)).hasListener(controller.get()));
        controller.resume();
        assertEquals(10, renderer.getGameCurrentStatus());
        assertEquals("music_1.ogg", musicPlaying());
        assertTrue(shadowOf(app.getSystemService(SensorManager.class)).hasListener(controller.get()));

        // After a frame that sets status 50 and previous status 2, pause sends PlayerBack. Resume
        // then returns to status 50 with a race track playing and the wake lock held again.
        ShadowNatives.queueMessage(2, 50);
        ShadowNatives.queueMessage(2, 2);
        renderer.onDrawFrame(null);
        ShadowNatives.reset();
        controller.pause();
        assertEquals(Arrays.asList("PlayerBack()"), ShadowNatives.calls());
        controller.resume();
        assertEquals(50, renderer.getGameCurrentStatus());
        assertTrue(musicPlaying().matches("music_[2-5]\\.ogg"));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void pauseInExitStatusReleasesTheEngineDatabaseAndAssets() {
        ActivityController<MainActivity> controller = launchMain();
        MainRenderer renderer = startSurface(controller.get());
        android.database.sqlite.SQLiteDatabase db = controller.get().getLevelDatabase().getReadableDatabase();
        // The database is opened before status 99 so the test can see that pausing a finishing
        // activity closes it. The same pause also destroys the menu engine and sets the static
        // assets to null.
        ShadowNatives.queueMessage(2, 99);
        renderer.onDrawFrame(null);
        assertTrue(controller.get().isFinishing());
        controller.pause();
        assertTrue(ShadowNatives.calls().contains("MenuEngineDestroy()"));
        assertFalse(db.isOpen());
        assertNull(Assets.music_background);
        assertNull(Assets.voice_one);
    }
}
