/*
 * Builds one swipeable page for each division forecast in the GlobalVariables singleton. Each page
 * gets text, a weather icon and a nested ListView of subdivision rows. instantiateItem inflates
 * each page and adds it to the container, and destroyItem removes it; the page View itself is the
 * key object that isViewFromObject compares. Taps on a page's next area go to
 * HomePageFragment.MoveNext. Taps on the division section go through sendItemDetailsToCaller to
 * the hosting activity, which must implement OnDivisionDetailsListener.
 */
package com.quasavan.weatherapp.adapters;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.activities.HomePageFragment;
import com.quasavan.weatherapp.configGlobal.GlobalVariables;
import com.quasavan.weatherapp.model.DivisionForecast;

import java.util.List;

public class DivisionPagerAdapter extends PagerAdapter {

    /**
     * The fragment's activity; it supplies the inflater, the resources and the division listener.
     */
    Context mContext;
    LayoutInflater mLayoutInflater;

    private String DivisionAdapterTag = "DivisionTag";

    /**
     * These view fields are reassigned on every instantiateItem call, so they refer to the page
     * built most recently, not necessarily to the visible one.
     */
    TextView txtDivision, txtWeatherConditions, txtDivisionMaxTemp, txtDivisionMinTemp, txtSunrise,
            txtSunset, txtHumidity;

    LinearLayout rlDivision, rlDivisionSection, liDivisionNext;

    ImageView imgWeatherConditionIcon, imgNext;

    ListView listSubDivision;

    SubDivisionAdapter subDivisionAdapter;

    /**
     * Reassigned in instantiateItem and sendItemDetailsToCaller, so it holds whichever item was
     * touched last.
     */
    DivisionForecast lstObj = new DivisionForecast();

    HomePageFragment homePageFragment;

    /**
     * Stays null until the first instantiateItem call; sendItemDetailsToCaller logs an error in
     * that case instead of calling it.
     */
    private OnDivisionDetailsListener onDivisionDetailsListener;

    List<DivisionForecast> divisionForecastListData;

    /**
     * listFragment must be attached, because its activity becomes the context for inflation,
     * resources and listener lookup.
     */
    public DivisionPagerAdapter(Fragment listFragment, HomePageFragment homePageFragment) {
        mContext = listFragment.getActivity();
        mLayoutInflater = LayoutInflater.from(mContext);
        this.homePageFragment = homePageFragment;

        // The page count and every position used by the click handlers index into this list
        // reference.
        divisionForecastListData = GlobalVariables.getInstance().getDivisionForecasts();
    }

    @Override
    public int getCount() {
        return divisionForecastListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page View, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.fragment_division_adapter, container, false);

        // Checked on every page; if the activity does not implement the listener, this throws a
        // ClassCastException before anything is bound.
        if (!(mContext instanceof OnDivisionDetailsListener)) {
            throw new ClassCastException(mContext.toString()
                    + " must implement DivisionPagerAdapter.OnDivisionDetailsListener");
        } else {
            onDivisionDetailsListener = (OnDivisionDetailsListener) mContext;
        }

        lstObj = divisionForecastListData.get(position);
        String division_name = lstObj.getDivision_name();
        String sunrise = lstObj.getSunrise();
        String sunset = lstObj.getSunset();
        String max = lstObj.getMax();
        String min = lstObj.getMin();
        String morning_humidity = lstObj.getMorning_humidity();
        String weather_icon = lstObj.getWeather_icon();
        String[] separated;
        String weather_type="", weather_type_name="";

        // The icon file name supplies both the drawable key and the condition text. For example,
        // "light_rain.png" splits on the literal dot into "light_rain", which is shown as "light
        // rain". "no-icon.png" leaves both values empty, so the text stays blank and the icon is
        // not changed.
        if(!weather_icon.equals("no-icon.png")) {
            separated = weather_icon.split("\\.");

            if(separated.length > 0) {
                weather_type = separated[0].trim();
                weather_type_name = weather_type.replace("_"," ");
            }
        }

