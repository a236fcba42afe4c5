/*
 * Runs the game's GL render loop and connects it to the native engine in `Natives`. Each frame
 * first drains the native message queue and hands each message to a `JNIGameClass` handler. It
 * then sends the clock to the engine every 5 seconds and runs the menu engine, the main game
 * engine or a loading step, depending on the static game status. Background music is chosen from
 * that status. Gameplay tracks play in a shuffled order that moves one step on each next-level
 * message.
 */
package org.dratalix.racegame.gameactivity;

import android.opengl.GLSurfaceView;
import android.util.Log;

import synevex.jni.Natives;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class MainRenderer implements GLSurfaceView.Renderer {

	/**
	 * Must be set before the surface is created, because `onSurfaceCreated` and every frame call
	 * `getCurrentAPK()` on it.
	 */
	public MainActivity	game;

	private int										PATRIA_width;
	private int										PATRIA_height;
	/**
	 * Timestamp of the last time sent to the engine; together with `milliSeconds_Current` it
	 * spaces those sends 5 seconds apart.
	 */
	private long									milliSeconds_Last;
	private long									milliSeconds_Current;
	private int						currentChapterLevelCode;

	/**
	 * Shuffled play order; `playMusic` maps the values 1..4 to `music2`..`music5`.
	 */
	private int[]					gameMusic					= new int[4];
	/**
	 * Index into `gameMusic`; it wraps from 3 back to 0 on each next-level message.
	 */
	private int						gameMusicCounter	= 0;
	private int						musicCurrentID;
	/**
	 * Forces a new gameplay track even when the music ID is unchanged; each `playMusic` call
	 * clears it.
	 */
	private boolean				switchGameMusic		= true;

	private float					inputAccelX;

	/**
	 * Static, so every renderer instance shares one status and one previous status.
	 */
	public static int	PATRIA_GAME_CURRENT_STATUS;
	public static int	PATRIA_GAME_PRE_STATUS;

	public void setAccelX(float setAccel) {
		// The tilt is doubled here, and each running frame passes it to the engine as the player's
		// inclination.
		inputAccelX = 2 * setAccel;
	}

	public void InputTouchSlideLeft() {
		synchronized (this) {
			Natives.PlayerLeft();
		}
	}

	public void InputTouchSlideRight() {
		synchronized (this) {
			Natives.PlayerRight();
		}
	}

	public void InputTouchTap(int XTapPos, int YTapPos) {
		synchronized (this) {
			Natives.PlayerTap(XTapPos, YTapPos);
		}
	}

	public void InputTouchBack() {
		synchronized (this) {
			Natives.PlayerBack();
		}
	}

	public int getGameCurrentStatus() {
		return PATRIA_GAME_CURRENT_STATUS;
	}

	public void setGameCurrentStatus(int statusCode) {
		// The old current value becomes the previous one, so setting the same code twice makes
		// both fields equal.
		PATRIA_GAME_PRE_STATUS = PATRIA_GAME_CURRENT_STATUS;
		PATRIA_GAME_CURRENT_STATUS = statusCode;
	}

	public void setGamePreStatus(int statusCode) {
		PATRIA_GAME_PRE_STATUS = statusCode;
	}

	public int getGamePreStatus() {
		// A previous status of 0 means none was recorded; menu level 1 is written back and
		// returned in its place.
		if (PATRIA_GAME_PRE_STATUS == 0) PATRIA_GAME_PRE_STATUS = GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL1;
		return PATRIA_GAME_PRE_STATUS;
	}

	public void setGameCurrentLevel(int setCurrentChapterLevelCode) {
		currentChapterLevelCode = setCurrentChapterLevelCode;
	}

	public int getGameCurrentLevel() {
		return currentChapterLevelCode;
	}

	// Fills gameMusic with the track numbers 1..4 in random order, each exactly once.
	private void generateRandomGameMusic() {
		Random randomGenerator = new Random();
		boolean resetRandom = false;
		int int_Random = 0;
		int cont_Gen = 0;
		// Emptied first: onSurfaceCreated runs again whenever the EGL context is lost, and a full
		// array would make every draw a duplicate.
		gameMusic = new int[4];
		// The loop goes on while fewer than four values are placed or the last draw was rejected.
		// A draw of 1..4 is rejected if the array already holds it, and the slots still at 0 never
		// match. Example: the draws 3, 3, 1, 4, 2 give [3, 1, 4, 2].
		for (int cont = 0; resetRandom || (cont < 4);) {

			resetRandom = false;
			int_Random = randomGenerator.nextInt(4);
			int_Random = int_Random + 1;
			for (cont_Gen = 0; (cont_Gen < 4); cont_Gen++) {
				if (gameMusic[cont_Gen] == int_Random) resetRandom = true;
			}

			if (!resetRandom) {
				gameMusic[cont] = int_Random;
				cont++;
			}
		}
	}

	/**
	 * 1 stands for menu music, 2 for gameplay music and 0 for silence; any status not listed also
	 * gives 0.
	 */
	public int getMusicID() {
		int musicID = 0;
		switch (PATRIA_GAME_CURRENT_STATUS) {
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL1: {
				musicID = 1;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING: {
				musicID = 2;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_READY: {
				musicID = 2;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_PAUSED: {
				musicID = 2;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_EXIT_LEVEL: {
				musicID = 2;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_LOADING: {
				musicID = 2;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL2: {
				musicID = 1;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3: {
				musicID = 1;
				break;
			}
			case GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME: {
				musicID = 0;
				break;
			}
		}
		return musicID;
	}

	public void playMusic() {
		int musicID = getMusicID();
		// A new player is started when the wanted ID changed, when nothing is playing, or when a
		// gameplay track switch is pending.
		if ((musicCurrentID != musicID) || (!Assets.music_background.isPlaying()) || ((musicID == 2) && switchGameMusic)) {
			stopMusic();
			// The stopped player is released before a new one takes its place.
			if ((musicID != 0) && (Assets.music_background != null)) Assets.music_background.dispose();
			switch (musicID) {
				case 1: {
					Assets.music_background = game.getAudio().newMusic(Assets.music1);
					Assets.music_background.setLooping(true);
					Assets.music_background.setVolume(Assets.soundVolume);
					Assets.music_background.play();
					break;
				}
				case 2: {
					// A value of 1..4 picks `music2`..`music5`; any other value, such as a slot
					// still at 0, falls back to `music2`.
					switch (gameMusic[gameMusicCounter])

					{
						case 1: {
							Assets.music_background = game.getAudio().newMusic(Assets.music2);
							Assets.music_background.setLooping(true);
							Assets.music_background.setVolume(Assets.soundVolume);
							Assets.music_background.play();
							break;
						}
						case 2: {
							Assets.music_background = game.getAudio().newMusic(Assets.music3);
							Assets.music_background.setLooping(true);
							Assets.music_background.setVolume(Assets.soundVolume);
							Assets.music_background.play();
							break;
						}
						case 3: {
							Assets.music_background = game.getAudio().newMusic(Assets.music4);
							Assets.music_background.setLooping(true);
							Assets.music_background.setVolume(Assets.soundVolume);
							Assets.music_background.play();
							break;
						}
						case 4: {
							Assets.music_background = game.getAudio().newMusic(Assets.music5);
							Assets.music_background.setLooping(true);
							Assets.music_background.setVolume(Assets.soundVolume);
							Assets.music_background.play();
							break;
						}
						default: {
							Assets.music_background = game.getAudio().newMusic(Assets.music2);
							Assets.music_background.setLooping(true);
							Assets.music_background.setVolume(Assets.soundVolume);
							Assets.music_background.play();
						}
					}
					break;
				}
			}
		}
		// The switch flag is cleared whether or not a track was started, so the next call always
		// consumes a pending request.
		switchGameMusic = false;
		musicCurrentID = musicID;
	}

	public void stopMusic() {
		if ((Assets.music_background != null) && Assets.music_background.isPlaying()) Assets.music_background.stop();
	}

	public void PATRIA_Handle_Game_Status()
	// Function To handle all the message received from JNI module and trigger the appropriate function of the Java Class
	{

		// Each message is [class, subclass], and a class of 0 means the queue is empty; every
		// pending message is handled before this frame draws.
		int[] JNI_Message = Natives.MessagePop();
		while (JNI_Message[0] != 0) {
			Log.d("Java_JNI_Message", "CHIAMATA CLASSE: " + JNI_Message[0]);
			Log.d("Java_JNI_Message", "CHIAMATA SOTTOCLASSE: " + JNI_Message[1]);

			switch (JNI_Message[0]) {
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_PLAY_SOUND: {

					JNIGameClass.Class_Play_Sound(JNI_Message[1]);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_GAME_STATUS_CHANGED: {

					JNIGameClass.Class_Game_Status_Changed(JNI_Message[1], game, this);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_START_LEVEL: {
					// The handler returns the level code that becomes current.
					currentChapterLevelCode = JNIGameClass.Class_Start_Level(JNI_Message[1], currentChapterLevelCode, game);
					Log.d("Java_JNI_Message", "Start Level: " + currentChapterLevelCode);
					// The level code is split into a chapter and a level number, which go into the
					// tracker label as "chapter.level".
					int[] arrLevels = GameActions.getNumberChapterLevel(currentChapterLevelCode);
					game.setTracker("Level: " + arrLevels[0] + "." + arrLevels[1]);

					if (JNI_Message[1] == GameConstantsHeader.PATRIA_MESSAGE_LEVEL_NEXT_LEVEL) // Advance to the next game music track
					{
						// The counter cycles 0, 1, 2, 3, 0, so successive levels play the four
						// shuffled tracks in turn.
						if (gameMusicCounter == 3) gameMusicCounter = 0;
						else
							gameMusicCounter++;
						switchGameMusic = true;
					}
					// Set directly, so the previous status is not updated; the following frames
					// run `GameEngineInitNextStep` instead of gameplay.
					PATRIA_GAME_CURRENT_STATUS = GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_LOADING;
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_PLAYER_ACHIEVEMENT: {

					JNIGameClass.Class_Player_Achievement(JNI_Message[1], currentChapterLevelCode, game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_PLAYER_MISSIONS_LISTING: {
					JNIGameClass.Class_Player_Missions_Listing(JNI_Message[1], game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_BACK_TO_MENU: {
					JNIGameClass.Class_Back_To_Menu(this, currentChapterLevelCode, game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_OPEN_SOCIAL: {
					JNIGameClass.Class_Open_Social(JNI_Message[1], game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_SETTING_VIBRO: {
					JNIGameClass.Class_Patria_Message_Class_Setting_Vibro(JNI_Message[1], game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_SETTING_AUDIO: {
					JNIGameClass.Class_Patria_Message_Class_Setting_Audio(JNI_Message[1], game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_SETTING_LOD: {
					JNIGameClass.Class_Patria_Message_Class_Setting_Lod(JNI_Message[1], game);
					break;
				}
				case GameConstantsHeader.PATRIA_MESSAGE_CLASS_PLAY_VIBRO: {
					JNIGameClass.Class_Patria_Message_Class_Play_Vibro(JNI_Message[1], game);
					break;
				}
			}
			JNI_Message = Natives.MessagePop();
		}
	}

	// Default Open Engine...
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Starts the 5-second timer, so the first time is sent about 5 seconds after the surface
		// appears.
		milliSeconds_Last = System.currentTimeMillis();

		// Pass the stored settings to the engine before opening the menu.
		int setLOD = Settings.graphicLevel;
		int setAudio = GameActions.getConvertedAudioVolumeSetting(Settings.soundVolume);
		int setVibration = GameActions.getConvertedVibrationSetting(Settings.vibrationLevel);

		// Settings are converted to the engine's scale and passed in before `MenuEngineInit`.
		Natives.SetSettings(setLOD, setAudio, setVibration);

		Natives.MenuEngineInit(this.game.getCurrentAPK());
		// Every surface creation returns the game to the first menu status and reshuffles the
		// tracks.
		PATRIA_GAME_CURRENT_STATUS = GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL1;
		Natives.SetChapterLastLevelAchieved(1);

		generateRandomGameMusic();
	}

	// Default Resize Engine...
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		PATRIA_width = w;
		PATRIA_height = h;
		// The size is kept because the menu and game engines need it on every frame.
		Natives.MenuEngineResize(PATRIA_width, PATRIA_height, this.game.getCurrentAPK());
	}

	// Default Run Engine ...
	public void onDrawFrame(GL10 gl) {
		// Messages are handled first, so a status change takes effect in this same frame's branch
		// choice.
		PATRIA_Handle_Game_Status(); // Handle all the game status based on the Message class received as a message;
		milliSeconds_Current = System.currentTimeMillis();
		if ((milliSeconds_Current - milliSeconds_Last) > 5000) {// Send time thru JNI every 5 seconds;

			milliSeconds_Last = milliSeconds_Current;
			// The time is sent in whole seconds, for example 12,345,678 ms becomes 12345.
			Natives.GameEngineUpdateTime(milliSeconds_Current / 1000);
		}
		// Menu statuses are found by range, so any status code numerically between menu level 1
		// and menu level 3 draws the menu. Statuses outside the three branches, such as ready or
		// paused, make no engine call this frame.
		if ((PATRIA_GAME_CURRENT_STATUS >= GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL1)
				&& (PATRIA_GAME_CURRENT_STATUS <= GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_MENU_LEVEL3)) {

			Natives.MenuEngine(PATRIA_width, PATRIA_height, this.game.getCurrentAPK());

		}
		else
			if ((PATRIA_GAME_CURRENT_STATUS == GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING)) { // Send Data TO JNI;
				Natives.GamePlayerSetInclination(inputAccelX);
				Natives.MainGameEngine(PATRIA_width, PATRIA_height, this.game.getCurrentAPK(), milliSeconds_Current);
			}
			else
				if ((PATRIA_GAME_CURRENT_STATUS == GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_LOADING)) {
					Natives.GameEngineInitNextStep(this.game.getCurrentAPK());

				}
	}
}
