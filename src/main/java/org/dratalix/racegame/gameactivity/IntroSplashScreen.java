/*
 * Shows two logos in turn with a fade animation, then opens MainActivity, updating stored launch
 * preferences on the way. A background thread waits 4500 ms, posts the swap to the second logo to
 * the UI thread, waits 3500 ms more and calls exitActivity, about 8 seconds in all. onPause
 * interrupts and drops that thread, so the splash skips its remaining time.
 */
package org.dratalix.racegame.gameactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.dratalix.racegame.R;

/***********************************************************************************************
 * CUBE RACING
 * FILE: IntroSplashScreen.java
 * Cube Racing Intro Splash Screen
 */

public class IntroSplashScreen extends Activity {

	/*****************************************
	 * IntroSplashScreen CLASS VARIABLES
	 *****************************************/
	private Thread mSplashThread;
	/**
	 * Set by the back key; exitActivity then only finishes, without opening MainActivity.
	 */
	private boolean backPressed = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_splash_screen);

		Log.d("Java_Engine", "====================================================");
		Log.d("Java_Engine", "Current Java Engine: 4.4");
		Log.d("Java_Engine", "====================================================");
		
		int value_game_dialog = Prefs.getGameDialog(getApplicationContext());
		// A stored dialog value of 0 or 5 is reset to 4 on each launch; any other value is kept.
		if (value_game_dialog == 0 || value_game_dialog == 5) Prefs.setGameDialog(getApplicationContext(), 4);
		
		int value_game_num = Prefs.getGameNum(getApplicationContext());
		// A value of -1 leaves the counter untouched; otherwise it rises by one per onCreate, so 7
		// becomes 8.
		if (value_game_num != -1) {
			value_game_num++;
			Prefs.setGameNum(getApplicationContext(), value_game_num);
		}
		
		final ImageView imgIntro = findViewById(R.id.imgintroscreen);
		final Animation myFadeAnimation;
		myFadeAnimation = AnimationUtils.loadAnimation(this,R.anim.intro_alpha_animation);
		
		imgIntro.setBackgroundResource(R.drawable.logo_team_novasoft);
		imgIntro.startAnimation(myFadeAnimation);

		// Create new thread for set a startup activity
		mSplashThread = new Thread() {

			@Override
			public void run() {
				try {
					// Nothing shown notifies this monitor, so each wait runs its full time unless
					// an interrupt ends it early.
					synchronized(this) {
						// Sleep for show activity
						wait(4500);
						
						// View changes must run on the UI thread, so the logo swap is posted
						// rather than done here.
						imgIntro.post(new Runnable() {
							public void run() {
								imgIntro.setBackgroundResource(R.drawable.logo_gioco);
								imgIntro.startAnimation(myFadeAnimation);
							}
						});
						wait(3500);
					}
				}
				catch(InterruptedException ex){
					// Interrupted by onPause; onResume goes on to the game.
					return;
				}
				
				exitActivity();
			}
		};

		mSplashThread.start();
	}
	
	public void exitActivity() {
		if (backPressed) {
			finish();
		} else {
			startActivity(new Intent(
					IntroSplashScreen.this,
					MainActivity.class
					));
			
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			finish();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			backPressed = true;
		}
		// The default back handling still runs after the flag is set.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Back after a pause stopped the splash.
		if (mSplashThread == null) exitActivity();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the wait, so the game does not open while the app is in the background.
		if (mSplashThread != null) mSplashThread.interrupt();
		mSplashThread = null;
	}
}
