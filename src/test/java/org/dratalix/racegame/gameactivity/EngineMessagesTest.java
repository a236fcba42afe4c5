/*
 * Drives MainRenderer frame by frame with queued engine messages and checks what follows from
 * them: the native calls recorded by ShadowNatives, the renderer's current and previous status,
 * the clips and volumes seen by the host's media player and sound pool, browser intents, vibration
 * and the saved settings. Each test starts a fresh MainActivity whose surface has been created and
 * sized. The frame helper clears the recorded calls, queues pairs of message class and code, draws
 * one frame and returns only the calls made during it.
 */
package org.dratalix.racegame.gameactivity;

import static org.dratalix.racegame.gameactivity.GameHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.dratalix.framework.impl.AndroidFileIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import synevex.jni.ShadowNatives;

/** The engine's messages, drained by the renderer each frame, and the renderer's engine loop. */
@RunWith(RobolectricTestRunner.class)
public class EngineMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainRenderer renderer;
    private String apk;

    @Before
    public void startGame() {
        controller = launchMain();
        activity = controller.get();
        renderer = startSurface(activity);
        apk = activity.getCurrentAPK();
    }

    /** Queues the engine's messages {class, code, class, code, ...}, then draws one frame. */
    private List<String> frame(int... messages) {
        // Resetting first means the returned list holds only this frame's calls. The varargs must
        // come in pairs, because each step reads messages[i + 1].
        ShadowNatives.reset();
        for (int i = 0; i < messages.length; i += 2) {
            ShadowNatives.queueMessage(messages[i], messages[i + 1]);
        }
        renderer.onDrawFrame(null);
        return ShadowNatives.calls();
    }

    private int playbacks(String clip) {
        // Counts the playbacks of one clip in the sound pool that most recently loaded a clip, as
        // HostSoundPool tracks it.
        return HostSoundPool.last.getPathPlaybacks(clip).size();
    }

    @Test
    public void surfaceAndFramesDriveTheEngineByStatus() {
        // The surface is made again, as after a lost EGL context.
        ShadowNatives.reset();
        // A second startSurface replays onSurfaceCreated and onSurfaceChanged. The expected list
        // fixes the order: settings first, then the menu engine init, chapter progress and resize,
        // with the settings as launchMain left them.
        startSurface(activity);
        assertEquals(Arrays.asList("SetSettings(1, 5011, 6001)", "MenuEngineInit(" + apk + ")",
                "SetChapterLastLevelAchieved(1)", "MenuEngineResize(800, 480, " + apk + ")"), ShadowNatives.calls());
        assertEquals(10, renderer.getGameCurrentStatus());
        assertEquals(Arrays.asList("MenuEngine(800, 480, " + apk + ")"), frame());

        // After six seconds on the shadowed clock the next frame leads with GameEngineUpdateTime
        // in whole seconds. The frame after that has one call only, so the update is not repeated
        // every frame.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        assertEquals("GameEngineUpdateTime(" + ShadowSystem.currentTimeMillis() / 1000 + ")", frame().get(0));
        assertEquals(1, frame().size());

        // Class 2 code 50 makes MainGameEngine the frame's second call, and class 3 code 10 makes
        // GameEngineInitNextStep the second; once the activity is paused, a frame calls nothing at
        // all.
        assertTrue(frame(2, 50).get(1).startsWith("MainGameEngine(800, 480, " + apk + ", "));
        assertEquals("GameEngineInitNextStep(" + apk + ")", frame(3, 10).get(1));
        controller.pause();
        assertEquals(Arrays.asList(), frame());
    }

    @Test
    public void soundCodesPlayTheirClipAtTheSetVolume() {
        // 60100 and 70001 are no sound codes: any clip played twice would show it.
        frame(1, 60000, 1, 60001, 1, 60002, 1, 60003, 1, 60110, 1, 60111, 1, 60112, 1, 60100, 1, 70001);
        // Each of the seven clips must have played exactly once, at full volume, because
        // launchMain sets the volume setting to 10.
        for (String clip : new String[] {"one", "two", "three", "go", "shield", "jump", "energy"}) {
            assertEquals(1, playbacks(clip + "_live.mp3"));
            assertEquals(1.0f, HostSoundPool.last.getPathPlaybacks(clip + "_live.mp3").get(0).leftVolume, 0);
        }
    }

    @Test
    public void statusMessagesSetStatusMusicAndExit() {
        // Class 2 sets the current status for codes 50, 13 and 99 and the previous status for 2
        // and 3. Status 50 starts one of music_2 to music_5, and 13 brings back music_1.
        frame(2, 50);
        assertEquals(50, renderer.getGameCurrentStatus());
        assertTrue(musicPlaying().matches("music_[2-5]\\.ogg"));
        frame(2, 2);
        assertEquals(2, renderer.getGamePreStatus());
        frame(2, 3);
        assertEquals(3, renderer.getGamePreStatus());
        frame(2, 13);
        assertEquals(13, renderer.getGameCurrentStatus());
        assertEquals("music_1.ogg", musicPlaying());

        // A level start, a class 4 message and a return to status 50 come first. The class 6 frame
        // then reports level 4 for the chapter, and the current status reads 13 afterwards.
        frame(3, 12, 4, 0, 2, 50);
        assertEquals(Arrays.asList("SetChapterLastLevelAchieved(4)"), frame(6, 0).subList(0, 1));
        assertEquals(13, renderer.getGameCurrentStatus());

        frame(2, 99);
        assertEquals(99, renderer.getGameCurrentStatus());
        // Status 99 makes the activity finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backToMenuReportsTheLastLevelOfTheRacesChapter() {
        // Two races, level codes 12 and then 100, each end with class 4. The class 6 frame reports
        // 2 rather than the 4 seen after code 12 alone, so the report follows the chapter of the
        // latest race.
        frame(3, 12, 4, 0, 3, 100, 4, 0);
        assertEquals("SetChapterLastLevelAchieved(2)", frame(6, 0).get(0));
    }

    @Test
    public void startLevelStartsTheEngineOnThatLevel() {
        List<String> calls = frame(3, 12);
        // Level code 12 loads map_level_1_3 and logs the page Level: 1.3. Code 9998 replays that
        // level, while 9999 moves on to code 13 and map_level_1_4.
        assertEquals("GameEngineInitFirstStep(" + apk + ", assets/levels/map_level_1_3.map, 12)", calls.get(0));
        List<String> pages = GoogleAnalyticsTracker.getInstance().getPageViews();
        assertEquals("Level: 1.3", pages.get(pages.size() - 1));
        // A level start leaves the status at 54.
        assertEquals(54, renderer.getGameCurrentStatus());

        assertEquals("GameEngineInitFirstStep(" + apk + ", assets/levels/map_level_1_3.map, 12)", frame(3, 9998).get(0));
        assertEquals("GameEngineInitFirstStep(" + apk + ", assets/levels/map_level_1_4.map, 13)", frame(3, 9999).get(0));
        pages = GoogleAnalyticsTracker.getInstance().getPageViews();
        assertEquals("Level: 1.4", pages.get(pages.size() - 1));
    }

    @Test
    public void levelProgressIsStoredOnceAndListedByChapter() {
        // Both class 4 messages report level 4, yet the level table holds one row for chapter 1,
        // so a repeated result is stored once. Class 5 then reports 4 for code 301 and 1 for code
        // 302.
        assertEquals(Arrays.asList("SetChapterLastLevelAchieved(4)", "SetChapterLastLevelAchieved(4)"),
                frame(3, 12, 4, 0, 4, 0).subList(1, 3));
        assertEquals(1, activity.getLevelDatabase().getLastRecordLevel(1).getCount());
        assertEquals(Arrays.asList("SetChapterLastLevelAchieved(4)"), frame(5, 301).subList(0, 1));
        assertEquals(Arrays.asList("SetChapterLastLevelAchieved(1)"), frame(5, 302).subList(0, 1));
    }

    @Test
    public void socialCodesOpenTheirPageInTheBrowser() {
        // Of the four codes, the first three open one browser page each, in order, and the fourth
        // opens nothing, which the final null check shows.
        frame(7, 60100, 7, 60101, 7, 60102, 7, 60000);
        for (String host : new String[] {"play.google.com", "mobile.twitter.com", "m.facebook.com"}) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(host, intent.getData().getHost());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vibrationFollowsTheSetting() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Class 8 code 70001 vibrates for 100 ms. After idling past that time, class 10 code 6002
        // turns vibration off, so the same code then leaves the vibrator still.
        frame(8, 70001);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        frame(10, 6002, 8, 70001);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void settingsAreSavedAppliedAndReadBackAtTheNextStart() throws Exception {
        // Classes 9, 10 and 11 set volume, vibration and graphics. Settings writes these to its
        // file as three lines, read back here as 3 0 3, and the music volume drops to 0.3 at once.
        frame(9, 5004, 10, 6002, 11, 3);
        try (BufferedReader saved = new BufferedReader(new InputStreamReader(
                new AndroidFileIO(app.getAssets()).readFile(Settings.file)))) {
            assertEquals("3 0 3", saved.lines().collect(Collectors.joining(" ")));
        }
        assertEquals(0.3f, HostMediaPlayer.last.getLeftVolume(), 0.0001f);

        controller.pause().stop().destroy();
        ShadowNatives.reset();
        // launchMain resets the static Settings fields, so the values seen after this restart can
        // only come from the saved file: SetSettings, the menu music volume and the effect volume.
        startGame();
        assertEquals("SetSettings(3, 5004, 6002)", ShadowNatives.calls().get(0));
        assertEquals("music_1.ogg", musicPlaying());
        assertEquals(0.3f, HostMediaPlayer.last.getLeftVolume(), 0.0001f);
        frame(1, 60003);
        assertEquals(0.3f, HostSoundPool.last.getPathPlaybacks("go_live.mp3").get(0).leftVolume, 0.0001f);
    }

    @Test
    public void raceMusicPlaysEachGameTrackOncePerRound() {
        assertEquals("music_1.ogg", musicPlaying());
        assertEquals(1.0f, HostMediaPlayer.last.getLeftVolume(), 0);
        HostMediaPlayer menuMusic = HostMediaPlayer.last;
        frame(3, 10, 2, 50);
        // The menu player is released once a race starts. Four rounds must play music_2 to music_5
        // once each, a fifth round repeats the first round's track, and status 13 returns to
        // music_1.
        assertEquals(ShadowMediaPlayer.State.END, menuMusic.getState());
        List<String> tracks = new ArrayList<>(Arrays.asList(musicPlaying()));
        for (int level = 1; level < 4; level++) {
            frame(3, 9999, 2, 50);
            tracks.add(musicPlaying());
        }
        assertEquals(new HashSet<>(Arrays.asList("music_2.ogg", "music_3.ogg", "music_4.ogg", "music_5.ogg")),
                new HashSet<>(tracks));
        frame(3, 9999, 2, 50);
        assertEquals(tracks.get(0), musicPlaying());
        frame(2, 13);
        assertEquals("music_1.ogg", musicPlaying());
    }
}
