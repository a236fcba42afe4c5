package org.dratalix.racegame.gameactivity;

import android.database.Cursor;

import synevex.jni.Natives;

import org.dratalix.framework.Sound;

/***********************************************************************************************
 * PATRIA GAME ENGINE
 * FILE: JNIGameClass.java
 * Patria Game Engine Java Class
 */
public class JNIGameClass {
	
	/*****************************************
	 * BASIC FUNCTIONS
	 *****************************************/
	
	/**
	 * CLASS_PLAY_SOUND
	 * Function that plays a sound effect
	 * @param sound_clip_id The id of the sound effect
	 */
	public static void Class_Play_Sound(final int sound_clip_id) {
		
		// A null clip means the id has no sound, and nothing is played.
		Sound IDSoundClip = GameActions.getSoundEngine(sound_clip_id);
		
		if (IDSoundClip != null) {
			Assets.playSound(IDSoundClip);
		}
	}
	
	/**
	 * CLASS_START_LEVEL
	 * Function that sets the game mode to a specific level
	 * @param level_code The original level code
	 * @param chapter_level The current chapter level code
	 * @param current_MA The main activity
	 * @return The started game level
	 */
	public static int Class_Start_Level(final int level_code, final int chapter_level, final MainActivity current_MA) {
		// The engine is started with the translated level, and that value is returned instead of
		// level_code.
		int NewLevel = GameActions.getLevelToStart(level_code, chapter_level);
		Natives.GameEngineInitFirstStep(current_MA.getCurrentAPK(), GameActions.getStartLevelEngine(NewLevel), NewLevel);
		return NewLevel;
	}
	
	/**
	 * CLASS_PLAYER_ACHIEVEMENT
	 * Function that records a player achievement
	 * @param level_code The original level code
	 * @param chapter_level The current chapter level code
	 * @param current_MA The main activity
	 */
	public static void Class_Player_Achievement(final int level_code, final int chapter_level, final MainActivity current_MA) {
		// Reads the code one above the finished level. Because chapter codes are consecutive,
		// LEVEL_1_1 (10) gives LEVEL_1_2 (11).
		int[] current_chapter_level = GameActions.getNumberChapterLevel(chapter_level+1);
		
		// The record is inserted only when missing, so finishing a level again adds no duplicate
		// row.
		if (!(current_MA.getLevelDatabase().existsRecordLevel(current_chapter_level[0], current_chapter_level[1]))) {
			current_MA.getLevelDatabase().insertRecordLevel(current_MA.getLevelDatabase().getWritableDatabase(), current_chapter_level[0], current_chapter_level[1]);
		}
		
		Natives.SetChapterLastLevelAchieved(current_chapter_level[1]);
	}
	
	/**
	 * CLASS_PLAYER_MISSIONS_LISTING
	 * Function that passes the last level achieved in a chapter to the engine
	 * @param level_code The original level code
	 * @param current_MA The main activity
	 */
	public static void Class_Player_Missions_Listing(final int level_code, final MainActivity current_MA) {
		Cursor cursor = current_MA.getLevelDatabase().getLastRecordLevel(GameActions.getNumberChapter(level_code));
		
		// Stays 1 if the chapter has no record.
		int CurrentLevel = 1;
		try {
		    // The loop leaves column 2 of the last row as the result.
		    while (cursor.moveToNext()) {
		    	CurrentLevel = cursor.getInt(2);
		    }
		} finally {
		    // The cursor is closed even if reading a row throws.
		    cursor.close();
		}
		
		Natives.SetChapterLastLevelAchieved(CurrentLevel);
	}
	
	/**
	 * CLASS_GAME_STATUS_CHANGED
	 * Function that changes the game's status
	 * @param level_code The original level code
	 * @param current_MA The main activity
	 * @param current_MR The main renderer
	 */
	public static void Class_Game_Status_Changed(final int level_code, final MainActivity current_MA, final MainRenderer current_MR) {
		// Codes without a case are ignored.
		switch (level_code) {
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3:
				current_MR.setGameCurrentStatus(GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3);
				current_MR.playMusic();
				current_MA.runOnUiThread(new Runnable() {
					public void run() {
					}
				});
				break;
			
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME:
				current_MR.setGameCurrentStatus(GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME);
				// The exit status is set before finish(), so the renderer sees it first.
				current_MA.finish();
				break;
				
			 case GameConstantsHeader.PATRIA_MESSAGE_CLASS_GAME_STATUS_CHANGED:
				current_MR.setGamePreStatus(GameConstantsHeader.PATRIA_MESSAGE_CLASS_GAME_STATUS_CHANGED);
	    		current_MA.runOnUiThread(new Runnable() {
	    			public void run() {
	    				synchronized (this) {
	    				}
	    			}
	    		});
	    		break;
	    		
			 case GameConstantsHeader.PATRIA_MESSAGE_CLASS_START_LEVEL:
				 current_MR.setGamePreStatus(GameConstantsHeader.PATRIA_MESSAGE_CLASS_START_LEVEL);
		    	 current_MA.runOnUiThread(new Runnable() {
		    		 public void run() {
		    			 synchronized (this) {
		    			 }
		    		 }
		    	 });
		    	 break;
		    	 
			 case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING:
				 current_MR.setGameCurrentStatus(GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING);
				 current_MR.playMusic();
		    	 current_MA.runOnUiThread(new Runnable() {
		    		 public void run() {
		    		 }
		    	 });
		    	 break;
		}
	}
	
