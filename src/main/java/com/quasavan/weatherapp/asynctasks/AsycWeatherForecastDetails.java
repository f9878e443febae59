/*
 * Fetches, for one division or district id, the daily forecast entries under "sliders" and the
 * past days' entries under "previous" with an HTTP GET. It builds SevenDaysForecast and
 * SevenDaysRainfall objects from them and adds them to a model supplied by the caller. The
 * constructor overload decides which model is filled, and the type string decides which branches
 * run: "division" uses the DivisionForecast and "district" uses the SubDivisionForecast. A static
 * progress dialog covers the download, and onPostExecute returns the same model object to the
 * activity through the listener method that matches the type.
 */
package com.quasavan.weatherapp.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.configGlobal.URLList;
import com.quasavan.weatherapp.model.DivisionForecast;
import com.quasavan.weatherapp.model.SevenDaysForecast;
import com.quasavan.weatherapp.model.SevenDaysRainfall;
import com.quasavan.weatherapp.model.SubDivisionForecast;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Async class to get weather data : 7 days forecast and last 7 days rainfall
 *
 */
public class AsycWeatherForecastDetails extends AsyncTask<String, Void, Boolean> {

    Context context;
    String responseServer;
    /**
     * Only "district" and "division" are recognised. With any other value the reply is parsed but
     * nothing is stored and no listener method is called.
     */
    String type = "";
    private OnSevedaysForecastGetListener onSevedaysForecastGetListener;
    /**
     * Exactly one of these two is set, by whichever constructor was used; the other stays null.
     */
    SubDivisionForecast subDivisionForecast;
    DivisionForecast divisionForecast;
    /**
     * Used both to build the request URL and as the id stamped on every entry created.
     */
    int division_id;

    public void sendSuccessToCaller(SubDivisionForecast obj) {
        onSevedaysForecastGetListener.onGetSevenDaysDataStatus(obj);
    }

    public void sendSuccessToDivisionCaller(DivisionForecast obj) {
        onSevedaysForecastGetListener.onGetDivisionSevenDaysDataStatus(obj);
    }

    /**
     * This overload must be paired with type "division", because the "district" branches read
     * subDivisionForecast, which stays null here.
     */
    public AsycWeatherForecastDetails(Activity activity, String type, int chooseid, DivisionForecast divisionForecastNew) {
        this.context = activity;
        this.type = type;
        this.division_id = chooseid;
        this.divisionForecast = divisionForecastNew;

        // Both list resets run on the constructing thread, before doInBackground adds entries, and
        // they run even if the listener check below then throws.
        this.divisionForecast.reInitializeSevenDaysForecast();
        this.divisionForecast.reInitializeSevenDaysRainfallList();

        if (!(activity instanceof OnSevedaysForecastGetListener)) {
            throw new ClassCastException(context.toString() + " must implement AsycWeatherForecastDetails.OnSevedaysForecastGetListener");

        } else {
            onSevedaysForecastGetListener = (OnSevedaysForecastGetListener) activity;
        }
    }

    /**
     * This overload must be paired with type "district", because the "division" branches read
     * divisionForecast, which stays null here.
     */
    public AsycWeatherForecastDetails(Activity activity, String type, int chooseid, SubDivisionForecast subDivisionForecastNew) {
        this.context = activity;
        this.type = type;
        this.division_id = chooseid;
        this.subDivisionForecast = subDivisionForecastNew;
        this.subDivisionForecast.reInitializeSevenDaysForecast();
        this.subDivisionForecast.reInitializeSevenDaysRainfallList();
        if (!(activity instanceof OnSevedaysForecastGetListener)) {
            throw new ClassCastException(context.toString() + " must implement AsycWeatherForecastDetails.OnSevedaysForecastGetListener");

        } else {
            onSevedaysForecastGetListener = (OnSevedaysForecastGetListener) activity;
        }
    }

    /**
     * Pass subdivision data to calling Activity and set data.
     */
    public interface OnSevedaysForecastGetListener {
        void onGetSevenDaysDataStatus(SubDivisionForecast obj);

        void onGetDivisionSevenDaysDataStatus(DivisionForecast obj);
    }

    //Progress Dialog
    public static ProgressDialog dialog;

