/*
 * Draws a two-bar column for each day's max and min temperature, with degree-marked labels and the
 * date reformatted from yyyy-MM-dd to dd/MM. Each bar's pixel height is 80 plus three times the
 * rounded temperature when that temperature is positive, and 0 otherwise. getItemCount uses the
 * list passed to the constructor.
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

public class LastSevenDaysTempAdapter extends RecyclerView.Adapter<LastSevenDaysTempAdapter.MyViewHolder> {

    private List<SevenDaysRainfall> horizontalList;

    /**
     * Caches both bars and the three labels so that a recycled row is rebound without new lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSevenDaysTempDate, txtSevenDaysMaxTemp, txtSevenDaysMinTemp;
        public LinearLayout linearMaxLine, linearMinLine;

        public MyViewHolder(View view) {
            super(view);
            linearMaxLine = (LinearLayout) view.findViewById(R.id.linearMaxLine);
            linearMinLine = (LinearLayout) view.findViewById(R.id.linearMinLine);
            txtSevenDaysTempDate = (TextView)view.findViewById(R.id.txtSevenDaysTempDate);
            txtSevenDaysMaxTemp = (TextView)view.findViewById(R.id.txtSevenDaysMaxTemp);
            txtSevenDaysMinTemp = (TextView)view.findViewById(R.id.txtSevenDaysMinTemp);


        }


    }


    public LastSevenDaysTempAdapter(List<SevenDaysRainfall> horizontalList) {
        this.horizontalList = horizontalList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lastsevendaystemp_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        Double maxDouble, minDouble;
        Long maxL, minL;
        int maxInt, minInt, maxCal, minCal;
        // Both start at 0, which is also the height kept for any rounded temperature at or below
        // zero.
        int maxCalculartion=0, minCalculartion=0;

            SevenDaysRainfall sevenDaysForecastObj = horizontalList.get(position);
            String weather_date = sevenDaysForecastObj.getWeather_date();
            String max = sevenDaysForecastObj.getMax();
            String min = sevenDaysForecastObj.getMin();

            Log.e("LastSevenDaysTemp","max"+max);
            Log.e("LastSevenDaysTemp","min"+min);
        Log.e("LastSevenDaysTemp","weather_date"+weather_date);

        // Turns the stored year-month-day string into a day/month label.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        try {
            dt1 = format1.parse(weather_date);
        } catch (ParseException e3) {
            e3.printStackTrace();
        }
        DateFormat format2 = new SimpleDateFormat("dd/MM");
        String tempDate = format2.format(dt1);

        Log.e("finalDay", "" + tempDate);


        // Only the degree sign is appended here, with no "C", so "31" shows as "31°".
        holder.txtSevenDaysMaxTemp.setText(max + (char) 0x00B0);
        holder.txtSevenDaysMinTemp.setText(min + (char) 0x00B0);
        holder.txtSevenDaysTempDate.setText(tempDate);


        // Parsing and resizing share one try. If max or min is not numeric, the error is printed
        // and neither bar's layout params are changed for this bind.
        try {

            maxDouble = Double.parseDouble(max);
            minDouble = Double.parseDouble(min);
            maxL = Math.round(maxDouble);
            minL = Math.round(minDouble);
            maxInt = maxL.intValue();
            minInt = minL.intValue();

            // For max 30: 3*30 = 90, giving 170 px. For 1 the height is 83 px, while 0 or -2 gives
            // 0 px, so heights jump straight from 0 to 83.
            if (maxInt <=0) {
                maxCalculartion = 0;
            }else {
                maxCal = 3 * maxInt;
                maxCalculartion = 80 + maxCal;
            }

            if (minInt <=0) {
                minCalculartion = 0;
            }else {
                minCal = 3 * minInt;
                minCalculartion = 80 + minCal;
            }

            // Both casts require the bars' parents to be LinearLayouts. The heights are raw
            // pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.linearMaxLine.getLayoutParams();
            params.height = maxCalculartion;
            holder.linearMaxLine.setLayoutParams(params);

            LinearLayout.LayoutParams paramsMin = (LinearLayout.LayoutParams)holder.linearMinLine.getLayoutParams();
            paramsMin.height = minCalculartion;
            holder.linearMinLine.setLayoutParams(paramsMin);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
