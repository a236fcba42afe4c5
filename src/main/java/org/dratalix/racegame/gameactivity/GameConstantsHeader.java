/*
 * Defines the integer codes that JNIGameClass dispatches on and hands to its handlers: message
 * classes, level and chapter codes, status values, sound, vibration and social ids, and setting
 * codes. Each is a static final int, so javac copies its value into every class that uses it, and
 * changing one means recompiling those classes; this also lets them serve as switch case labels.
 * Values are unique only within a group, so what a number means depends on which handler receives
 * it.
 */
package org.dratalix.racegame.gameactivity;

/***********************************************************************************************
 * PATRIA GAME ENGINE
 * FILE: GameConstantsHeader.java
 * Patria Game Engine Constants
 */
public class GameConstantsHeader {

	/**
	 * Message class codes 0 to 11; JNIGameClass has a method named after each class from 1 to 11.
	 * Codes 2 and 3 also appear as case labels in its status-change switch, where they only set
	 * the renderer's pre-status.
	 */
	public static final int PATRIA_MESSAGE_CLASS_NO_MESSAGE								= 0;
	public static final int PATRIA_MESSAGE_CLASS_PLAY_SOUND								= 1;
	public static final int PATRIA_MESSAGE_CLASS_GAME_STATUS_CHANGED					= 2;
	public static final int PATRIA_MESSAGE_CLASS_START_LEVEL							= 3;
	public static final int PATRIA_MESSAGE_CLASS_PLAYER_ACHIEVEMENT						= 4;
	public static final int PATRIA_MESSAGE_CLASS_PLAYER_MISSIONS_LISTING				= 5;
	public static final int PATRIA_MESSAGE_CLASS_BACK_TO_MENU							= 6;
	public static final int PATRIA_MESSAGE_CLASS_OPEN_SOCIAL							= 7;
	public static final int PATRIA_MESSAGE_CLASS_PLAY_VIBRO								= 8;
	public static final int PATRIA_MESSAGE_CLASS_SETTING_AUDIO							= 9;
	public static final int PATRIA_MESSAGE_CLASS_SETTING_VIBRO							= 10;
	public static final int PATRIA_MESSAGE_CLASS_SETTING_LOD							= 11;
	
	/**
	 * Tutorial codes sit above every chapter level code, so the two ranges cannot overlap.
	 */
	public static final int PATRIA_MESSAGE_LEVEL_TUTORIAL_1								= 1001;
	public static final int PATRIA_MESSAGE_LEVEL_TUTORIAL_2								= 1002;
	public static final int PATRIA_MESSAGE_LEVEL_TUTORIAL_3								= 1003;
	public static final int PATRIA_MESSAGE_LEVEL_TUTORIAL_4								= 1004;
	/**
	 * Chapter 1 level n is 9 + n, running 10 to 29; for example 1_5 is 14. The values 10, 11 and
	 * 13 also serve as menu status codes below.
	 */
	public static final int PATRIA_MESSAGE_LEVEL_1_1									= 10;
	public static final int PATRIA_MESSAGE_LEVEL_1_2									= 11;
	public static final int PATRIA_MESSAGE_LEVEL_1_3									= 12;
	public static final int PATRIA_MESSAGE_LEVEL_1_4									= 13;
	public static final int PATRIA_MESSAGE_LEVEL_1_5									= 14;
	public static final int PATRIA_MESSAGE_LEVEL_1_6									= 15;
	public static final int PATRIA_MESSAGE_LEVEL_1_7									= 16;
	public static final int PATRIA_MESSAGE_LEVEL_1_8									= 17;
	public static final int PATRIA_MESSAGE_LEVEL_1_9									= 18;
	public static final int PATRIA_MESSAGE_LEVEL_1_10									= 19;
	public static final int PATRIA_MESSAGE_LEVEL_1_11									= 20;
	public static final int PATRIA_MESSAGE_LEVEL_1_12									= 21;
	public static final int PATRIA_MESSAGE_LEVEL_1_13									= 22;
	public static final int PATRIA_MESSAGE_LEVEL_1_14									= 23;
	public static final int PATRIA_MESSAGE_LEVEL_1_15									= 24;
	public static final int PATRIA_MESSAGE_LEVEL_1_16									= 25;
	public static final int PATRIA_MESSAGE_LEVEL_1_17									= 26;
	public static final int PATRIA_MESSAGE_LEVEL_1_18									= 27;
	public static final int PATRIA_MESSAGE_LEVEL_1_19									= 28;
	public static final int PATRIA_MESSAGE_LEVEL_1_20									= 29;
	/**
	 * Chapter 2 level n is 99 + n, so 2_1 is 100 and 2_10 is 109.
	 */
	public static final int PATRIA_MESSAGE_LEVEL_2_1									= 100;
	public static final int PATRIA_MESSAGE_LEVEL_2_2									= 101;
	public static final int PATRIA_MESSAGE_LEVEL_2_3									= 102;
	public static final int PATRIA_MESSAGE_LEVEL_2_4									= 103;
	public static final int PATRIA_MESSAGE_LEVEL_2_5									= 104;
	public static final int PATRIA_MESSAGE_LEVEL_2_6									= 105;
	public static final int PATRIA_MESSAGE_LEVEL_2_7									= 106;
	public static final int PATRIA_MESSAGE_LEVEL_2_8									= 107;
	public static final int PATRIA_MESSAGE_LEVEL_2_9									= 108;
	public static final int PATRIA_MESSAGE_LEVEL_2_10									= 109;
	/**
	 * Chapter 3 level n is 199 + n, so 3_4 is 203.
	 */
	public static final int PATRIA_MESSAGE_LEVEL_3_1									= 200;
	public static final int PATRIA_MESSAGE_LEVEL_3_2									= 201;
	public static final int PATRIA_MESSAGE_LEVEL_3_3									= 202;
	public static final int PATRIA_MESSAGE_LEVEL_3_4									= 203;
	public static final int PATRIA_MESSAGE_LEVEL_3_5									= 204;
	public static final int PATRIA_MESSAGE_LEVEL_3_6									= 205;
	public static final int PATRIA_MESSAGE_LEVEL_3_7									= 206;
	public static final int PATRIA_MESSAGE_LEVEL_3_8									= 207;
	public static final int PATRIA_MESSAGE_LEVEL_3_9									= 208;
	public static final int PATRIA_MESSAGE_LEVEL_3_10									= 209;
	
