/*
 * Contract through which game code reaches audio, file streams, the level database, vibration and
 * the opening of a web link.
 */
package org.dratalix.framework;

import android.os.Vibrator;

import org.dratalix.racegame.gameactivity.DBGameLevel;

public interface Game {
    public Audio getAudio();

    public FileIO getFileIO();

    public DBGameLevel getLevelDatabase();

    public String getCurrentAPK();

    public Vibrator getVibrator();

    public boolean hasVibrator();

    public void openWebLink(String WebLink);
}
