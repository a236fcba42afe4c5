/*
 * Translates between the game's numeric codes and concrete values: level codes to map paths and to
 * chapter and level number pairs, chapter codes to chapter numbers, sound codes to loaded Sound
 * objects, link codes to web addresses, and saved settings levels to and from setting codes and
 * playback volume. Every method is a static switch with a fixed default for unmatched input, but
 * results read from Assets fields stay null until Assets.load has run. Settings go both ways: each
 * getConverted method turns a saved level into a code, and its matching getter turns that code
 * back.
 */
package org.dratalix.racegame.gameactivity;

import org.dratalix.framework.Sound;

/**
 * Each family of codes has its own range: chapters 301 to 303, levels 10 to 29, 100 to 109 and 200
 * to 209, start requests 9998 and 9999, volume 5001 to 5011, vibration settings 6001 and 6002,
 * sounds 60000 to 60003 and 60110 to 60112, links 60100 to 60102 and vibration feedback 70001, so
 * no two constants share a value.
 */
public class GameActions {

    // PROVIDE DATA ACCESS
    // DB VALUE - ==getVALUE==

    public static final int LEVEL_DATA_CHAPTER_1 = 301;
    public static final int LEVEL_DATA_CHAPTER_2 = 302;
    public static final int LEVEL_DATA_CHAPTER_3 = 303;

    /**
     * Chapter 1 level codes run consecutively from 10 to 29, so adding one moves to the next level
     * until the chapter ends.
     */
    public static final int LEVEL_DATA_LVL_1_1 = 10;
    public static final int LEVEL_DATA_LVL_1_2 = 11;
    public static final int LEVEL_DATA_LVL_1_3 = 12;
    public static final int LEVEL_DATA_LVL_1_4 = 13;
    public static final int LEVEL_DATA_LVL_1_5 = 14;
    public static final int LEVEL_DATA_LVL_1_6 = 15;
    public static final int LEVEL_DATA_LVL_1_7 = 16;
    public static final int LEVEL_DATA_LVL_1_8 = 17;
    public static final int LEVEL_DATA_LVL_1_9 = 18;
    public static final int LEVEL_DATA_LVL_1_10 = 19;
    public static final int LEVEL_DATA_LVL_1_11 = 20;
    public static final int LEVEL_DATA_LVL_1_12 = 21;
    public static final int LEVEL_DATA_LVL_1_13 = 22;

    public static final int LEVEL_DATA_LVL_1_14 = 23;
    public static final int LEVEL_DATA_LVL_1_15 = 24;
    public static final int LEVEL_DATA_LVL_1_16 = 25;
    public static final int LEVEL_DATA_LVL_1_17 = 26;
    public static final int LEVEL_DATA_LVL_1_18 = 27;
    public static final int LEVEL_DATA_LVL_1_19 = 28;
    public static final int LEVEL_DATA_LVL_1_20 = 29;

    /**
     * Chapter 2 codes run from 100 to 109, with no map path in getStartLevelEngine.
     */
    public static final int LEVEL_DATA_LVL_2_1 = 100;
    public static final int LEVEL_DATA_LVL_2_2 = 101;
    public static final int LEVEL_DATA_LVL_2_3 = 102;
    public static final int LEVEL_DATA_LVL_2_4 = 103;
    public static final int LEVEL_DATA_LVL_2_5 = 104;
    public static final int LEVEL_DATA_LVL_2_6 = 105;
    public static final int LEVEL_DATA_LVL_2_7 = 106;
    public static final int LEVEL_DATA_LVL_2_8 = 107;
    public static final int LEVEL_DATA_LVL_2_9 = 108;
    public static final int LEVEL_DATA_LVL_2_10 = 109;

