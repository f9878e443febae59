/*
 * ArrayAdapter that turns each subdivision forecast into a row showing the district name,
 * condition text and icon, and max and min temperatures. Row taps are reported to the Context
 * given to the constructor, which must implement OnItemDetailsListener. getView inflates a new row
 * on every call, ignoring the recycled view, and fetches the listener again each time. Each row
 * carries its position as a tag; on a tap the position selects the item, and both are passed to
 * the listener.
 */
package com.quasavan.weatherapp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.model.SubDivisionForecast;

import java.util.List;

public class SubDivisionAdapter extends ArrayAdapter<SubDivisionForecast> {

    /**
     * Kept separately because super receives the application context, while this context is used
     * for inflation, resources and the listener cast.
     */
    private final Context context;
    List<SubDivisionForecast> lstItemObjects;
    private String AdapterTag = "SubDivisionTag";
    /**
     * Null until getView first runs; sendItemDetailsToCaller logs an error rather than calling a
     * null listener.
     */
    private OnItemDetailsListener onItemDetailsListener;

    /**
     * Reassigned for each row built, so these fields point at the most recently inflated row.
     */
    TextView txtSubDivision, txtWeatherType, txtMaxTemp, txtMinTemp;
    ImageView imgWeatherIcon;
    LinearLayout rlDivisionRow;

    public SubDivisionAdapter(Context ctx, List<SubDivisionForecast> lstItemObjects) {
        // getView does its own inflation, so the layout id given here is not used there.
        super(ctx.getApplicationContext(), R.layout.adapter_subdivision_list_row, lstItemObjects);
        this.context = ctx;
        this.lstItemObjects = lstItemObjects;
    }

    /**
     * A missing listener only produces a log entry; the tap is otherwise dropped.
     */
    public void sendItemDetailsToCaller(SubDivisionForecast listItemObject, Object tag) {
        if (onItemDetailsListener == null) {
            Log.e("*Listener Error", " Check implementation of listener");
        } else {
            onItemDetailsListener.OnItemDetailsCalled(listItemObject, tag);
        }
    }

    @Override
    public View getView(int currentPosition, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        // The view parameter is never reused. With a null root, attachToRoot has no effect, and
        // the layout params declared on the row's XML root are not applied.
        rowView = layoutInflater.inflate(R.layout.adapter_subdivision_list_row, null, true);

        // Checked on every row; throws ClassCastException if the Context is not an
        // OnItemDetailsListener.
        if (!(context instanceof OnItemDetailsListener)) {
            throw new ClassCastException(context.toString()
                    + " must implement SubDivisionAdapter.OnItemDetailsListener");
        } else {
            onItemDetailsListener = (OnItemDetailsListener) context;
        }

        SubDivisionForecast lstObj = lstItemObjects.get(currentPosition);

        String district_name = lstObj.getDistrict_name();
        String max = lstObj.getMax();
        String min = lstObj.getMin();
        String weather_icon = lstObj.getWeather_icon();
        String weather_type="", weather_type_name="";

        // Same parsing as the division pages: "sunny.png" gives the drawable key "sunny" and the
        // text "sunny", and "no-icon.png" leaves both empty.
        if(!weather_icon.equals("no-icon.png")) {
            String[] separated = weather_icon.split("\\.");

            if(separated.length > 0) {
                weather_type = separated[0].trim();
                weather_type_name = weather_type.replace("_"," ");
            }
        }

        txtSubDivision = (TextView) rowView.findViewById(R.id.txtSubDivision);
        txtWeatherType = (TextView) rowView.findViewById(R.id.txtWeatherType);
        imgWeatherIcon = (ImageView) rowView.findViewById(R.id.imgWeatherIcon);
        txtMaxTemp = (TextView) rowView.findViewById(R.id.txtMaxTemp);
        txtMinTemp = (TextView) rowView.findViewById(R.id.txtMinTemp);

        txtSubDivision.setText(district_name);
        txtWeatherType.setText(weather_type_name);
        txtMaxTemp.setText(max + (char) 0x00B0+"C");
        txtMinTemp.setText(min + (char) 0x00B0+"C");

        if (!weather_type.isEmpty()) {
            // Unlike the division pages, there is no "_white" suffix. A missing drawable gives id
            // 0, getDrawable throws, and the catch leaves the default icon.
            String mDrawableName = "@drawable/" + weather_type;

            int resID = context.getResources()
                    .getIdentifier(mDrawableName, null, context.getPackageName());

            try {
                Drawable res = context.getResources().getDrawable(resID);
                imgWeatherIcon.setImageDrawable(res);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        rlDivisionRow = (LinearLayout) rowView.findViewById(R.id.rlDivisionRow);

        // The position tag is cast back to int to fetch the tapped item, and the same tag object
        // is passed on to the listener.
        rlDivisionRow.setTag(currentPosition);
        rlDivisionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendItemDetailsToCaller(lstItemObjects.get((int) v.getTag()), v.getTag());
            }
        });

        return rowView;
    }

    /**
     * Implemented by the Context passed to the constructor to receive the tapped subdivision and
     * its position tag.
     */
    public interface OnItemDetailsListener {
        void OnItemDetailsCalled(SubDivisionForecast listItemObject, Object tag);
    }
}
