package org.dratalix.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import org.dratalix.framework.Audio;
import org.dratalix.framework.Music;
import org.dratalix.framework.Sound;

/**
 * Music streams through MediaPlayer, effects come from one SoundPool; both read the assets.
 */
public class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // The volume keys change the music stream while the game is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public Music newMusic(String filename) {
        try {
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'");
        }
    }

    @Override
    public Sound newSound(String filename) {
        // SoundPool keeps its own copy of the descriptor, so this one is closed at once.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'");
        }
    }
}