    /**
     * Chapter 3 codes run from 200 to 209; like chapter 2, they map to chapter and level pairs but
     * not to map paths.
     */
    public static final int LEVEL_DATA_LVL_3_1 = 200;
    public static final int LEVEL_DATA_LVL_3_2 = 201;
    public static final int LEVEL_DATA_LVL_3_3 = 202;
    public static final int LEVEL_DATA_LVL_3_4 = 203;
    public static final int LEVEL_DATA_LVL_3_5 = 204;
    public static final int LEVEL_DATA_LVL_3_6 = 205;
    public static final int LEVEL_DATA_LVL_3_7 = 206;
    public static final int LEVEL_DATA_LVL_3_8 = 207;
    public static final int LEVEL_DATA_LVL_3_9 = 208;
    public static final int LEVEL_DATA_LVL_3_10 = 209;

    /**
     * Request codes for getLevelToStart, well above every level code, so a real level code passed
     * there is never mistaken for a request.
     */
    public static final int GET_DB_LAST_RECORD_LEVEL = 9999;
    public static final int NEW_GAME = 9998;

    //Web Links
    public static final int LINK_FACEBOOK = 60100;
    /**
     * Link request codes that OpenWebLink resolves to address strings.
     */
    public static final int LINK_TWITTER = 60101;
    public static final int LINK_GOOGLE_PLAY_RATING = 60102;

    //SETTINGS
    //Sound
    public static final int GET_AUDIO_VOLUME_1 = 5001;
    /**
     * Eleven volume codes; code 5001 + n stands for saved level n, from 0 to 10.
     */
    public static final int GET_AUDIO_VOLUME_2 = 5002;
    public static final int GET_AUDIO_VOLUME_3 = 5003;
    public static final int GET_AUDIO_VOLUME_4 = 5004;
    public static final int GET_AUDIO_VOLUME_5 = 5005;
    public static final int GET_AUDIO_VOLUME_6 = 5006;
    public static final int GET_AUDIO_VOLUME_7 = 5007;
    public static final int GET_AUDIO_VOLUME_8 = 5008;
    public static final int GET_AUDIO_VOLUME_9 = 5009;
    public static final int GET_AUDIO_VOLUME_10 = 5010;
    public static final int GET_AUDIO_VOLUME_11 = 5011;
    //Vibration
    public static final int GET_VIBRATION_ON = 6001;
    /**
     * Paired with GET_VIBRATION_ON: getConvertedVibrationSetting maps saved 1 to 6001 and saved 0
     * to 6002.
     */
    public static final int GET_VIBRATION_OFF = 6002;

    //Sound
    public static final int GET_SOUND_1_1 = 60000;
    /**
     * Count-down voice codes 60000 to 60003 map to voice_one, voice_two, voice_three and voice_go
     * in that order.
     */
    public static final int GET_SOUND_1_2 = 60001;
    public static final int GET_SOUND_1_3 = 60002;
    public static final int GET_SOUND_1_4 = 60003;
    /**
     * Player-action sound codes, kept apart from the count-down codes above.
     */
    public static final int GET_SOUND_SHIELD = 60110;
    public static final int GET_SOUND_JUMP = 60111;
    public static final int GET_SOUND_ENERGY = 60112;

    //Vibration
    public static final int GET_VIBRATION_ENERGY = 70001;

