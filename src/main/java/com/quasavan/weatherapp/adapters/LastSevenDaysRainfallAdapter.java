/*
 * Draws a bar-chart column for each day of rainfall. Each column shows the amount as text, the
 * date reformatted from yyyy-MM-dd to dd/MM, and a LinearLayout bar whose height in pixels is
 * scaled from the rounded rainfall. getItemCount uses the list passed to the constructor.
 */
package com.quasavan.weatherapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.model.SevenDaysRainfall;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LastSevenDaysRainfallAdapter extends RecyclerView.Adapter<LastSevenDaysRainfallAdapter.MyViewHolder> {

    private List<SevenDaysRainfall> horizontalList;

    /**
     * Looks up the bar and both labels once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSevenDaysRainfall, txtSevenDaysTempDate;
        public LinearLayout linearRainfallLine;

        public MyViewHolder(View view) {
            super(view);
            linearRainfallLine = (LinearLayout) view.findViewById(R.id.linearRainfallLine);
            txtSevenDaysTempDate = (TextView)view.findViewById(R.id.txtSevenDaysTempDate);
            txtSevenDaysRainfall = (TextView)view.findViewById(R.id.txtSevenDaysRainfall);
        }
    }


    public LastSevenDaysRainfallAdapter(List<SevenDaysRainfall> horizontalList) {
        this.horizontalList = horizontalList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lastsevendays_rainfall_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Double rainfallDouble;
        Long rainL;
        int rainfallInt, rainCal;
        // Stays 0 when rounded rainfall is 0, which gives a bar with no height.
        int maxCalculartion=0;

            SevenDaysRainfall sevenDaysForecastObj = horizontalList.get(position);
            String weather_date = sevenDaysForecastObj.getWeather_date();
            String rainMax = sevenDaysForecastObj.getRain_fall();

            Log.e("LastSevenDaysTemp","max"+rainMax);

        // Converts the stored year-month-day string into a short day/month label.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        try {
            dt1 = format1.parse(weather_date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        DateFormat format2 = new SimpleDateFormat("dd/MM");
        String tempDate = format2.format(dt1);

        Log.e("finalDay", "" + tempDate);

        holder.txtSevenDaysRainfall.setText(rainMax);
        holder.txtSevenDaysTempDate.setText(tempDate);

        // rain_fall must be numeric text. Math.round rounds half up, so 2.5 becomes 3 and 0.4
        // becomes 0.
        rainfallDouble = Double.parseDouble(rainMax);
        rainL = Math.round(rainfallDouble);
        rainfallInt = rainL.intValue();


        // The height is rain*10/16 + 60 with integer division. For 8, 80/16 = 5, giving 65 px. For
        // 1, 10/16 = 0, giving 60 px, so every nonzero column starts from a 60 px baseline.
        if (rainfallInt != 0) {
            rainCal = rainfallInt * 10;
            maxCalculartion = rainCal / 16;
            maxCalculartion = maxCalculartion + 60;
        }
        // The cast requires the bar's parent in the row layout to be a LinearLayout. The height is
        // set in raw pixels, not dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.linearRainfallLine.getLayoutParams();

        params.height = maxCalculartion;
        holder.linearRainfallLine.setLayoutParams(params);
        Log.e("RainfallCal", "" + maxCalculartion);

    }



    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
