/*
 * Wraps a MainRenderer in an OpenGL ES surface and passes the activity's input to it: tilt,
 * swipes, taps and back go straight through, while raw touches reach the renderer as taps only in
 * the running status. Both constructors set the renderer's game to the activity and then call
 * init, which sets the context factory and config chooser before setRenderer, the order
 * GLSurfaceView requires. pause and resume move the renderer between statuses and control music;
 * pause in the exit status tears down the engine, level database and assets.
 */
package org.dratalix.racegame.gameactivity;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import synevex.jni.Natives;

import org.dratalix.framework.impl.AndroidGL;

class MainGLSurfaceView extends GLSurfaceView {
	MainRenderer mRenderer;
	MainActivity mGame;

	public void setAccelX(float value) {
		mRenderer.setAccelX(value);
	}

	public void MenuPlayerSlideLeft() {
		mRenderer.InputTouchSlideLeft();
	}

	public void MenuPlayerSlideRight() {
		mRenderer.InputTouchSlideRight();
	}

	public void MenuPlayerTap(int x, int y) {
		mRenderer.InputTouchTap(x, y);
	}

	public void MenuPlayerBack() {
		mRenderer.InputTouchBack();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean toReturn = false;
		// Outside the running status the touch is left unconsumed, so it falls through to the
		// activity's onTouchEvent and its gesture detector.
		if (mRenderer.getGameCurrentStatus() == GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING) {
			mRenderer.InputTouchTap(Math.round(event.getX()),
					Math.round(event.getY()));
			toReturn = true;
		}
		return toReturn;
	}

	private void init(boolean translucent, int depth, int stencil) {

		// Translucent surfaces ask for 8-bit RGBA, opaque ones for RGB 565 with no alpha.
		if (translucent) {
			getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}

		/*
		 * Setup the context factory for 2.0 rendering.
		 */
		setEGLContextFactory(new AndroidGL.ContextFactory());
		/*
		 * We need to choose an EGLConfig that matches the format of our surface
		 * exactly. This is going to be done in our custom config chooser.
		 */
		setEGLConfigChooser(translucent ? new AndroidGL.ConfigChooser(8, 8, 8,
				8, depth, stencil) : new AndroidGL.ConfigChooser(5, 6, 5, 0,
				depth, stencil));
		/* Set the renderer responsible for frame rendering */

		setRenderer(mRenderer);

	}

	public MainGLSurfaceView(MainActivity context) {
		super(context.getApplicationContext());
		mGame = context;
		mRenderer = new MainRenderer();
		mRenderer.game = context;
		// Default setup: translucent, 16-bit depth buffer, no stencil.
		init(true, 16, 0);
	}

	public MainGLSurfaceView(MainActivity context, boolean translucent,
			int depth, int stencil) {
		super(context.getApplicationContext());
		mGame = context;
		mRenderer = new MainRenderer();
		mRenderer.game = context;

		init(translucent, depth, stencil);
	}

	public void resume() {
		mRenderer.setGameCurrentStatus(mRenderer.getGamePreStatus());
		mRenderer.playMusic();
	}

	public void pause() {
		mRenderer.stopMusic();
		if (mRenderer.getGameCurrentStatus() != GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_STATUS_EXIT_GAME) {
			// When the game is running and its previous status is the changed marker,
			// Natives.PlayerBack is sent before the status becomes paused.
			if (mRenderer.getGameCurrentStatus() == GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_RUNNING
					&& mRenderer.getGamePreStatus() == GameConstantsHeader.PATRIA_MESSAGE_CLASS_GAME_STATUS_CHANGED) {
				Natives.PlayerBack();
			}
			mRenderer.setGameCurrentStatus(GameConstantsHeader.PATRIA_MESSAGE_GLOBAL_GAME_STATUS_PAUSED);
		} else {
			Natives.MenuEngineDestroy();
			mGame.getLevelDatabase().close();
			Assets.dispose();
		}
	}

}