	/**
	 * Returns the Assets field for one of seven sound codes, e.g. 60002 gives voice_three; any
	 * other code, or a call before Assets.load, gives null, which Assets.playSound cannot take.
	 */
	public static Sound getSoundEngine(int soundfile){
		Sound soundtoplay=null;
		switch(soundfile){
		case GET_SOUND_1_1:
			soundtoplay=Assets.voice_one;
			break;
		case GET_SOUND_1_2:
			soundtoplay=Assets.voice_two;
			break;
		case GET_SOUND_1_3:
			soundtoplay=Assets.voice_three;
			break;
		case GET_SOUND_1_4:
			soundtoplay=Assets.voice_go;
			break;
		case GET_SOUND_SHIELD:
			soundtoplay=Assets.voice_shield;
			break;
		case GET_SOUND_JUMP:
			soundtoplay=Assets.voice_jump;
			break;
		case GET_SOUND_ENERGY:
			soundtoplay=Assets.voice_energy;
			break;
		}
		return soundtoplay;
	}
    //GET LEVEL TO START
   public static int getLevelToStart(int levCode,int dbLevelCode){
	   // NEW_GAME (9998) returns dbLevelCode unchanged and GET_DB_LAST_RECORD_LEVEL (9999) returns
	   // dbLevelCode + 1; any other levCode is passed through. Example: (9999, 12) gives 13, where
	   // 12 is LEVEL_DATA_LVL_1_3 and 13 is LEVEL_DATA_LVL_1_4; (9999, 29) gives 30, which matches
	   // no level code, so getStartLevelEngine then returns null.
	   switch (levCode) {
	   case NEW_GAME:
		   levCode=dbLevelCode; //START FROM FIRST LEVEL
		   break;
	   case GET_DB_LAST_RECORD_LEVEL:
			levCode=dbLevelCode+1; //START FROM LAST LEVEL CONQUERED + 1
		   break;
	   }
	   return levCode;
   }
    
    // GET MAP FILE TO START
    public static String getStartLevelEngine(int levelCode) {
        // Only the twenty chapter 1 codes, 10 to 29, have a map; every chapter 2 or 3 code and any
        // unknown code leave the result null. The path is read from Assets at call time, so before
        // Assets.load even a valid code returns null.
        String mapToStart = null;
        switch (levelCode) {
            case LEVEL_DATA_LVL_1_1:
                mapToStart = Assets.mapLevel1_1;
                break;
            case LEVEL_DATA_LVL_1_2:
                mapToStart = Assets.mapLevel1_2;
                break;
            case LEVEL_DATA_LVL_1_3:
                mapToStart = Assets.mapLevel1_3;
                break;
            case LEVEL_DATA_LVL_1_4:
                mapToStart = Assets.mapLevel1_4;
                break;
            case LEVEL_DATA_LVL_1_5:
                mapToStart = Assets.mapLevel1_5;
                break;
            case LEVEL_DATA_LVL_1_6:
                mapToStart = Assets.mapLevel1_6;
                break;
            case LEVEL_DATA_LVL_1_7:
                mapToStart = Assets.mapLevel1_7;
                break;
            case LEVEL_DATA_LVL_1_8:
                mapToStart = Assets.mapLevel1_8;
                break;
            case LEVEL_DATA_LVL_1_9:
                mapToStart = Assets.mapLevel1_9;
                break;
            case LEVEL_DATA_LVL_1_10:
                mapToStart = Assets.mapLevel1_10;
                break;
            case LEVEL_DATA_LVL_1_11:
                mapToStart = Assets.mapLevel1_11;
                break;
            case LEVEL_DATA_LVL_1_12:
                mapToStart = Assets.mapLevel1_12;
                break;
            case LEVEL_DATA_LVL_1_13:
                mapToStart = Assets.mapLevel1_13;
                break;
            case LEVEL_DATA_LVL_1_14:
                mapToStart = Assets.mapLevel1_14;
                break;
            case LEVEL_DATA_LVL_1_15:
                mapToStart = Assets.mapLevel1_15;
                break;
            case LEVEL_DATA_LVL_1_16:
                mapToStart = Assets.mapLevel1_16;
                break;
            case LEVEL_DATA_LVL_1_17:
                mapToStart = Assets.mapLevel1_17;
                break;
            case LEVEL_DATA_LVL_1_18:
                mapToStart = Assets.mapLevel1_18;
                break;
            case LEVEL_DATA_LVL_1_19:
                mapToStart = Assets.mapLevel1_19;
                break;
            case LEVEL_DATA_LVL_1_20:
                mapToStart = Assets.mapLevel1_20;
                break;
        }
        return mapToStart;
    }

