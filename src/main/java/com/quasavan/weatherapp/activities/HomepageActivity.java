/*
 * Implements every listener it registers, so all results come back here: the forecast task reports
 * success or failure, the pager and the district list report taps, the details task hands back the
 * filled division or district object, and the drawer reports a position. The home flow runs from
 * onCreate through AsycWeatherForecast to onGetWeatherDataStatus, which adds HomePageFragment. A
 * tap runs AsycWeatherForecastDetails and then one of the two seven-day callbacks, which start
 * DetailsActivity.
 */
package com.quasavan.weatherapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.adapters.DivisionPagerAdapter;
import com.quasavan.weatherapp.adapters.SubDivisionAdapter;
import com.quasavan.weatherapp.asynctasks.AsycWeatherForecast;
import com.quasavan.weatherapp.asynctasks.AsycWeatherForecastDetails;
import com.quasavan.weatherapp.configGlobal.GlobalVariables;
import com.quasavan.weatherapp.fragments.FragmentDrawer;
import com.quasavan.weatherapp.model.DivisionForecast;
import com.quasavan.weatherapp.model.MenuListsModel;
import com.quasavan.weatherapp.model.SubDivisionForecast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Home screen: fetches today's division forecasts, then shows them in HomePageFragment, or says that
 * they could not be loaded. Taps on a division or district fetch its seven-day data and open
 * DetailsActivity.
 */
public class HomepageActivity extends ActionBarActivity implements AsycWeatherForecast.onWeatherGetListener,
        DivisionPagerAdapter.OnDivisionDetailsListener, SubDivisionAdapter.OnItemDetailsListener,
        AsycWeatherForecastDetails.OnSevedaysForecastGetListener, FragmentDrawer.FragmentDrawerListener {

    // No location service: the forecast is asked for around Dhaka.
    private static final String LATITUDE = "23.7";
    private static final String LONGITUDE = "90.4";

    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer is a support-library fragment, so it is found through
        // getSupportFragmentManager. HomePageFragment below extends the platform Fragment and goes
        // through getFragmentManager instead.
        drawerFragment  = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // setUp needs the views created by setContentView above. It must run before any drawer
        // tap, because the tap handler closes the drawer through what setUp stores.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);

        // The pager's pages come from the division forecasts held in GlobalVariables, so that
        // store is reinitialized before the fetch that fills it.
        GlobalVariables.getInstance().reInitializeDivisionForecast();
        // The forecast is asked for by day, in year-month-day form, using today's date in the
        // default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Runs in the background; its outcome arrives in onGetWeatherDataStatus.
        new AsycWeatherForecast(this, today, LATITUDE, LONGITUDE).execute();
    }

    @Override
    public void onGetWeatherDataStatus(Boolean flag) {
        if (flag) {
            // The pager is added only after a successful fetch. It is added rather than replaced,
            // so there is one pager per activity creation.
            getFragmentManager().beginTransaction().add(R.id.container_body, new HomePageFragment()).commit();
        } else {
            // On failure nothing is added, so container_body stays empty and only the toast tells
            // the user.
            Toast.makeText(this, R.string.forecast_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The home buttons carry the fragmentType of the inner page they open in their tag.
     */
    public void openInnerPage(View view) {
        Intent intent = new Intent(getApplicationContext(), InnerpageActivity.class);
        intent.putExtra("fragmentType", (String) view.getTag());
        startActivity(intent);
    }

    @Override
    public void OnItemDivisionDetailsCalled(DivisionForecast divisionForecast) {
        // The "division" mode string and the division object go to the details task, which answers
        // through onGetDivisionSevenDaysDataStatus.
        new AsycWeatherForecastDetails(this, "division", divisionForecast.getDistrict_id(), divisionForecast).execute();
    }

    @Override
    public void OnItemDetailsCalled(SubDivisionForecast listItemObject, Object tag) {
        // The tag argument is not used; the district path answers through
        // onGetSevenDaysDataStatus.
        new AsycWeatherForecastDetails(this, "district", listItemObject.getDistrict_id(), listItemObject).execute();
    }

    @Override
    public void onGetSevenDaysDataStatus(SubDivisionForecast obj) {
        Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
        // customType tells which extra carries the data: "district" goes with SubDivisionData
        // here, and "division" goes with DivisionWiseData below.
        intent.putExtra("customType", "district");
        intent.putExtra("SubDivisionData", obj);
        startActivity(intent);
    }

    @Override
    public void onGetDivisionSevenDaysDataStatus(DivisionForecast obj) {
        Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
        intent.putExtra("customType", "division");
        intent.putExtra("DivisionWiseData", obj);
        startActivity(intent);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * Position 0 starts HomepageActivity; every other position opens its menu address with
     * ACTION_VIEW.
     */
    private void displayView(int position) {
        MenuListsModel menuListsModelObj = new MenuListsModel();

        // The menu list is rebuilt on every tap and indexed by the drawer position, so it must
        // keep the order and length of the drawer's menu_labels entries. A position past its end
        // throws IndexOutOfBoundsException.
        List<String> menusLists = menuListsModelObj.menuItem();
        Log.e("menusLists:", ""+menusLists.get(position));

        String getMenuName=menusLists.get(position);

        if(position==0){

            Intent intent = new Intent(getApplicationContext(), HomepageActivity.class);
            startActivity(intent);
        }else{
            // Every other entry is treated as an address: position 2, for example, opens
            // ACTION_VIEW on menuItem().get(2).
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMenuName));
            startActivity(browserIntent);
        }
    }
}