	/**
	 * Class_Back_To_Menu rebuilds one of these chapter codes from a chapter number before it
	 * requests that chapter's progress listing.
	 */
	public static final int PATRIA_MESSAGE_CHAPTER_1                                    = 301;
	public static final int PATRIA_MESSAGE_CHAPTER_2                                    = 302;
	public static final int PATRIA_MESSAGE_CHAPTER_3                                    = 303;
	
	/**
	 * The status-change switch finishes the activity on EXIT_GAME and starts the music on
	 * MENU_LEVEL3, which Class_Back_To_Menu also sets.
	 */
	public static final int PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME						= 99;
	public static final int PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL1					= 10;
	public static final int PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL2					= 11;
	public static final int PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3					= 13;
	
	/**
	 * Both lie outside every level and chapter range above, so neither equals a level or chapter
	 * code.
	 */
	public static final int PATRIA_MESSAGE_LEVEL_LAST_LEVEL								= 9998;
	public static final int PATRIA_MESSAGE_LEVEL_NEXT_LEVEL								= 9999;
	
	/**
	 * Of these, the status-change switch handles only RUNNING: it sets that status on the renderer
	 * and starts the music.
	 */
	public static final int PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING					= 50;
	public static final int PATRIA_MESSAGE_GLOBAL_GAME_STATUS_READY						= 51;
	public static final int PATRIA_MESSAGE_GLOBAL_GAME_STATUS_PAUSED					= 52;
	public static final int PATRIA_MESSAGE_GLOBAL_GAME_STATUS_EXIT_LEVEL				= 53;
	public static final int PATRIA_MESSAGE_GLOBAL_GAME_STATUS_LOADING					= 54;
	
	/**
	 * Sound ids for Class_Play_Sound, which plays nothing when GameActions finds no clip for the
	 * id.
	 */
	public static final int PATRIA_MESSAGE_SOUND_COUNTER_STARTGAME_1                    = 60000;
	public static final int PATRIA_MESSAGE_SOUND_COUNTER_STARTGAME_2                    = 60001;
	public static final int PATRIA_MESSAGE_SOUND_COUNTER_STARTGAME_3                    = 60002;
	public static final int PATRIA_MESSAGE_SOUND_COUNTER_STARTGAME_GO                   = 60003;
	
	public static final int PATRIA_MESSAGE_SOUND_GAME_COLLISION_BOX						= 60100;
	public static final int PATRIA_MESSAGE_SOUND_GAME_COLLISION_BORDER					= 60101;
	public static final int PATRIA_MESSAGE_SOUND_GAME_COLLISION_WRECK					= 60102;
	
	public static final int PATRIA_MESSAGE_SOUND_GAME_POWERUP_SHIELD                    = 60110;
	public static final int PATRIA_MESSAGE_SOUND_GAME_POWERUP_JUMP                    	= 60111;
	public static final int PATRIA_MESSAGE_SOUND_GAME_POWERUP_LIFE                    	= 60112;
	
	/**
	 * The vibration handler vibrates only when Settings.vibrationLevel is 1, the device has a
	 * vibrator and GameActions maps the id to more than 0 ms.
	 */
	public static final int PATRIA_MESSAGE_VIBRO_GAME_BOX_COLLISION						= 70001;
	
	/**
	 * These repeat 60100 to 60102 from the collision sounds. They are told apart only by the
	 * handler that receives them, Class_Open_Social rather than Class_Play_Sound.
	 */
	public static final int PATRIA_MESSAGE_OPEN_SOCIAL_FACEBOOK							= 60100;
	public static final int PATRIA_MESSAGE_OPEN_SOCIAL_TWITTER							= 60101;
	public static final int PATRIA_MESSAGE_OPEN_SOCIAL_GOOGLE							= 60102;
	
	/**
	 * The vibration setting handler converts these through GameActions into
	 * Settings.vibrationLevel and saves the settings at once.
	 */
	public static final int PATRIA_MENU_LEVEL_SETTINGS_VIBRO_ON                         = 6001;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_VIBRO_OFF                        = 6002;
	
	/**
	 * The level-of-detail handler saves the code it receives unchanged into Settings.graphicLevel,
	 * so sending 2 stores 2.
	 */
	public static final int PATRIA_ENGINE_LOD_HIGH										= 1;
	public static final int PATRIA_ENGINE_LOD_MEDIUM									= 2;
	public static final int PATRIA_ENGINE_LOD_LOW										= 3;
	public static final int PATRIA_ENGINE_LOD_UNDEF										= 4;
	
	/**
	 * Audio level n is 5001 + n for n from 0 to 10, so LEVEL3 is 5004. The audio handler converts
	 * the code through GameActions, saves it and sets the background music volume at once.
	 */
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL0                     = 5001;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL1                     = 5002;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL2                     = 5003;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL3                     = 5004;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL4                     = 5005;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL5                     = 5006;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL6                     = 5007;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL7                     = 5008;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL8                     = 5009;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL9                     = 5010;
	public static final int PATRIA_MENU_LEVEL_SETTINGS_AUDIO_LEVEL10                    = 5011;
}
