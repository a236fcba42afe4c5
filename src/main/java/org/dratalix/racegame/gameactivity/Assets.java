/*
 * Keeps the game's sound effects, level map paths and music paths in static fields that start null
 * and are filled by load, so load has to run before GameActions looks any of them up. load first
 * sets the shared effect volume, then creates seven Sound objects through the game's Audio, then
 * stores fixed path strings. playSound applies that one volume to whatever effect it is given, and
 * dispose releases the background music and clears the count-down voices.
 */
package org.dratalix.racegame.gameactivity;

import org.dratalix.framework.Music;
import org.dratalix.framework.Sound;

public class Assets {
    //LEVELS FILES
    //Chapter 1
    public static String mapLevel1_1;
    public static String mapLevel1_2;
    public static String mapLevel1_3;
    public static String mapLevel1_4;
    public static String mapLevel1_5;
    public static String mapLevel1_6;
    public static String mapLevel1_7;
    public static String mapLevel1_8;
    public static String mapLevel1_9;
    public static String mapLevel1_10;
    public static String mapLevel1_11;
    public static String mapLevel1_12;
    public static String mapLevel1_13;
    public static String mapLevel1_14;
    public static String mapLevel1_15;
    public static String mapLevel1_16;
    public static String mapLevel1_17;
    public static String mapLevel1_18;
    public static String mapLevel1_19;
    public static String mapLevel1_20;
    //Sound FX CountDown
    public static Sound voice_one;
    public static Sound voice_two;
    public static Sound voice_three;
    public static Sound voice_go;
    //Player voices
    public static Sound voice_energy;
    public static Sound voice_jump;
    public static Sound voice_shield;
    //MUSIC BACKGROUND
    public static Music music_background;
    public static String music1;
    public static String music2;
    public static String music3;
    public static String music4;
    public static String music5;
	/**
	 * Effect volume in the 0.0 to 1.0 range, set in load; a saved level of 7, for example, becomes
	 * 0.7f.
	 */
	public static float soundVolume;
	
	/**
	 * Calling load again replaces every sound reference with a newly created Sound and recomputes
	 * the volume from Settings.soundVolume.
	 */
	public static void load(MainActivity game){
		
		//INIT SOUND VOLUME
		soundVolume=GameActions.getAudioVolume(Settings.soundVolume);
		
        //SOUNDS
        Assets.voice_one = game.getAudio().newSound("sounds/one_live.mp3");
        Assets.voice_two = game.getAudio().newSound("sounds/two_live.mp3");
        Assets.voice_three = game.getAudio().newSound("sounds/three_live.mp3");
        Assets.voice_go = game.getAudio().newSound("sounds/go_live.mp3");
        Assets.voice_energy = game.getAudio().newSound("sounds/energy_live.mp3");
        Assets.voice_jump = game.getAudio().newSound("sounds/jump_live.mp3");
        Assets.voice_shield = game.getAudio().newSound("sounds/shield_live.mp3");
        //LEVELS
        //Chapter 1
        Assets.mapLevel1_1 = "assets/levels/map_level_1_1.map";
        // Only chapter 1 has map paths; getStartLevelEngine maps level codes 10 to 29 one-to-one
        // onto these twenty fields.
        Assets.mapLevel1_2 = "assets/levels/map_level_1_2.map";
        Assets.mapLevel1_3 = "assets/levels/map_level_1_3.map";
        Assets.mapLevel1_4 = "assets/levels/map_level_1_4.map";
        Assets.mapLevel1_5 = "assets/levels/map_level_1_5.map";
        Assets.mapLevel1_6 = "assets/levels/map_level_1_6.map";
        Assets.mapLevel1_7 = "assets/levels/map_level_1_7.map";
        Assets.mapLevel1_8 = "assets/levels/map_level_1_8.map";
        Assets.mapLevel1_9 = "assets/levels/map_level_1_9.map";
        Assets.mapLevel1_10 = "assets/levels/map_level_1_10.map";
        Assets.mapLevel1_11 = "assets/levels/map_level_1_11.map";
        Assets.mapLevel1_12 = "assets/levels/map_level_1_12.map";
        Assets.mapLevel1_13 = "assets/levels/map_level_1_13.map";
        Assets.mapLevel1_14 = "assets/levels/map_level_1_14.map";
        Assets.mapLevel1_15 = "assets/levels/map_level_1_15.map";
        Assets.mapLevel1_16 = "assets/levels/map_level_1_16.map";
        Assets.mapLevel1_17 = "assets/levels/map_level_1_17.map";
        Assets.mapLevel1_18 = "assets/levels/map_level_1_18.map";
        Assets.mapLevel1_19 = "assets/levels/map_level_1_19.map";
        Assets.mapLevel1_20 = "assets/levels/map_level_1_20.map";
        //MUSIC BACKGROUND
        Assets.music1 = "music/music_1.ogg";
        // Only track paths are stored here; music_background is left as it was.
        Assets.music2 = "music/music_2.ogg";
        Assets.music3 = "music/music_3.ogg";
        Assets.music4 = "music/music_4.ogg";
        Assets.music5 = "music/music_5.ogg";
    }

    public static void playSound(Sound sound){
    	// sound must not be null, so a null returned by GameActions.getSoundEngine for an unknown
    	// code throws NullPointerException here.
    	sound.play(Assets.soundVolume);
    }
    
    /**
     * Disposes and nulls music_background only when it is set, so a second call skips the music;
     * afterwards the four count-down voice references are cleared while the three player voices
     * stay set.
     */
    public static void dispose(){
    	if (Assets.music_background!=null){
    		Assets.music_background.dispose();
    		Assets.music_background=null;
    	}
    	Assets.voice_three = null;
        Assets.voice_two = null;
        Assets.voice_one = null;
        Assets.voice_go  = null;
    }
}
