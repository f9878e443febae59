package com.quasavan.weatherapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quasavan.weatherapp.activities.HomepageActivity;
import com.quasavan.weatherapp.activities.SplashScreenActivity;
import com.quasavan.weatherapp.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start (README): Robolectric plays Android, launching SplashScreenActivity with the
 * stand-in server running, and the home screen it opens is printed. Run by the start command only
 * (its name is not a test's); the tests share its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomepageActivity home = launchHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pagerDivision);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View page = page(home, i);
            System.out.println(text(page, R.id.txtDivision) + " division: " + text(page, R.id.txtWeatherConditions)
                    + ", max " + text(page, R.id.txtMaxTemp) + ", min " + text(page, R.id.txtMinTemp)
                    + ", sunrise " + text(page, R.id.txtSunrise) + ", sunset " + text(page, R.id.txtSunset)
                    + ", humidity " + text(page, R.id.txtHumidity));
            ListView districts = (ListView) page.findViewById(R.id.listSubDivision);
            for (int j = 0; j < districts.getAdapter().getCount(); j++) {
                View row = districts.getAdapter().getView(j, null, districts);
                System.out.println("    " + text(row, R.id.txtSubDivision) + ": " + text(row, R.id.txtWeatherType)
                        + ", max " + text(row, R.id.txtMaxTemp) + ", min " + text(row, R.id.txtMinTemp));
            }
        }
    }

    /** Launches the app as Android does and returns the home screen once its forecast shows. */
    public static HomepageActivity launchHome() throws Exception {
        StubServer.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class, next).setup().get();
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.container_body) != null);
        return home;
    }

    /** Builds division page i as the pager does. */
    public static View page(HomepageActivity home, int i) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.pagerDivision);
        return (View) pager.getAdapter().instantiateItem(new FrameLayout(home), i);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the background work it waits on has reported back. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
