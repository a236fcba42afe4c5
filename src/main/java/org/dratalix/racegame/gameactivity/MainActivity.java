/*
 * Hosts the racing game: it loads the native libraries when the class loads, builds the screen in
 * onCreate and feeds input to the GL view. Touches go through a GestureDetector whose fling and
 * tap callbacks reach MainGLSurfaceView, the back key goes to Natives.PlayerBack, and
 * accelerometer readings become an X tilt value. Through the Game interface it hands audio, file
 * IO, the level database, the vibrator and the APK path to the rest of the program. onPause and
 * onResume work as a pair: the wake lock and the sensor listener are released in one and taken
 * again in the other, next to the view's own pause and resume.
 */
package org.dratalix.racegame.gameactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import synevex.jni.Natives;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.dratalix.framework.Audio;
import org.dratalix.framework.FileIO;
import org.dratalix.framework.Game;
import org.dratalix.framework.impl.AndroidAudio;
import org.dratalix.framework.impl.AndroidFileIO;
import org.dratalix.racegame.R;

public class MainActivity extends Activity implements Game,
		GestureDetector.OnGestureListener, SensorEventListener {
	private static final String TAG = "Chartboost";
	/**
	 * Set from the default display in onCreate; rateDialog picks text sizes from screenWidth and
	 * onSensorChanged picks an axis from windowRotation, so both use the values read at the last
	 * onCreate.
	 */
	private static int screenWidth;
	private static int screenHeight;
	private static int windowRotation;
	static {
		System.loadLibrary("zip");
		System.loadLibrary("patriaengine");
	}

	private MainGLSurfaceView mGLView;
	private Audio audio;
	private FileIO fileIO;

	private GestureDetector detector;
	private boolean hasVibrate;
	private Vibrator vibrator;
	private DBGameLevel dbLevels;
	private String apkFilePath;
	private PowerManager.WakeLock wakeLock;
	private Sensor accelerometer;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every touch first so the fling and single-tap callbacks fire; the
		// return value still comes from the default handler.
		detector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings with more than 250 px of vertical travel are ignored. Otherwise at least 50 px
		// sideways at more than 100 px/s counts: start x 400, end x 300, vertical 20, velocityX
		// -800 gives a right-to-left swipe.
		final float distance = Math.abs(e1.getY() - e2.getY());
		if (distance > 250) {
		} else {
			if (((e1.getX() - e2.getX()) > 50) && (Math.abs(velocityX) > 100)) {
				// Swipe right to left
				mGLView.MenuPlayerSlideRight();
			} else if (((e2.getX() - e1.getX()) > 50)
					&& (Math.abs(velocityX) > 100)) { // Swipe left to right
				mGLView.MenuPlayerSlideLeft();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Coordinates are rounded to whole pixels for the renderer; returning false leaves the
		// gesture unconsumed.
		mGLView.MenuPlayerTap(Math.round(e.getX()), Math.round(e.getY()));
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// super.onKeyUp is never called, so Activity's default back handling does not run here;
		// only the back key reports the event as handled.
		boolean toReturn = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Natives.PlayerBack();
			toReturn = true;
		}
		return toReturn;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// In the natural rotation the device X axis gives the sideways tilt and is negated; in any
		// other rotation the Y axis is passed unchanged.
		if (windowRotation == Surface.ROTATION_0) {
			mGLView.setAccelX(-event.values[0]);
		} else {
			mGLView.setAccelX(event.values[1]);
		}
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public DBGameLevel getLevelDatabase() {
		return dbLevels;
	}

	@Override
	public Vibrator getVibrator() {
		return vibrator;
	}

	@Override
	public String getCurrentAPK() {
		return apkFilePath;
	}

	@Override
	public boolean hasVibrator() {
		return hasVibrate;
	}

	@Override
	public void openWebLink(String value) {
		Uri uri = Uri.parse(value);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Widths up to 1024 px get 11 sp text and wider screens 21, so 1280 px gives 21. The three
	 * buttons decide what onCreate does next time through the stored play counter.
	 */
	public void rateDialog() {
		int txtSize, txtButtonSize;

		if (screenWidth <= 480) {
			txtSize = 11;
			txtButtonSize = 11;
		} else if (screenWidth <= 854) {
			txtSize = 11;
			txtButtonSize = 11;
		} else if (screenWidth <= 1024) {
			txtSize = 11;
			txtButtonSize = 11;
		} else {
			txtSize = 21;
			txtButtonSize = 21;
		}

		final Dialog dialog = new Dialog(MainActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.ratedialog);
		dialog.setCancelable(true);

		TextView text = dialog.findViewById(R.id.textRate);
		text.setText(R.string.ratetext);
		text.setTextSize(txtSize);
		text.setTypeface(Typeface.SERIF);
		text.setTextColor(Color.BLACK);

		Button buttonOK = dialog.findViewById(R.id.ButtonRate);
		buttonOK.setTextSize(txtButtonSize);
		buttonOK.setTypeface(Typeface.SERIF);
		buttonOK.setTextColor(Color.BLACK);
		buttonOK.setText(R.string.actionrate);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting to 0 restarts the count toward the threshold that onCreate compares
				// against, then the store page opens.
				Prefs.setGameNum(getApplicationContext(), 0);
				enterReview();
				dialog.dismiss();
			}
		});

		Button buttonNO = dialog.findViewById(R.id.ButtonNoRate);
		buttonNO.setText(R.string.actionnorate);
		buttonNO.setTextSize(txtButtonSize);
		buttonNO.setTextColor(Color.BLACK);
		buttonNO.setTypeface(Typeface.SERIF);
		buttonNO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 marks the prompt as declined; onCreate skips the dialog while the counter
				// holds -1.
				Prefs.setGameNum(getApplicationContext(), -1);
				dialog.dismiss();
			}
		});

		Button buttonRemind = dialog.findViewById(R.id.ButtonRemind);
		buttonRemind.setText(R.string.actionremind);
		buttonRemind.setTextSize(txtButtonSize);
		buttonRemind.setTextColor(Color.BLACK);
		buttonRemind.setTypeface(Typeface.SERIF);
		buttonRemind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Prefs.setGameNum(getApplicationContext(), 0);
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Must run after vibrator is assigned in onCreate, since the reflective call is made on it.
	 * Any reflection exception is printed and leaves the result false.
	 */
	private boolean CanVibrate() {
		boolean toReturn = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Vibrator.hasVibrator() is looked up by reflection
				Method hasVibratorMethod = vibrator.getClass()
						.getMethod("hasVibrator");
				Object result = hasVibratorMethod.invoke(vibrator);

				if (!result.equals(Boolean.FALSE)) {
					toReturn = true;
				}

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			toReturn = true; // Older than Android 3.0: assume a vibrator
		}

		return toReturn;
	}

	private int getScaledDensity(float parValue) {
		float float_Text_Scale = getBaseContext().getResources()
				.getDisplayMetrics().density;

		// Converts density-independent units to pixels, rounding half up: 10 at density 1.5 gives
		// 10 * 1.5 + 0.5 = 15.5, cast to 15.
		return (int) (parValue * float_Text_Scale + 0.5f);
	}

	private void enterReview() {
		Uri uri = Uri
				.parse("https://market.android.com/details?id=org.dratalix.racegame");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	GoogleAnalyticsTracker tracker;
	private Chartboost cb;
	/**
	 * Each should callback returns true, so every interstitial and more-apps request and display
	 * is allowed; the did callbacks only re-cache, log or show a toast.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
		}

		@Override
		public void didDismissInterstitial(String location) {

			// Immediately re-caches an interstitial
			cb.cacheInterstitial(location);

		}

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			Log.i(TAG, "MORE APPS REQUEST FAILED");
			Toast.makeText(MainActivity.this, "More Apps Load Failed",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void didCacheMoreApps() {
			Log.i(TAG, "MORE APPS CACHED");
		}

		@Override
		public void didDismissMoreApps() {
			Log.i(TAG, "MORE APPS DISMISSED");
			Toast.makeText(MainActivity.this, "Dismissed More Apps",
					Toast.LENGTH_SHORT).show();

		}

		@Override
		public void didCloseMoreApps() {
			Log.i(TAG, "MORE APPS CLOSED");
			Toast.makeText(MainActivity.this, "Closed More Apps",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void didClickMoreApps() {
			Log.i(TAG, "MORE APPS CLICKED");
			Toast.makeText(MainActivity.this, "Clicked More Apps",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void didShowMoreApps() {
			Log.i(TAG, "MORE APPS SHOWED");
		}
	};

	/**
	 * tracker is created in onCreate, so this must not be called before onCreate has run.
	 */
	public void setTracker(String value) {
		tracker.trackPageView(value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is both context and listener, so onFling and onSingleTapUp above receive
		// the gestures.
		detector = new GestureDetector(this, this);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Read first so the static size and rotation fields are ready for rateDialog and for the
		// sensor callback registered below.
		windowRotation = display.getRotation();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("YOUR_GA_TRACKER_ID", 20, this);

		// Getting the APK file path.
		PackageManager packMgmr = getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			// getCurrentAPK depends on this path, so a missing package stops startup with an
			// unchecked exception instead of leaving apkFilePath null.
			applicationInfo = packMgmr.getApplicationInfo(
					"org.dratalix.racegame", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		apkFilePath = applicationInfo.sourceDir;

		// Window features must be requested before the setContentView call further down, or the
		// platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		int numDisplayReview = Prefs.getGameDialog(getApplicationContext());
		int numPlay = Prefs.getGameNum(getApplicationContext());
		// With a threshold of 5, a count of 5 shows the dialog; a count of -1 never does.
		if (numPlay >= numDisplayReview && numPlay != -1) {
			rateDialog();
		}

		SensorManager sensorMgr = (SensorManager) getApplicationContext()
				.getSystemService(SENSOR_SERVICE);
		// The listener is registered only when an accelerometer exists; otherwise accelerometer
		// stays null, which onResume checks.
		if (sensorMgr.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			accelerometer = sensorMgr.getSensorList(
					Sensor.TYPE_ACCELEROMETER).get(0);
			sensorMgr.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
		setContentView(R.layout.main); // Inflate From Layout

		audio = new AndroidAudio(this);
		vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		// Runs only after vibrator is fetched, since CanVibrate calls a method on it.
		hasVibrate = CanVibrate();

		fileIO = new AndroidFileIO(getAssets());
		Settings.load(fileIO);
		// Assets.load takes its volume from the settings just loaded.
		Assets.load(this);

		dbLevels = new DBGameLevel(this);

		// The ad view comes from the inflated layout, so this must follow setContentView.
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// Created after assets, settings and the level database, since the view's pause() reaches
		// the database through this activity.
		mGLView = new MainGLSurfaceView(this);
		LinearLayout sfView = findViewById(R.id.GLmysurfaceview);
		RelativeLayout.LayoutParams sfLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		sfView.addView(mGLView, sfLayoutParams);

		tracker.trackPageView("MainActivity");

		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Created here but held only between onResume and onPause, which acquire and release it.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"MainActivity");

		super.onCreate(savedInstanceState);
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
		cb.startSession();
		// An interstitial is requested on every activity creation; the delegate allows it and
		// re-caches after dismissal.
		cb.showInterstitial();

	}
	
	AdView adView;

	/**
	 * After this, getAudio and getFileIO return null.
	 */
	public void release() {
		audio = null;
		fileIO = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Balances the acquire in onResume; wake locks count acquisitions, so the two calls must
		// stay paired.
		wakeLock.release();
		// Tilt is listened to only while the game is in front; onResume listens again.
		((SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		// pause() stops music and either marks the game paused or, in the exit status, tears down
		// the engine; only in that exit case is the GL surface's own onPause called.
		mGLView.pause();

		if (mGLView.mRenderer.getGameCurrentStatus() == GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME) {
			mGLView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// resume() restores the status saved before pausing and restarts music, then the GL
		// surface resumes.
		mGLView.resume();

		mGLView.onResume();
		wakeLock.acquire();
		if (accelerometer != null) ((SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE))
				.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}
	
	  @Override
	  public void onDestroy() {
	    // Destroy the AdView.
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }
}