        rlDivision = (LinearLayout) itemView.findViewById(R.id.rlDivision);
        rlDivisionSection = (LinearLayout) itemView.findViewById(R.id.rlDivisionSection);
        liDivisionNext = (LinearLayout) itemView.findViewById(R.id.liDivisionNext);
        txtDivision = (TextView) itemView.findViewById(R.id.txtDivision);
        txtWeatherConditions = (TextView) itemView.findViewById(R.id.txtWeatherConditions);
        imgWeatherConditionIcon = (ImageView) itemView.findViewById(R.id.imgWeatherConditionIcon);
        imgNext = (ImageView) itemView.findViewById(R.id.imgNext);
        txtDivisionMaxTemp = (TextView) itemView.findViewById(R.id.txtMaxTemp);
        txtDivisionMinTemp = (TextView) itemView.findViewById(R.id.txtMinTemp);
        txtSunrise = (TextView) itemView.findViewById(R.id.txtSunrise);
        txtSunset = (TextView) itemView.findViewById(R.id.txtSunset);
        txtHumidity = (TextView) itemView.findViewById(R.id.txtHumidity);

        // The position is stored as an Integer tag, and the section click handler reads it back
        // through getTag.
        liDivisionNext.setTag(position);
        liDivisionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next area uses the position captured in the closure rather than a tag.
                homePageFragment.MoveNext(position); //for nextButton logic
            }
        });

        rlDivisionSection.setTag(position);
        rlDivisionSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendItemDetailsToCaller(v.getTag());
            }
        });

        txtDivision.setText(division_name);
        txtWeatherConditions.setText(weather_type_name);

        if (!weather_type.isEmpty()) {
            // The white variant is looked up by name: "light_rain" becomes
            // "@drawable/light_rain_white". If no such drawable exists, getIdentifier returns 0,
            // getDrawable throws, and the catch leaves the layout's default image.
            String mDrawableName = "@drawable/" + weather_type + "_white";

            int resID = mContext.getResources()
                    .getIdentifier(mDrawableName, null, mContext.getPackageName());

            try {
                Drawable res = mContext.getResources().getDrawable(resID);
                imgWeatherConditionIcon.setImageDrawable(res);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Because max is a String, the degree char is concatenated as text, so "32" becomes
        // "32°C".
        txtDivisionMaxTemp.setText(max+'\u00B0'+"C");
        txtDivisionMinTemp.setText(min+'\u00B0'+"C");
        // Fixed AM and PM suffixes are appended whatever the time text contains.
        txtSunrise.setText(sunrise+" AM");
        txtSunset.setText(sunset+" PM");

        // Humidity must parse as a double, for example "78.5" becomes "78.50%". A non-numeric
        // value throws NumberFormatException, which is not caught here. String.format uses the
        // default locale, so the decimal separator can be a comma.
        Double morningHumidityDouble = Double.parseDouble(morning_humidity);
        String morning_humidityFormat = String.format("%.2f", morningHumidityDouble) + "%";
        txtHumidity.setText(morning_humidityFormat);

        listSubDivision = (ListView) itemView.findViewById(R.id.listSubDivision);
        // Each page gets its own SubDivisionAdapter built on the activity context, so that
        // activity must also implement SubDivisionAdapter.OnItemDetailsListener.
        subDivisionAdapter = new SubDivisionAdapter(mContext, lstObj.getSubDivisionForecastList());
        listSubDivision.setAdapter(subDivisionAdapter);

        // The PagerAdapter contract requires the page to be added to the container and returned as
        // its key.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned, so removing it undoes the addView.
        container.removeView((View) object);
    }

    /**
     * The tag must be the Integer position set in instantiateItem; it is unboxed and used to fetch
     * the item that is forwarded.
     */
    public void sendItemDetailsToCaller(Object tag) {
        int cur_pos = (Integer) tag;
        lstObj = divisionForecastListData.get(cur_pos);

        if (onDivisionDetailsListener == null) {
            Log.e("*Listener Error", " Check implementation of listener");
        } else {
            onDivisionDetailsListener.OnItemDivisionDetailsCalled(lstObj);
        }

    }

    /**
     * Implemented by the hosting activity to receive the forecast of a tapped division section.
     */
    public interface OnDivisionDetailsListener {
        void OnItemDivisionDetailsCalled(DivisionForecast divisionForecast);
    }
}
