/*
 * Plain unit checks, without Robolectric, of the static code lookups in GameActions. They cover
 * level codes to chapter and level, which level a start message loads, volume and vibration codes
 * to settings and back, and the sound and link lookups. Each method is also given a code outside
 * its table to pin down its fallback.
 */
package org.dratalix.racegame.gameactivity;

import static org.junit.Assert.*;

import org.junit.Test;

/** The code lookups the message handlers rest on, each with its default for an unknown code. */
public class GameActionsTest {
    @Test
    public void levelCodesMapToChapterAndLevel() {
        // Code 29 gives chapter 1 level 20 and 209 gives chapter 3 level 10, while 30 falls
        // outside the table and gives 0, 0.
        assertArrayEquals(new int[] {1, 20}, GameActions.getNumberChapterLevel(29));
        assertArrayEquals(new int[] {3, 10}, GameActions.getNumberChapterLevel(209));
        assertArrayEquals(new int[] {0, 0}, GameActions.getNumberChapterLevel(30));
        assertEquals(3, GameActions.getNumberChapter(303));
        assertEquals(1, GameActions.getNumberChapter(2));
        assertNull(GameActions.getStartLevelEngine(100));
    }

    @Test
    public void levelToStartReplaysOrAdvances() {
        // NEW_GAME replays the given level and GET_DB_LAST_RECORD_LEVEL starts the one after it;
        // any other value is taken as the level itself.
        assertEquals(12, GameActions.getLevelToStart(GameActions.NEW_GAME, 12));
        assertEquals(13, GameActions.getLevelToStart(GameActions.GET_DB_LAST_RECORD_LEVEL, 12));
        assertEquals(15, GameActions.getLevelToStart(15, 12));
    }

    @Test
    public void volumeCodesConvertBothWays() {
        assertEquals(3, GameActions.getAudioVolumeSetting(5004));
        assertEquals(10, GameActions.getAudioVolumeSetting(6001));
        assertEquals(5004, GameActions.getConvertedAudioVolumeSetting(3));
        assertEquals(5011, GameActions.getConvertedAudioVolumeSetting(11));
        assertEquals(0.7f, GameActions.getAudioVolume(7), 0);
        // A negative setting falls back to full volume.
        assertEquals(1.0f, GameActions.getAudioVolume(-1), 0);
    }

    @Test
    public void vibrationCodesConvertBothWays() {
        assertEquals(6001, GameActions.getConvertedVibrationSetting(1));
        assertEquals(6002, GameActions.getConvertedVibrationSetting(0));
        assertEquals(0, GameActions.getConvertedVibrationSetting(2));
        assertEquals(1, GameActions.getVibrationSetting(6001));
        assertEquals(0, GameActions.getVibrationSetting(6002));
        // A code that is not a vibration code reads as off.
        assertEquals(0, GameActions.getVibrationSetting(1));
        assertEquals(100, GameActions.getVibrationType(70001));
        assertEquals(0, GameActions.getVibrationType(70002));
    }

    @Test
    public void unknownSoundsAndLinksGiveNothing() {
        assertNull(GameActions.getSoundEngine(60100));
        assertEquals("", GameActions.OpenWebLink(60110));
    }
}
