package org.dratalix.racegame.gameactivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.FileDescriptor;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import synevex.jni.ShadowNatives;

/**
 * Plays the host's part that Robolectric leaves out: it decodes the asset clips (knows each one by
 * name and its length) and makes the GL thread's renderer calls. Run alone, it starts the game
 * from the launcher and prints what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    static final int WIDTH = 800;
    static final int HEIGHT = 480;

    /** The name of the asset clip that starts at this offset of the package. */
    static String clipAt(long offset) throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String folder : new String[] {"sounds", "music"}) {
            for (String name : assets.list(folder)) {
                try (AssetFileDescriptor clip = assets.openFd(folder + "/" + name)) {
                    if (clip.getStartOffset() == offset) {
                        return name;
                    }
                }
            }
        }
        throw new IOException("No clip at " + offset);
    }

    /** The media player as the host runs it: it knows each clip by name, one minute long. */
    @Implements(MediaPlayer.class)
    public static class HostMediaPlayer extends ShadowMediaPlayer {
        static HostMediaPlayer last;
        String clip;

        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            clip = clipAt(offset);
            last = this;
            DataSource source = DataSource.toDataSource(clip);
            addMediaInfo(source, new MediaInfo(60000, 0));
            setDataSource(source);
        }

        @Resetter
        public static void reset() {
            last = null;
            resetStaticState();
        }
    }

    /** The sound pool as the host runs it: each clip loaded from the assets is known by name. */
    @Implements(SoundPool.class)
    public static class HostSoundPool extends ShadowSoundPool {
        static HostSoundPool last;

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) throws IOException {
            last = this;
            return load(clipAt(afd.getStartOffset()), priority);
        }
    }

    /** Launches the launcher activity as the launcher does. */
    static ActivityController<IntroSplashScreen> launchSplash() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.dratalix.racegame");
        return Robolectric.buildActivity(IntroSplashScreen.class, launcher).setup();
    }

    /** Creates and resumes MainActivity in a new process: the static state starts as the JVM gives it. */
    static ActivityController<MainActivity> launchMain(Intent intent) {
        Settings.soundVolume = 10;
        Settings.vibrationLevel = 1;
        Settings.graphicLevel = 1;
        MainRenderer.PATRIA_GAME_CURRENT_STATUS = 0;
        MainRenderer.PATRIA_GAME_PRE_STATUS = 0;
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static ActivityController<MainActivity> launchMain() {
        return launchMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static MainGLSurfaceView glView(MainActivity activity) {
        return (MainGLSurfaceView) ((ViewGroup) activity.findViewById(
                org.dratalix.racegame.R.id.GLmysurfaceview)).getChildAt(0);
    }

    static MainRenderer renderer(MainActivity activity) {
        return glView(activity).mRenderer;
    }

    /** The GL thread's first calls: surface created, then sized. */
    static MainRenderer startSurface(MainActivity activity) {
        MainRenderer renderer = renderer(activity);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
        return renderer;
    }

    /** The music clip playing now, or null. */
    static String musicPlaying() {
        return Assets.music_background != null && Assets.music_background.isPlaying()
                ? HostMediaPlayer.last.clip : null;
    }

    @Test
    public void start() throws Exception {
        ActivityController<IntroSplashScreen> splash = launchSplash();
        System.out.println("Launcher started " + splash.get().getClass().getSimpleName());
        Thread.sleep(8500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        MainActivity main = launchMain(next).get();
        MainRenderer renderer = startSurface(main);
        for (int frame = 0; frame < 3; frame++) {
            renderer.onDrawFrame(null);
        }
        System.out.println("Engine calls:");
        for (String call : ShadowNatives.calls()) {
            System.out.println("  " + call);
        }
        System.out.println("Analytics page views: " + GoogleAnalyticsTracker.getInstance().getPageViews());
        System.out.println("Game status: " + renderer.getGameCurrentStatus());
        System.out.println("Music playing: " + musicPlaying());
    }
}
