/*
 * Builds InnerpageActivity straight from an intent carrying fragmentType, or drives its drawer,
 * and checks each inner page: the aws_data spinner and its readings, the four web pages and the
 * menu addresses they load, the date picker, back, and the drawer's two kinds of entry. Spinner
 * choices are made by calling the selection listener directly, and background results are awaited
 * with waitUntil. One test instead holds background work back until the screen is gone.
 */
package com.quasavan.weatherapp;

import static com.quasavan.weatherapp.StartApp.text;
import static com.quasavan.weatherapp.StartApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.quasavan.weatherapp.activities.HomepageActivity;
import com.quasavan.weatherapp.activities.InnerpageActivity;
import com.quasavan.weatherapp.model.MenuListsModel;
import com.quasavan.weatherapp.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The drawer, the inner pages, the date picker and back. */
@RunWith(RobolectricTestRunner.class)
public class InnerPageTest {

    private InnerpageActivity open(String fragmentType) {
        // fragmentType is the only extra given here, the same one HomepageActivity.openInnerPage
        // sets.
        Intent intent = new Intent().putExtra("fragmentType", fragmentType);
        return Robolectric.buildActivity(InnerpageActivity.class, intent).setup().get();
    }

    @Test
    public void awsDataShowsTheChosenStationsReadingsAndClearsThemWithoutOne() throws Exception {
        // StubServer is started first, so the readings below come from it.
        StubServer.start();
        InnerpageActivity page = open("aws_data");
        View screen = page.getWindow().getDecorView();
        Spinner spinner = (Spinner) page.findViewById(R.id.spinnerAwsArea);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add((String) spinner.getItemAtPosition(i));
        }
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        // There are 31 area names, and they must already be in alphabetical order as the spinner
        // shows them.
        assertEquals(31, names.size());
        assertEquals(sorted, names);

        // Dhaka (Capital) is district 2, which the fragment maps to station 102.
        choose(spinner, names.indexOf("Dhaka (Capital)"));
        waitUntil(() -> text(screen, R.id.txtWindDirRangeHi).equals("ESE"));
        assertEquals("14.40", text(screen, R.id.txtWindSpeedMax));
        assertEquals("30.2", text(screen, R.id.txtTempAvg));
        // Soil moisture comes back empty for this station while the other fields are filled.
        assertEquals("", text(screen, R.id.txtSoilMoisture));
        assertEquals("1006.1", text(screen, R.id.txtQFF));
        assertTrue(text(screen, R.id.txtAwsDate).endsWith("GMT"));

        choose(spinner, names.indexOf("Barguna Sadar"));
        // Barguna Sadar has no readings, so every field is cleared rather than left with Dhaka's
        // values.
        waitUntil(() -> text(screen, R.id.txtTempAvg).isEmpty());
        assertEquals("", text(screen, R.id.txtWindSpeedMax));
        assertEquals("", text(screen, R.id.txtQFF));

        // A server error page clears the readings too, instead of showing the last station's.
        choose(spinner, names.indexOf("Dhaka (Capital)"));
        // Dhaka's readings must be back on screen first, so the later empty check can pass only
        // through the error path.
        waitUntil(() -> text(screen, R.id.txtTempAvg).equals("30.2"));
        // Points the station address at a path the server answers with an error page; the station
        // number is still appended after id=.
        System.setProperty("weatherapp.aws_server", StubServer.start() + "/missing?id=");
        choose(spinner, names.indexOf("Dhaka (Capital)"));
        waitUntil(() -> text(screen, R.id.txtTempAvg).isEmpty());
        StubServer.start();
    }

    @Test
    public void readingsArrivingAfterTheUserLeftAreDropped() throws Exception {
        StubServer.start();
        List<Runnable> background = new ArrayList<>();
        // Background tasks are queued in this list instead of being run, so the fetch finishes
        // only after the activity has been destroyed.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<InnerpageActivity> page = Robolectric.buildActivity(InnerpageActivity.class,
                new Intent().putExtra("fragmentType", "aws_data")).setup();
        Spinner spinner = (Spinner) page.get().findViewById(R.id.spinnerAwsArea);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals("Dhaka (Capital)")) {
                choose(spinner, i);
            }
        }
        // The screen is torn down first and the queued fetch run afterwards, so its result arrives
        // with no activity left.
        page.pause().stop().destroy();
        for (Runnable task : background) {
            task.run();
        }
        // The fragment has no activity now: handing that on to the wind lookup would throw here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(Spinner spinner, int position) {
        // The listener is called directly, with the position doubling as the id and a null view,
        // so the selection code runs at once without a real spinner event.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void otherTypesShowTheirMenuPageInAWebView() {
        List<String> menu = new MenuListsModel().menuItem();
        // Each row gives the fragmentType, the fragment class expected in container_body, and the
        // menu address it loads. Positions 11, 1, 2 and 3 match the numbers the four
        // WebPageFragment subclasses pass to super.
        String[][] pages = {{"weather_details", "TemperatureReportFragment", menu.get(11)},
                {"forecast", "ForecastFragment", menu.get(1)}, {"warning", "WarningFragment", menu.get(2)},
                {"nwp", "NwpProductsFragment", menu.get(3)}};
        for (String[] expected : pages) {
            InnerpageActivity page = open(expected[0]);
            Fragment shown = page.getFragmentManager().findFragmentById(R.id.container_body);
            assertEquals(expected[1], shown.getClass().getSimpleName());
            // The WebView is the fragment's whole view, so getView can be cast to it.
            assertEquals(expected[2], shadowOf((WebView) shown.getView()).getLastLoadedUrl());
        }
    }

    @Test
    public void datePickerStartsTodayAndWritesThePickedDate() {
        InnerpageActivity page = open("forecast");
        View field = page.findViewById(R.id.editTextdate);
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), dialog.getDatePicker().getYear());
        assertEquals(today.get(Calendar.MONTH), dialog.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.getDatePicker().getDayOfMonth());
        // Months are zero-based in the picker, so month 2 is written back as 3 in the
        // day-month-year text.
        dialog.updateDate(2024, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-2024", text(field.getRootView(), R.id.editTextdate));
    }

    @Test
    public void backClosesTheScreen() {
        InnerpageActivity page = open("warning");
        page.onBackPressed();
        // Back ends the screen rather than leaving it open.
        assertTrue(page.isFinishing());
    }

    @Test
    public void drawerListsTheMenuAndOpensHomeOrTheEntrysAddress() {
        InnerpageActivity page = open("nwp");
        List<String> menu = new MenuListsModel().menuItem();
        ListView drawer = (ListView) page.findViewById(R.id.fragment_navigation_drawer);
        // There is one drawer row per MenuListsModel entry.
        assertEquals(menu.size(), drawer.getAdapter().getCount());

        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        // Position 0 goes home rather than to an address.
        assertEquals(HomepageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Any other position opens its menu entry with ACTION_VIEW.
        assertEquals(menu.get(2), view.getDataString());
    }
}
