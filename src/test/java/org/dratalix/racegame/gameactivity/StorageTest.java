/*
 * Robolectric tests for storage. Settings are saved to and loaded from a file through an
 * AndroidFileIO built on the app's assets. DBGameLevel keeps the levels reached for each chapter
 * in SQLite. AndroidAudio fails loudly on clips it cannot open. Each test sets its own starting
 * values first, so it can tell what the code under test changed.
 */
package org.dratalix.racegame.gameactivity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.OutputStream;

import org.dratalix.framework.FileIO;
import org.dratalix.framework.impl.AndroidAudio;
import org.dratalix.framework.impl.AndroidFileIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings file, the level database and the clips in the assets. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * Settings.load and Settings.save do all their file access through this FileIO.
     */
    private final FileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication().getAssets());

    /**
     * The Settings fields are static and outlive a single test, so each check presets them to
     * values that load would visibly overwrite.
     */
    private static void setSettings(int sound, int vibration, int graphic) {
        Settings.soundVolume = sound;
        Settings.vibrationLevel = vibration;
        Settings.graphicLevel = graphic;
    }

    @Test
    public void settingsRoundTripAndKeepDefaultsForAMissingOrShortFile() throws Exception {
        setSettings(10, 1, 1);
        // No settings file exists yet, so load leaves the preset 10, 1, 1 unchanged.
        Settings.load(files);
        assertArrayEquals(new int[] {10, 1, 1}, new int[] {Settings.soundVolume, Settings.vibrationLevel, Settings.graphicLevel});

        setSettings(3, 0, 2);
        Settings.save(files);
        setSettings(10, 1, 1);
        Settings.load(files);
        assertArrayEquals(new int[] {3, 0, 2}, new int[] {Settings.soundVolume, Settings.vibrationLevel, Settings.graphicLevel});

        // A file holding only the first value gives sound 7 and keeps the presets for the two
        // missing fields.
        try (OutputStream out = files.writeFile(Settings.file)) {
            out.write("7\n".getBytes());
        }
        setSettings(10, 1, 1);
        Settings.load(files);
        assertArrayEquals(new int[] {7, 1, 1}, new int[] {Settings.soundVolume, Settings.vibrationLevel, Settings.graphicLevel});
    }

    @Test
    public void levelDatabaseStoresLevelsAndGivesTheChaptersHighest() {
        DBGameLevel levels = new DBGameLevel(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = levels.getWritableDatabase();
        assertFalse(levels.existsRecordLevel(1, 3));
        levels.insertRecordLevel(db, 1, 3);
        levels.insertRecordLevel(db, 1, 7);
        levels.insertRecordLevel(db, 1, 5);
        levels.insertRecordLevel(db, 2, 9);
        assertTrue(levels.existsRecordLevel(1, 3));
        // The match needs both chapter and level: level 3 exists only in chapter 1, so chapter 2
        // gives false.
        assertFalse(levels.existsRecordLevel(2, 3));

        try (Cursor chapter1 = levels.getLastRecordLevel(1)) {
            assertTrue(chapter1.moveToLast());
            // Levels went in as 3, 7, 5, yet the last row holds 7, so the result follows the level
            // number rather than insertion order.
            assertEquals(7, chapter1.getInt(2));
        }
        try (Cursor chapter3 = levels.getLastRecordLevel(3)) {
            // A chapter with no rows gives an empty cursor rather than null.
            assertEquals(0, chapter3.getCount());
        }
        levels.close();
    }

    @Test
    public void aClipThatCannotBeOpenedFailsNamingTheFile() {
        AndroidAudio audio = new AndroidAudio(Robolectric.buildActivity(Activity.class).get());
        try {
            audio.newMusic("music/missing.ogg");
            // fail throws an AssertionError, which the RuntimeException catch does not swallow, so
            // the test fails if no exception is thrown.
            fail();
        } catch (RuntimeException e) {
            // The message has to name the path, which is how a missing asset shows up in a log.
            assertTrue(e.getMessage().contains("music/missing.ogg"));
        }
        try {
            audio.newSound("sounds/missing.mp3");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("sounds/missing.mp3"));
        }
    }
}