    //GET CHAPTER CODE
    public static int getNumberChapter(int levCode) {
        // Chapter codes 301, 302 and 303 give 1, 2 and 3; any other input, including a level code,
        // falls back to 1.
        int chapterCode = 1;
        switch (levCode) {
            case LEVEL_DATA_CHAPTER_1:
                chapterCode = 1;
                break;
            case LEVEL_DATA_CHAPTER_2:
                chapterCode = 2;
                break;
            case LEVEL_DATA_CHAPTER_3:
                chapterCode = 3;
                break;
        }
        return chapterCode;
    }

    //GET LEVEL CODE DB
    public static int[] getNumberChapterLevel(int levCode) {
        // Java zero-fills the array, so an unknown code returns {0, 0}; known codes give {chapter,
        // level}, e.g. 103 gives {2, 4}. The order matches the chapter-then-level parameters of
        // DBGameLevel.insertRecordLevel and existsRecordLevel.
        int[] returnArray = new int[2];
        switch (levCode) {
            //Levels Code In Game Map
            case LEVEL_DATA_LVL_1_1:
                returnArray[0] = 1;
                returnArray[1] = 1;
                break;
            case LEVEL_DATA_LVL_1_2:
                returnArray[0] = 1;
                returnArray[1] = 2;
                break;
            case LEVEL_DATA_LVL_1_3:
                returnArray[0] = 1;
                returnArray[1] = 3;
                break;
            case LEVEL_DATA_LVL_1_4:
                returnArray[0] = 1;
                returnArray[1] = 4;
                break;
            case LEVEL_DATA_LVL_1_5:
                returnArray[0] = 1;
                returnArray[1] = 5;
                break;
            case LEVEL_DATA_LVL_1_6:
                returnArray[0] = 1;
                returnArray[1] = 6;
                break;
            case LEVEL_DATA_LVL_1_7:
                returnArray[0] = 1;
                returnArray[1] = 7;
                break;
            case LEVEL_DATA_LVL_1_8:
                returnArray[0] = 1;
                returnArray[1] = 8;
                break;
            case LEVEL_DATA_LVL_1_9:
                returnArray[0] = 1;
                returnArray[1] = 9;
                break;
            case LEVEL_DATA_LVL_1_10:
                returnArray[0] = 1;
                returnArray[1] = 10;
                break;
            case LEVEL_DATA_LVL_1_11:
                returnArray[0] = 1;
                returnArray[1] = 11;
                break;
            case LEVEL_DATA_LVL_1_12:
                returnArray[0] = 1;
                returnArray[1] = 12;
                break;
            case LEVEL_DATA_LVL_1_13:
                returnArray[0] = 1;
                returnArray[1] = 13;
                break;
            case LEVEL_DATA_LVL_1_14:
                returnArray[0] = 1;
                returnArray[1] = 14;
                break;
            case LEVEL_DATA_LVL_1_15:
                returnArray[0] = 1;
                returnArray[1] = 15;
                break;
            case LEVEL_DATA_LVL_1_16:
                returnArray[0] = 1;
                returnArray[1] = 16;
                break;
            case LEVEL_DATA_LVL_1_17:
                returnArray[0] = 1;
                returnArray[1] = 17;
                break;
            case LEVEL_DATA_LVL_1_18:
                returnArray[0] = 1;
                returnArray[1] = 18;
                break;
            case LEVEL_DATA_LVL_1_19:
                returnArray[0] = 1;
                returnArray[1] = 19;
                break;
            case LEVEL_DATA_LVL_1_20:
                returnArray[0] = 1;
                returnArray[1] = 20;
                break;
            //Chapter 2
            case LEVEL_DATA_LVL_2_1:
                returnArray[0] = 2;
                returnArray[1] = 1;
                break;
            case LEVEL_DATA_LVL_2_2:
                returnArray[0] = 2;
                returnArray[1] = 2;
                break;
            case LEVEL_DATA_LVL_2_3:
                returnArray[0] = 2;
                returnArray[1] = 3;
                break;
            case LEVEL_DATA_LVL_2_4:
                returnArray[0] = 2;
                returnArray[1] = 4;
                break;
            case LEVEL_DATA_LVL_2_5:
                returnArray[0] = 2;
                returnArray[1] = 5;
                break;
            case LEVEL_DATA_LVL_2_6:
                returnArray[0] = 2;
                returnArray[1] = 6;
                break;
            case LEVEL_DATA_LVL_2_7:
                returnArray[0] = 2;
                returnArray[1] = 7;
                break;
            case LEVEL_DATA_LVL_2_8:
                returnArray[0] = 2;
                returnArray[1] = 8;
                break;
            case LEVEL_DATA_LVL_2_9:
                returnArray[0] = 2;
                returnArray[1] = 9;
                break;
            case LEVEL_DATA_LVL_2_10:
                returnArray[0] = 2;
                returnArray[1] = 10;
                break;
            //Chapter 3
            case LEVEL_DATA_LVL_3_1:
                returnArray[0] = 3;
                returnArray[1] = 1;
                break;
            case LEVEL_DATA_LVL_3_2:
                returnArray[0] = 3;
                returnArray[1] = 2;
                break;
            case LEVEL_DATA_LVL_3_3:
                returnArray[0] = 3;
                returnArray[1] = 3;
                break;
            case LEVEL_DATA_LVL_3_4:
                returnArray[0] = 3;
                returnArray[1] = 4;
                break;
            case LEVEL_DATA_LVL_3_5:
                returnArray[0] = 3;
                returnArray[1] = 5;
                break;
            case LEVEL_DATA_LVL_3_6:
                returnArray[0] = 3;
                returnArray[1] = 6;
                break;
            case LEVEL_DATA_LVL_3_7:
                returnArray[0] = 3;
                returnArray[1] = 7;
                break;
            case LEVEL_DATA_LVL_3_8:
                returnArray[0] = 3;
                returnArray[1] = 8;
                break;
            case LEVEL_DATA_LVL_3_9:
                returnArray[0] = 3;
                returnArray[1] = 9;
                break;
            case LEVEL_DATA_LVL_3_10:
                returnArray[0] = 3;
                returnArray[1] = 10;
                break;
        }
        // A new array is built on each call, so a caller may keep or change it without affecting
        // later results.
        return returnArray;
    }

