/*
 * Each test starts from the home screen that StartApp.launchHome returns, with its pager already
 * holding the divisions StubServer serves. The tests check what reaches the screen: the formatted
 * page texts, how the next button wraps, the inner-page intents, the failure toast, and the
 * details screens that division and district taps open. Tests that start work in the background
 * poll with waitUntil, then take the started intent from the home activity's shadow.
 */
package com.quasavan.weatherapp;

import static com.quasavan.weatherapp.StartApp.page;
import static com.quasavan.weatherapp.StartApp.text;
import static com.quasavan.weatherapp.StartApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.quasavan.weatherapp.activities.DetailsActivity;
import com.quasavan.weatherapp.activities.HomepageActivity;
import com.quasavan.weatherapp.activities.InnerpageActivity;
import com.quasavan.weatherapp.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The home pager from the stand-in server, and the details it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomepageActivity home;
    private ViewPager pager;

    @Before
    public void launch() throws Exception {
        home = StartApp.launchHome();
        pager = (ViewPager) home.findViewById(R.id.pagerDivision);
    }

    @Test
    public void pagerShowsEachDivisionWithItsNearestDistrictAndTheOthers() {
        // Three divisions are served. The first page's texts show the formats: one decimal and a
        // degree-Celsius sign for temperatures, two decimals and a percent sign for humidity, and
        // a 12-hour clock for sunrise.
        assertEquals(3, pager.getAdapter().getCount());
        View dhaka = page(home, 0);
        assertEquals("Dhaka", text(dhaka, R.id.txtDivision));
        assertEquals("sunny", text(dhaka, R.id.txtWeatherConditions));
        assertEquals("33.2\u00B0C", text(dhaka, R.id.txtMaxTemp));
        assertEquals("25.1\u00B0C", text(dhaka, R.id.txtMinTemp));
        assertEquals("5:21 AM", text(dhaka, R.id.txtSunrise));
        assertEquals("82.50%", text(dhaka, R.id.txtHumidity));
        ListView rows = (ListView) dhaka.findViewById(R.id.listSubDivision);
        // There are two district rows under the division: row 0 is Gopalganj, and row 1 is
        // Netrokona, which the district test opens.
        assertEquals(2, rows.getAdapter().getCount());
        View gopalganj = rows.getAdapter().getView(0, null, rows);
        assertEquals("Gopalganj", text(gopalganj, R.id.txtSubDivision));
        assertEquals("light rain", text(gopalganj, R.id.txtWeatherType));
        assertEquals("32.6\u00B0C", text(gopalganj, R.id.txtMaxTemp));

        // Naogaon lies nearer to the asked location than Rajshahi, and has no icon.
        View rajshahi = page(home, 1);
        assertEquals("Rajshahi", text(rajshahi, R.id.txtDivision));
        assertEquals("", text(rajshahi, R.id.txtWeatherConditions));
        assertEquals("34.1\u00B0C", text(rajshahi, R.id.txtMaxTemp));
    }

    @Test
    public void unreachableServerIsReportedInsteadOfAnEmptyForecast() throws Exception {
        // Binding port 0 and closing the socket at once gives a local port with nothing listening,
        // so the forecast request is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("weatherapp.weather_base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            HomepageActivity failed = Robolectric.buildActivity(HomepageActivity.class).setup().get();
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(failed.getString(R.string.forecast_failed), ShadowToast.getTextOfLatestToast());
            // No pager fragment is added when the fetch fails.
            assertNull(failed.getFragmentManager().findFragmentById(R.id.container_body));
        } finally {
            // This sits in finally so that StubServer.start runs again even when an assertion
            // above fails.
            StubServer.start();
        }
    }

    @Test
    public void nextMovesToTheFollowingPageAndFromTheLastToTheFirst() {
        page(home, 0).findViewById(R.id.liDivisionNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Page 2 is the last of three, so next goes to (2 + 1) % 3 = 0.
        page(home, 2).findViewById(R.id.liDivisionNext).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eachButtonOpensItsInnerPage() {
        for (String type : new String[]{"aws_data", "weather_details", "forecast", "warning", "nwp"}) {
            home.getWindow().getDecorView().findViewWithTag(type).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent its own click started.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(InnerpageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getStringExtra("fragmentType"));
        }
    }

    @Test
    public void districtRowOpensItsSevenDayDetails() throws Exception {
        ListView rows = (ListView) page(home, 0).findViewById(R.id.listSubDivision);
        // Row 1 of the Dhaka page; the click goes to its rlDivisionRow view.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.rlDivisionRow).performClick();
        DetailsActivity details = openedDetails("district");
        assertEquals("Netrokona", text(details.getWindow().getDecorView(), R.id.txtSubDivisionName));
        assertEquals("88.20%", text(details.getWindow().getDecorView(), R.id.txtHumidity));
    }

    @Test
    public void divisionSectionOpensItsDistrictsDetailsWithBars() throws Exception {
        page(home, 0).findViewById(R.id.rlDivisionSection).performClick();
        DetailsActivity details = openedDetails("division");
        View screen = details.getWindow().getDecorView();
        assertEquals("Dhaka", text(screen, R.id.txtSubDivision1));
        assertEquals("5:21 AM", text(screen, R.id.txtSunrise));
        assertEquals("6:32 PM", text(screen, R.id.txtSunset));
        assertEquals("25.1\u00B0C", text(screen, R.id.txtMinTemp));
        assertEquals("12 km/h", text(screen, R.id.txtWind));
        SimpleDateFormat weekday = new SimpleDateFormat("EEE");
        long day = 24L * 3600 * 1000;
        // The day strip runs from yesterday through today to tomorrow, shown as short weekday
        // names in the default locale.
        assertEquals(weekday.format(new Date(System.currentTimeMillis() - day)), text(screen, R.id.txtDayOne));
        assertEquals("Today", text(screen, R.id.txtDayTwo));
        assertEquals(weekday.format(new Date(System.currentTimeMillis() + day)), text(screen, R.id.txtDayThree));
        assertTrue(text(screen, R.id.txtDegreeTwo).endsWith("\u00B0C"));

        RecyclerView temperature = (RecyclerView) details.findViewById(R.id.horizontal_recycler_view_temperature);
        RecyclerView rainfall = (RecyclerView) details.findViewById(R.id.horizontal_recycler_view_rainfall);
        assertEquals(7, temperature.getAdapter().getItemCount());
        assertEquals(7, rainfall.getAdapter().getItemCount());
        boolean dry = false, wet = false;
        for (int i = 0; i < 7; i++) {
            View tempRow = bind(temperature, i);
            double max = Double.parseDouble(text(tempRow, R.id.txtSevenDaysMaxTemp).replace("\u00B0", ""));
            // The max-temperature bar is 80 plus 3 per rounded degree: 33.2 rounds to 33, giving
            // 80 + 99 = 179.
            assertEquals(80 + 3 * Math.round(max), height(tempRow, R.id.linearMaxLine));
            View rainRow = bind(rainfall, i);
            long rain = Math.round(Double.parseDouble(text(rainRow, R.id.txtSevenDaysRainfall)));
            // Rain bars are 0 for no rain and otherwise rain * 10 / 16 + 60 in integer arithmetic:
            // 8 gives 80 / 16 = 5, so 65.
            assertEquals(rain == 0 ? 0 : rain * 10 / 16 + 60, height(rainRow, R.id.linearRainfallLine));
            dry |= rain == 0;
            wet |= rain > 0;
        }
        // The served week must hold both a dry and a wet day, so that both branches of the rain
        // formula are checked.
        assertTrue(dry && wet);
    }

    private DetailsActivity openedDetails(String customType) throws Exception {
        // The details fetch runs in the background, so the test waits until an activity has been
        // started.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(customType, intent.getStringExtra("customType"));
        // The details screen is built from the very intent home started, extras included.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder directly gives the row for any position without laying out
        // the RecyclerView; viewType 0 is passed for every row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private long height(View row, int id) {
        // Bar sizes are read from the height the adapter puts in the layout params.
        return row.findViewById(id).getLayoutParams().height;
    }
}