	/**
	 * CLASS_BACK_TO_MENU
	 * Function that comes back to the default menu
	 * @param current_MR The main renderer
	 * @param level_code The original level code
	 * @param current_MA The main activity
	 */
	public static void Class_Back_To_Menu(final MainRenderer current_MR, final int level_code, final MainActivity current_MA) {
		int[] current_chapter_level = GameActions.getNumberChapterLevel(level_code);
		// Refreshes the last achieved level before switching to the menu status, so the menu shows
		// current progress. The listing takes the chapter code (301 to 303), not its number.
		Class_Player_Missions_Listing(GameActions.LEVEL_DATA_CHAPTER_1 - 1 + current_chapter_level[0], current_MA);
		
		current_MR.setGameCurrentStatus(GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3);
	}
	
	/*****************************************
	 * BASIC FUNCTIONS
	 *****************************************/
	
	/**
	 * CLASS_OPEN_SOCIAL
	 * Function that opens the social webpage
	 * @param level_code
	 * @param current_MA The main activity
	 */
	public static void Class_Open_Social(final int level_code, final MainActivity current_MA) {
		String level_code_result = GameActions.OpenWebLink(level_code);
		if (level_code_result != "") {
			current_MA.openWebLink(level_code_result);
		}
	}
	
	/**
	 * CLASS_PLAY_VIBRO
	 * Function that plays a vibration effect
	 * @param level_code
	 * @param current_MA The main activity
	 */
	public static void Class_Patria_Message_Class_Play_Vibro(final int level_code, final MainActivity current_MA) {
		// Only vibrates when the vibration setting is 1 and the device has a vibrator.
		if ((Settings.vibrationLevel == 1) && (current_MA.hasVibrator())) {
			int mmsVibration = GameActions.getVibrationType(level_code);
			// A duration of zero or less produces no vibration.
			if (mmsVibration > 0) {
				current_MA.getVibrator().vibrate(mmsVibration);
			}
		}
	}
	
	/**
	 * CLASS_SETTING_AUDIO
	 * Function that defines the audio settings
	 * @param level_code
	 * @param current_MA The main activity
	 */
	public static void Class_Patria_Message_Class_Setting_Audio(final int level_code, final MainActivity current_MA) {
		int NewAudioLevel = GameActions.getAudioVolumeSetting(level_code);
		
		// The saved setting is the volume step. The actual volume is derived from it below.
		Settings.soundVolume = NewAudioLevel;
		Settings.save(current_MA.getFileIO());
		
		Assets.soundVolume = GameActions.getAudioVolume(NewAudioLevel);
		// The new volume takes effect on background music immediately, not only after a restart.
		Assets.music_background.setVolume(Assets.soundVolume);
	}
	
	/**
	 * CLASS_SETTING_LOD
	 * Function that defines the LOD settings
	 * @param level_code
	 * @param current_MA The main activity
	 */
	public static void Class_Patria_Message_Class_Setting_Lod(final int level_code, final MainActivity current_MA) {
		Settings.graphicLevel = level_code;
		Settings.save(current_MA.getFileIO());
	}
	
	/**
	 * CLASS_SETTING_VIBRO
	 * Function that defines the vibration settings
	 * @param level_code
	 * @param current_MA The main activity
	 */
	public static void Class_Patria_Message_Class_Setting_Vibro(final int level_code, final MainActivity current_MA) {
		// The menu code (6001 or 6002) is converted before it is stored, and Class_Play_Vibro
		// compares the stored value with 1.
		Settings.vibrationLevel = GameActions.getVibrationSetting(level_code);
		Settings.save(current_MA.getFileIO());
	}
}
