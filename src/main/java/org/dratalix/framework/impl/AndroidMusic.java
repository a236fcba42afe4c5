/*
 * Wraps one MediaPlayer that plays a slice of the package's assets, and tracks whether it is
 * prepared, because MediaPlayer must be prepared before start and again after stop. The
 * constructor prepares synchronously, and play prepares only when stop has cleared the flag.
 * isStopped reports that flag, so a paused track does not count as stopped.
 */
package org.dratalix.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import org.dratalix.framework.Music;

/**
 * A MediaPlayer over an asset. It is prepared once; after stop it is prepared again on the next
 * play.
 */
public class AndroidMusic implements Music {
    private final MediaPlayer mediaPlayer;
    private volatile boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
        } finally {
            // The descriptor is closed in every case, including when setDataSource or prepare
            // throws.
            assetDescriptor.close();
        }
    }

    @Override
    public void play() {
        // Returning early keeps a second play call from restarting a track that is already
        // running.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music");
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        // Clearing the flag makes the next play call prepare again before start.
        isPrepared = false;
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void dispose() {
        // After release the player cannot be used again, so this object is finished once dispose
        // returns.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
