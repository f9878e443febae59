/*
 * Shows one area's forecast details. onCreate reads a district or division forecast model from the
 * launching intent, copies its values into the activity's string fields and writes them into text
 * views. The first three entries of the seven-day forecast list fill three day and temperature
 * slots. Two horizontal RecyclerViews each get an adapter over the seven-day rainfall list. Taps
 * in the navigation drawer go to onDrawerItemSelected, which calls displayView to open either the
 * home page or a view intent for the tapped menu entry.
 */
package com.quasavan.weatherapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.adapters.LastSevenDaysRainfallAdapter;
import com.quasavan.weatherapp.adapters.LastSevenDaysTempAdapter;
import com.quasavan.weatherapp.fragments.FragmentDrawer;
import com.quasavan.weatherapp.model.DivisionForecast;
import com.quasavan.weatherapp.model.MenuListsModel;
import com.quasavan.weatherapp.model.SevenDaysForecast;
import com.quasavan.weatherapp.model.SevenDaysRainfall;
import com.quasavan.weatherapp.model.SubDivisionForecast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DetailsActivity extends ActionBarActivity implements FragmentDrawer.FragmentDrawerListener {

    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    /**
     * Only one of subObj and divisionForecastObj is set, depending on the customType extra read in
     * onCreate.
     */
    SubDivisionForecast subObj;
    DivisionForecast divisionForecastObj;
    Integer division_id=null;
    TextView txtSubDivision1,txtSubDivisionName,txtSunrise,txtMinTemp,txtRainfall,txtSunset,txtHumidity,txtWind;
    /**
     * These start empty and keep that value unless customType matches one of the two branches in
     * onCreate.
     */
    String district_name="",sunrise="",sunset="",max="",min="",rain_fall="",wind="",surface_presure="",morning_humidity="",evening_humidity="",weather_icon="";
    List<SevenDaysForecast>  sevenDaysForecastList;
    List<SevenDaysRainfall>  sevenDaysRainfallList;
    RecyclerView horizontal_recycler_view_temperature,horizontal_recycler_view_rainfall;
    LastSevenDaysTempAdapter lastSevenDaysTempAdapter;
    LastSevenDaysRainfallAdapter lastSevenDaysRainfallAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        drawerFragment  = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // Registering this activity as the drawer listener is what routes drawer taps to
        // onDrawerItemSelected.
        drawerFragment.setDrawerListener(this);

        // customType chooses which serializable extra is read: "district" reads "SubDivisionData"
        // as a SubDivisionForecast, and "division" reads "DivisionWiseData" as a DivisionForecast.
        // equals is called on the value directly, so the extra has to be present.
        String customType=getIntent().getStringExtra("customType");
        if(customType.equals("district")){

            subObj = (SubDivisionForecast)getIntent().getSerializableExtra("SubDivisionData");

            sevenDaysForecastList=subObj.getSevenDaysForecastList();

            sevenDaysRainfallList=subObj.getSevenDaysRainfallList();


             // Both branches copy the same twelve values and the same two lists, so the display
             // code below does not depend on which model arrived.
             division_id=subObj.getDivision_id();
             district_name=subObj.getDistrict_name();
             sunrise=subObj.getSunrise();
             sunset=subObj.getSunset();
             max=subObj.getMax();
             min=subObj.getMin();
             rain_fall=subObj.getRain_fall();
             wind=subObj.getWind();
             surface_presure=subObj.getSurface_presure();
             morning_humidity=subObj.getMorning_humidity();
             evening_humidity=subObj.getEvening_humidity();
             weather_icon=subObj.getWeather_icon();

        }
        else if(customType.equals("division")){
            divisionForecastObj = (DivisionForecast)getIntent().getSerializableExtra("DivisionWiseData");

            sevenDaysForecastList=divisionForecastObj.getSevenDaysForecastList();

            sevenDaysRainfallList=divisionForecastObj.getSevenDaysRainfallList();


             division_id=divisionForecastObj.getDivision_id();
             district_name=divisionForecastObj.getDistrict_name();
             sunrise=divisionForecastObj.getSunrise();
             sunset=divisionForecastObj.getSunset();
             max=divisionForecastObj.getMax();
             min=divisionForecastObj.getMin();
             rain_fall=divisionForecastObj.getRain_fall();
             wind=divisionForecastObj.getWind();
             surface_presure=divisionForecastObj.getSurface_presure();
             morning_humidity=divisionForecastObj.getMorning_humidity();
             evening_humidity=divisionForecastObj.getEvening_humidity();
             weather_icon=divisionForecastObj.getWeather_icon();

        }

        final TextView txtDegreeOne=(TextView)findViewById(R.id.txtDegreeOne);
        final TextView txtDayOne=(TextView)findViewById(R.id.txtDayOne);

        final TextView txtDegreeTwo=(TextView)findViewById(R.id.txtDegreeTwo);
        final TextView txtDayTwo=(TextView)findViewById(R.id.txtDayTwo);

        final TextView txtDegreeThree=(TextView)findViewById(R.id.txtDegreeThree);
        final TextView txtDayThree=(TextView)findViewById(R.id.txtDayThree);

        Log.e("sevenDaysForecastList","Size"+sevenDaysForecastList.size());
        // Every entry's date is parsed, but only indexes 0 to 2 are written to the screen. Later
        // entries change nothing visible.
        for(int m=0;m<sevenDaysForecastList.size();m++){

            SevenDaysForecast sevenDaysForecastObj=sevenDaysForecastList.get(m);
            int district_id=sevenDaysForecastObj.getId();
            String weather_date=sevenDaysForecastObj.getWeather_date();
            // This local max hides the field max inside the loop. The field still holds the
            // summary value from the chosen model.
            String max=sevenDaysForecastObj.getMax();

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date dt1 = null;
            try {
                // The date must be in the form year-month-day with dashes. The "EEE" format below
                // turns the parsed date into the short weekday name in the device's default
                // locale.
                dt1 = format1.parse (weather_date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            DateFormat format2=new SimpleDateFormat("EEE");
            String finalDay=format2.format(dt1);

            // Slot one and slot three show a weekday name, while slot two is always labelled
            // "Today", whatever its date is.
            if(m==0){
                // Adding a char to a String appends it, so a max of "32" is shown as 32°C.
                txtDegreeOne.setText(max+ '\u00B0'+"C");
                txtDayOne.setText(finalDay);
            }
            else if(m==1){
                txtDegreeTwo.setText(max + '\u00B0'+"C");
                txtDayTwo.setText("Today");
            }
            else if(m==2){
                txtDegreeThree.setText(max + '\u00B0'+"C");
                txtDayThree.setText(finalDay);
            }


        }

        txtSubDivision1=(TextView)findViewById(R.id.txtSubDivision1);
        txtSubDivisionName=(TextView)findViewById(R.id.txtSubDivisionName);
        txtSunrise=(TextView)findViewById(R.id.txtSunrise);
        txtMinTemp=(TextView)findViewById(R.id.txtMinTemp);
        txtRainfall=(TextView)findViewById(R.id.txtRainfall);
        txtSunset=(TextView)findViewById(R.id.txtSunset);
        txtHumidity=(TextView)findViewById(R.id.txtHumidity);
        txtWind=(TextView)findViewById(R.id.txtWind);

        txtSubDivision1.setText(district_name);
        txtSubDivisionName.setText(district_name);
        txtMinTemp.setText(min+ '\u00B0'+"C");
        // The " AM" and " PM" suffixes are fixed text and are added to whatever time strings the
        // model holds.
        txtSunrise.setText(sunrise + " AM");
        txtSunset.setText(sunset+ " PM");
        txtRainfall.setText(rain_fall);

        // morning_humidity has to be numeric text, because parseDouble throws on anything else,
        // including an empty string. For example, "78.5" is formatted to two decimals as "78.50%".
        // The decimal separator follows the default locale.
        double d = Double.parseDouble(morning_humidity);
        String morning_humidityFormat = String.format("%.2f", d)+"%";
        txtHumidity.setText(morning_humidityFormat);

        txtWind.setText(wind);



        horizontal_recycler_view_temperature = (RecyclerView) findViewById(R.id.horizontal_recycler_view_temperature);

        // The false argument keeps items in normal left-to-right order, so the first list entry
        // appears at the start of the row.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                DetailsActivity.this,
                LinearLayoutManager.HORIZONTAL, false
        );
        horizontal_recycler_view_temperature.setLayoutManager(horizontalLayoutManager);

        Log.e("totalsize", ""+sevenDaysRainfallList.size());
        lastSevenDaysTempAdapter = new LastSevenDaysTempAdapter(sevenDaysRainfallList);
        horizontal_recycler_view_temperature.setAdapter(lastSevenDaysTempAdapter);


        horizontal_recycler_view_rainfall = (RecyclerView) findViewById(R.id.horizontal_recycler_view_rainfall);

        LinearLayoutManager layoutManagerRainfall = new LinearLayoutManager(DetailsActivity.this,LinearLayoutManager.HORIZONTAL, false
        );
        horizontal_recycler_view_rainfall.setLayoutManager(layoutManagerRainfall);

        Log.e("totalsize", ""+sevenDaysRainfallList.size());
        lastSevenDaysRainfallAdapter = new LastSevenDaysRainfallAdapter(sevenDaysRainfallList);
        horizontal_recycler_view_rainfall.setAdapter(lastSevenDaysRainfallAdapter);

    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * A new MenuListsModel is built on each tap, and position indexes its menuItem list directly.
     * position must therefore be within that list's range.
     */
    private void displayView(int position) {
        MenuListsModel menuListsModelObj = new MenuListsModel();

        List<String> menusLists = menuListsModelObj.menuItem();
        Log.e("menusLists:", ""+menusLists.get(position));

        String getMenuName=menusLists.get(position);

        // Position 0 opens HomepageActivity without finishing this activity. Any other position
        // treats the menu string as a URI and starts an ACTION_VIEW intent for it.
        if(position==0){

            Intent intent = new Intent(getApplicationContext(), HomepageActivity.class);
            startActivity(intent);
        }else{
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMenuName));
            startActivity(browserIntent);
        }


    }
}