    /**
     * Same dialog helper as in the other tasks, but with its own static field. Each true call must
     * be matched by a false call before the next one, since only the latest dialog is kept. A
     * BadTokenException from show() is ignored so that setup and the later dismiss still proceed.
     */
    public static ProgressDialog createProgressDialog(Context mContext, boolean show) {

        if (show) {
            dialog = new ProgressDialog(mContext);
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.progress_dialog);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is opened on the UI thread before the background download starts.
        createProgressDialog(context, true);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpClient httpClient = new DefaultHttpClient();
        String urlString = URLList.getWeatherDataDetails(division_id);
        HttpGet httpGet = new HttpGet(urlString);

        try {
            HttpResponse response = httpClient.execute(httpGet);
            InputStream is = response.getEntity().getContent();
            responseServer = InputStreamToStringData.getStringFromInputStream(is);

            JSONObject responseObject = new JSONObject(responseServer);
            // Each "sliders" entry needs weather_date, max, min, rain_fall and icon; a missing key
            // or a non-numeric max or min throws and stops all further parsing.
            JSONArray lists = responseObject.getJSONArray("sliders");
            for (int i = 0; i < lists.length(); i++) {
                JSONObject objList = lists.getJSONObject(i);
                String weather_date = objList.getString("weather_date");
                String max = objList.getString("max");
                // One-decimal rounding in the default locale, for example "31.04" gives "31.0".
                String max_value = String.format("%.1f", Double.parseDouble(max));

                String min = objList.getString("min");
                String min_value = String.format("%.1f", Double.parseDouble(min));
                String rain_fall = objList.getString("rain_fall");
                String icon = objList.getString("icon");

                SevenDaysForecast sevenDaysForecastObj = new SevenDaysForecast();
                // The id comes from the constructor argument, not from the JSON entry, so every
                // entry carries the requested division or district id.
                sevenDaysForecastObj.setId(division_id);
                sevenDaysForecastObj.setWeather_date(weather_date);
                sevenDaysForecastObj.setMax(max_value);
                sevenDaysForecastObj.setMin(min_value);
                sevenDaysForecastObj.setRain_fall(rain_fall);
                sevenDaysForecastObj.setIcon(icon);

                // The "sliders" entries are appended in their JSON order to the model chosen by
                // type.
                if (type.equals("district")) {
                    subDivisionForecast.addSevenDaysForecast(sevenDaysForecastObj);
                } else if (type.equals("division")) {
                    divisionForecast.addSevenDaysForecast(sevenDaysForecastObj);
                }

            }

            // The "previous" array is parsed only after every "sliders" entry succeeded, and it
            // uses the same fields and rounding. Its entries go to the rainfall list rather than
            // the forecast list.
            JSONArray rainfallArrayLists = responseObject.getJSONArray("previous");
            for (int i = 0; i < rainfallArrayLists.length(); i++) {
                JSONObject objList = rainfallArrayLists.getJSONObject(i);
                String weather_date = objList.getString("weather_date");
                String max = objList.getString("max");
                String max_value = String.format("%.1f", Double.parseDouble(max));

                String min = objList.getString("min");
                String min_value = String.format("%.1f", Double.parseDouble(min));
                String rain_fall = objList.getString("rain_fall");
                String icon = objList.getString("icon");

                SevenDaysRainfall sevenDaysRainfallObj = new SevenDaysRainfall();
                sevenDaysRainfallObj.setId(division_id);
                sevenDaysRainfallObj.setWeather_date(weather_date);
                sevenDaysRainfallObj.setMax(max_value);
                sevenDaysRainfallObj.setMin(min_value);
                sevenDaysRainfallObj.setRain_fall(rain_fall);
                sevenDaysRainfallObj.setIcon(icon);

                if (type.equals("district")) {
                    subDivisionForecast.addSevenDaysRainfall(sevenDaysRainfallObj);
                } else if (type.equals("division")) {
                    divisionForecast.addSevenDaysRainfall(sevenDaysRainfallObj);
                }
            }

            // Reached only when both arrays have parsed completely.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("responseFailed", "response2 ---Falied");
            return true;
        } finally {
            // The client's connection manager is shut down on every exit path.
            httpClient.getConnectionManager().shutdown();
        }

    }

    @Override
    protected void onPostExecute(Boolean result) {

        // The dialog is dismissed before the activity is called back.
        createProgressDialog(context, false);
        super.onPostExecute(result);

        // The boolean result is not consulted; the listener receives the model with whatever
        // entries were added before any failure.
        if (type.equals("district")) {
            Log.e("subDivisionForecast", "subDivisionForecast ---" + subDivisionForecast.getDistrict_name());
            sendSuccessToCaller(subDivisionForecast);
        } else if (type.equals("division")) {
            Log.e("DivisionForecast", "subDivisionForecast ---" + divisionForecast.getDivision_name());
            sendSuccessToDivisionCaller(divisionForecast);
        }
    }
}