    //WEB LINKS CONTROLLER
    public static String OpenWebLink(int linkReq) {
        // Returns one of three fixed addresses for the link codes, or an empty string for any
        // other code, never null.
        String returnString = "";

        switch (linkReq) {
            case LINK_FACEBOOK:
                returnString = "http://m.facebook.com/pages/Example-Studio/100000000000000";
                break;
            case LINK_TWITTER:
                returnString = "http://mobile.twitter.com/examplestudio";
                break;
            case LINK_GOOGLE_PLAY_RATING:
                returnString = "https://play.google.com/store/apps/details?id=org.dratalix.racegame";
                break;
        }
        return returnString;
    }
    
  //GET SETTINGS VALUES AND CONVERT IN SETTINGS VALUES LEVEL
    public static int getAudioVolumeSetting(int volLevel){
		// Turns volume code 5001 to 5011 into saved level 0 to 10, i.e. code minus 5001, e.g. 5004
		// gives 3; an unknown code gives 10, the loudest level.
		int resVolume=10;
		switch(volLevel){
		case GET_AUDIO_VOLUME_1:
			resVolume=0;
			break;
		case GET_AUDIO_VOLUME_2:
			resVolume=1;
			break;
		case GET_AUDIO_VOLUME_3:
			resVolume=2;
			break;
		case GET_AUDIO_VOLUME_4:
			resVolume=3;
			break;
		case GET_AUDIO_VOLUME_5:
			resVolume=4;
			break;
		case GET_AUDIO_VOLUME_6:
			resVolume=5;
			break;
		case GET_AUDIO_VOLUME_7:
			resVolume=6;
			break;
		case GET_AUDIO_VOLUME_8:
			resVolume=7;
			break;
		case GET_AUDIO_VOLUME_9:
			resVolume=8;
			break;
		case GET_AUDIO_VOLUME_10:
			resVolume=9;
			break;
		case GET_AUDIO_VOLUME_11:
			resVolume=10;
			break;
		}
		return resVolume;
	}
//CONVERT SETTINGS VALUE IN SETTINGS VALUE CONSTANTS
	public static int getConvertedAudioVolumeSetting(int LevelAudioValue) {
		  // Inverse of getAudioVolumeSetting for levels 0 to 10, e.g. 3 gives 5004; any level
		  // outside that range, such as -1 or 11, gives 5011, so a round trip keeps only 0 to 10
		  // intact.
		  int resVolume=GET_AUDIO_VOLUME_11;
		  switch(LevelAudioValue){
		case 0:
			resVolume=GET_AUDIO_VOLUME_1;
			break;
		case 1:
			resVolume=GET_AUDIO_VOLUME_2;
			break;
		case 2:
			resVolume=GET_AUDIO_VOLUME_3;
			break;
		case 3:
			resVolume=GET_AUDIO_VOLUME_4;
			break;
		case 4:
			resVolume=GET_AUDIO_VOLUME_5;
			break;
		case 5:
			resVolume=GET_AUDIO_VOLUME_6;
			break;
		case 6:
			resVolume=GET_AUDIO_VOLUME_7;
			break;
		case 7:
			resVolume=GET_AUDIO_VOLUME_8;
			break;
		case 8:
			resVolume=GET_AUDIO_VOLUME_9;
			break;
		case 9:
			resVolume=GET_AUDIO_VOLUME_10;
			break;
		case 10:
			resVolume=GET_AUDIO_VOLUME_11;
			break;
		  }
		  return resVolume;
	}
  //GET VOLUME FOR SOUND FILE
	public static float getAudioVolume(int volLevel) {
		// Maps level n from 0 to 10 to the literal n tenths, e.g. 7 gives 0.7f and 0 silences
		// effects; any other value plays at full volume 1.0f.
		float resVolume=1.0f;
		switch(volLevel){
		case 0:
			resVolume=0.0f;
			break;
		case 1:
			resVolume=0.1f;
			break;
		case 2:
			resVolume=0.2f;
			break;
		case 3:
			resVolume=0.3f;
			break;
		case 4:
			resVolume=0.4f;
			break;
		case 5:
			resVolume=0.5f;
			break;
		case 6:
			resVolume=0.6f;
			break;
		case 7:
			resVolume=0.7f;
			break;
		case 8:
			resVolume=0.8f;
			break;
		case 9:
			resVolume=0.9f;
			break;
		case 10:
			resVolume=1.0f;
			break;
		}
		return resVolume;
	}
	//CONVERT VIBRATION TYPE FOR VIBRATION FEEDBACK
		public static int getVibrationType(int vibTypeVal){
			// Only the energy feedback code 70001 yields 100; every other code yields 0.
			int resVibration=0;
			switch(vibTypeVal){
			case GET_VIBRATION_ENERGY:
				resVibration=100;
				break;
			}
			return resVibration;
		}
	//CONVERT VIBRATION VALUE IN VIBRATION VALUE CONSTANTS
		public static int getConvertedVibrationSetting(int vibVolume) {
			// Saved flag 0 gives 6002 and 1 gives 6001; anything else gives 0, which is neither
			// code and which getVibrationSetting reads back as 0.
			int resVibration=0;
			switch(vibVolume){
			case 0:
				resVibration=GET_VIBRATION_OFF;
				break;
			case 1:
				resVibration=GET_VIBRATION_ON;
				break;
			}
			return resVibration;
		}
		/**
		 * Reverses getConvertedVibrationSetting: 6001 gives 1, while 6002 and any unknown code
		 * give 0, so vibration counts as off unless the code is exactly 6001.
		 */
		public static int getVibrationSetting(int vibVal) {
			int resVibration=0;
			switch(vibVal){
			case GET_VIBRATION_ON:
				resVibration=1;
				break;
			case GET_VIBRATION_OFF:
				resVibration=0;
				break;
			}
			return resVibration;
		}
	
}
