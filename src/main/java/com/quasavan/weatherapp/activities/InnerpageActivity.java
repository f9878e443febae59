/*
 * Hosts one content fragment, chosen by the "fragmentType" extra, beside a navigation drawer, and
 * offers a date picker. onCreate records today's date for the picker and sets up the drawer. It
 * then adds one of five fragments to container_body according to the extra. An unknown or missing
 * extra only logs. setDate opens dialog 999, which onCreateDialog builds as a DatePickerDialog,
 * and the chosen date is written into editTextdate as day-month-year. Drawer taps go through
 * displayView, and the two async-task listener callbacks only log or do nothing.
 */
package com.quasavan.weatherapp.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.asynctasks.AsycAwsData;
import com.quasavan.weatherapp.asynctasks.AsycWindDirection;
import com.quasavan.weatherapp.fragments.AwsDataFragment;
import com.quasavan.weatherapp.fragments.ForecastFragment;
import com.quasavan.weatherapp.fragments.FragmentDrawer;
import com.quasavan.weatherapp.fragments.NwpProductsFragment;
import com.quasavan.weatherapp.fragments.TemperatureReportFragment;
import com.quasavan.weatherapp.fragments.WarningFragment;
import com.quasavan.weatherapp.model.MenuListsModel;

import java.util.Calendar;
import java.util.List;

public class InnerpageActivity extends ActionBarActivity implements View.OnClickListener,FragmentDrawer.FragmentDrawerListener,AsycAwsData.onAwsGetListener,AsycWindDirection.onWindAwsGetListener {

    public static final String MyPREFERENCES = "MyCartPreference";
    public static String ITEM_Object = "List_Item_Object";


    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    private TextView txtTemp;
    SharedPreferences sharedpreferences;

    private DatePicker datePicker;
    private Calendar calendar;
    private TextView editTextdate;
    /**
     * These are set once in onCreate and only seed the picker's initial date. month keeps
     * Calendar's zero-based numbering, which is the form DatePickerDialog expects.
     */
    private int year, month, day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_innerpage);
        editTextdate = (TextView) findViewById(R.id.editTextdate);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);



        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        Log.e("Driver",":Activity");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        drawerFragment  = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // Drawer taps reach onDrawerItemSelected only because of this registration.
        drawerFragment.setDrawerListener(this);

        Bundle extras = getIntent().getExtras();
        String fragmentType = null;
        // With no extras, fragmentType stays null. Every equals check below then returns false,
        // and the else branch logs.
        if (extras == null) {
            fragmentType = null;
        } else {
            fragmentType = extras.getString("fragmentType");

        }

        // The literal sits on the left, so a null fragmentType is compared without throwing.
        if ("aws_data".equals(fragmentType)) {
            // The framework FragmentManager is used here, while the drawer uses the support
            // manager. So each fragment added here must be a framework Fragment.
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            AwsDataFragment awsDataFragment = new AwsDataFragment();
            // The entry is put on the back stack, but onBackPressed below finishes the whole
            // activity rather than popping it.
            ft.add(R.id.container_body, awsDataFragment).addToBackStack("AwsDataFragment");
            ft.commit();

        } else if ("weather_details".equals(fragmentType)) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            TemperatureReportFragment temperatureReportFragment = new TemperatureReportFragment();
            ft.add(R.id.container_body, temperatureReportFragment).addToBackStack("TemperatureReportFragment");
            ft.commit();

        } else if("forecast".equals(fragmentType)){


            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ForecastFragment forecastFragment = new ForecastFragment();
            ft.add(R.id.container_body, forecastFragment).addToBackStack("ForecastFragment");
            ft.commit();

        }else if("warning".equals(fragmentType)){

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            WarningFragment warningFragment = new WarningFragment();
            ft.add(R.id.container_body, warningFragment).addToBackStack("WarningFragment");
            ft.commit();


        }
        else if("nwp".equals(fragmentType)){

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            NwpProductsFragment nwpProductsFragment = new NwpProductsFragment();
            ft.add(R.id.container_body, nwpProductsFragment).addToBackStack("NwpProductsFragment");
            ft.commit();

        }
        else {
            Log.e("NoFrags", "SELECTED");
        }


    }

    /**
     * Starts HomepageActivity and leaves this activity on the task stack.
     */
    public void gotohome(){
        Intent intent = new Intent(getApplicationContext(), HomepageActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main items show.
        return true;
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * Same routing as the details screen: position 0 opens HomepageActivity, and any other
     * position opens the menu string as a URI with ACTION_VIEW. position must be a valid index
     * into menuItem's list.
     */
    private void displayView(int position) {
        MenuListsModel menuListsModelObj = new MenuListsModel();

        List<String> menusLists = menuListsModelObj.menuItem();
        Log.e("menusLists:", ""+menusLists.get(position));

        String getMenuName=menusLists.get(position);

       if(position==0){

           Intent intent = new Intent(getApplicationContext(), HomepageActivity.class);
           startActivity(intent);
       }else{
           Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMenuName));
           startActivity(browserIntent);
       }


    }

    /**
     * super is not called, so back never pops fragments. It closes the activity and returns to
     * whatever started it.
     */
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onClick(View v) {

        if(v==txtTemp){

        }

    }

    public void setDate(View view) {
        // With the managed-dialog mechanism, the first call builds the dialog through
        // onCreateDialog. Later calls reuse that dialog instance.
        showDialog(999);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 999 has a dialog. Any other id returns null.
        if (id == 999) {
            return new DatePickerDialog(this, myDateListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int year, int month, int dayOfMonth) {
            // The picker reports a zero-based month, so 1 is added for display. For example, day 5
            // with month index 2 is shown as 5-3 followed by the year.
            showDate(year, month+1, dayOfMonth);
        }
    };

    private void showDate(int year, int month, int day) {
        // Day, month and year are written without zero padding and joined with dashes.
        editTextdate.setText(new StringBuilder().append(day).append("-")
                .append(month).append("-").append(year));
    }

    @Override
    public void onGetAwsDataStatus(Boolean success) {
        // The AWS data task's result is only logged; the screen does not change.
        Log.d("GETaws data", "=" + success);
    }

    @Override
    public void onGetWindAwsDataStatus(Boolean success) {

    }
}
