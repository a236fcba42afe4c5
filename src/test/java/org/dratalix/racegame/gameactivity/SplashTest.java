/*
 * Robolectric tests that start IntroSplashScreen through GameHost.launchSplash and check what it
 * does over time: the first logo fades in, the launch is counted in Prefs, the second logo
 * follows, and MainActivity opens with fade transitions while the splash finishes. Timing is
 * driven by sleeping in real time and then idling the main looper, so queued work runs only at
 * those points. Further cases cover stopping the splash with Home, the launch-count rules, and
 * Back cancelling the start.
 */
package org.dratalix.racegame.gameactivity;

import static org.dratalix.racegame.gameactivity.GameHost.launchSplash;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import org.dratalix.racegame.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Robolectric gives each test a fresh application, so Prefs start empty in every test; that is
     * why the first test expects a count of 1.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashShowsBothLogosCountsTheLaunchAndOpensTheGame() throws Exception {
        IntroSplashScreen splash = launchSplash().get();
        ImageView logo = splash.findViewById(R.id.imgintroscreen);
        assertEquals(R.drawable.logo_team_novasoft, shadowOf(logo.getBackground()).getCreatedFromResId());
        assertTrue(shadowOf(logo).getAnimations().get(0) instanceof AlphaAnimation);
        // On a first launch the counter becomes 1 and the dialog threshold 4.
        assertEquals(1, Prefs.getGameNum(app));
        assertEquals(4, Prefs.getGameDialog(app));

        // Real time has to pass before the switch; idling the main looper afterwards runs whatever
        // was posted to it meanwhile.
        Thread.sleep(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.logo_gioco, shadowOf(logo.getBackground()).getCreatedFromResId());
        // The fade-in on the first logo plus one more for the second.
        assertEquals(2, shadowOf(logo).getAnimations().size());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A further 3.5 s, 8.5 s in all, is enough to leave for the game.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeDuringTheSplashOpensTheGameOnlyOnReturn() throws Exception {
        ActivityController<IntroSplashScreen> controller = launchSplash();
        // Pausing and stopping is what pressing Home does to the activity.
        controller.pause().stop();
        Thread.sleep(8500);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the full 8.5 s nothing starts while the splash is stopped.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The deferred start happens only on the way back to resumed.
        controller.restart().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchCountKeepsTheOptOutAndTheDialogThresholdResets() {
        // Traced cases: count -1 with threshold 5 gives -1 and 4; count 6 with threshold 7 gives 7
        // and 7.
        Prefs.setGameNum(app, -1);
        Prefs.setGameDialog(app, 5);
        // The controller is not kept, because launching alone is enough to update the counters.
        launchSplash();
        assertEquals(-1, Prefs.getGameNum(app));
        assertEquals(4, Prefs.getGameDialog(app));

        Prefs.setGameNum(app, 6);
        Prefs.setGameDialog(app, 7);
        launchSplash();
        assertEquals(7, Prefs.getGameNum(app));
        assertEquals(7, Prefs.getGameDialog(app));
    }

    @Test
    public void backDuringTheSplashClosesItWithoutOpeningTheGame() {
        IntroSplashScreen splash = launchSplash().get();
        // Both halves of the key press are sent, since Back is handled on the up event.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // What the splash thread does when its wait runs out.
        splash.exitActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
