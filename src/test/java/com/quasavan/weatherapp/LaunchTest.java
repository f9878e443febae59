/*
 * Drives SplashScreenActivity with and without a push-message extra, moving the main looper's
 * clock by hand to check the delay. It then drives NotificationActivity, whose OK button either
 * goes home or, for an in-app message, only closes the screen.
 */
package com.quasavan.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasavan.weatherapp.activities.HomepageActivity;
import com.quasavan.weatherapp.activities.SplashScreenActivity;
import com.quasavan.weatherapp.notificationservice.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** The launcher's splash and the push message screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashScreenActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
    }

    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        // An unrelated extra leaves the splash on its normal timed path.
        SplashScreenActivity splash = launch(new Intent().putExtra("other", "x"));
        // Nothing has started at 1900 ms and home has started 100 ms later, so the delay lies
        // above 1900 ms and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomepageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pushMessageOpensNotificationScreenWhoseButtonGoesHome() {
        SplashScreenActivity splash = launch(new Intent().putExtra("send_into_app", "Cyclone signal 3"));
        // With send_into_app set, the notification screen is started at once, with no looper
        // idling.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        assertEquals("Cyclone signal 3", StartApp.text(screen.getWindow().getDecorView(), R.id.txt_push_message));
        button(screen).performClick();
        assertEquals(HomepageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The OK button opens home but leaves this screen running.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void inAppMessageButtonClosesTheScreen() {
        // from set to inapp, with the text under message, selects the in-app behaviour of the OK
        // button.
        Intent intent = new Intent().putExtra("from", "inapp").putExtra("message", "Heavy rain");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        button(screen).performClick();
        assertTrue(screen.isFinishing());
        // Closing is all it does: no activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private View button(NotificationActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        // The OK button is found by its text, taking the first view that carries it.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
