/*
 * Downloads the forecast for a date and a latitude/longitude with an HTTP GET on a background
 * thread. It turns each entry of the reply's "results" array into a DivisionForecast holding its
 * SubDivisionForecast children, and hands each one to the GlobalVariables singleton. A static
 * progress dialog is shown in onPreExecute and dismissed in onPostExecute. The boolean outcome is
 * then passed to the calling activity through onWeatherGetListener, which the activity must
 * implement or the constructor throws. The activity then takes the parsed forecasts from
 * GlobalVariables rather than from the callback.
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
import com.quasavan.weatherapp.configGlobal.GlobalVariables;
import com.quasavan.weatherapp.configGlobal.URLList;
import com.quasavan.weatherapp.model.DivisionForecast;
import com.quasavan.weatherapp.model.SubDivisionForecast;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Async class to get weather data: weather forecast
 *
 */
public class AsycWeatherForecast extends AsyncTask<String, Void, Boolean> {

    /**
     * The calling activity; it is the window for the progress dialog and, after the cast, the
     * listener.
     */
    Context context;
    /**
     * The date, latitude and longitude are passed unchanged into URLList.getWeatherData; none of
     * them is parsed or checked here.
     */
    String date;
    String latitude;
    String longitude;

    private onWeatherGetListener onWeatherGetListener;

    String responseServer;

    /**
     * Called from onPostExecute, so the activity is notified on the UI thread.
     */
    public void sendSuccessToCaller(Boolean success) {
        onWeatherGetListener.onGetWeatherDataStatus(success);
    }

    public AsycWeatherForecast(Activity activity, String date, String latitude, String longitude) {
        this.context = activity;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        Log.e("Selected", "Date = " + date);

        // The check fails fast at construction with ClassCastException, before any dialog or
        // request is started.
        if (!(activity instanceof onWeatherGetListener)) {
            throw new ClassCastException(context.toString() + " must implement AsycWeatherForecast.onWeatherGetListener");

        } else {
            onWeatherGetListener = (onWeatherGetListener) activity;
        }
    }

    /**
     * Interface to pass Data to Calling activity when Async task completes successfully
     */
    public interface onWeatherGetListener {

        void onGetWeatherDataStatus(Boolean flag);

    }

    //Progress Dialog
    public static ProgressDialog dialog;

    /**
     * With show true, a new dialog goes into the static field; with false, the dialog in that
     * field is dismissed. The field holds a single dialog, so each true call must be matched by a
     * false call before the next true call. If show() throws BadTokenException because the
     * activity's window is gone, the exception is swallowed and the dialog is still configured, so
     * the later dismiss still has an object to act on.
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
            // Setting the custom layout after show() lets it replace the content that
            // ProgressDialog installs when it is first shown.
            dialog.setContentView(R.layout.progress_dialog);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the dialog is visible for the
        // whole download.
        createProgressDialog(context, true);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpClient httpClient = new DefaultHttpClient();
        // Coordinates go into the URL; the fields are not shadowed yet, because the later local
        // latitude and longitude only exist inside the parse loop.
        String urlString = URLList.getWeatherData(date, this.latitude, this.longitude);
        HttpGet httpGet = new HttpGet(urlString);

        try {
            HttpResponse response = httpClient.execute(httpGet);
            InputStream is = response.getEntity().getContent();
            responseServer = InputStreamToStringData.getStringFromInputStream(is);

            // Parse errors are caught here. Divisions already added to GlobalVariables stay there,
            // and the task returns false.
            try {
                JSONObject responseObject = new JSONObject(responseServer);
                // Each element of "results" must hold both a "defaults" and an "others" array. If
                // either key is missing, getJSONArray throws and the whole parse stops with false.
                JSONArray lists = responseObject.getJSONArray("results");
                Log.e("results", "=" + lists.length());
                for (int i = 0; i < lists.length(); i++) {
                    JSONObject objList = lists.getJSONObject(i);
                    JSONArray defaultArray = objList.getJSONArray("defaults");
                    JSONArray othersArray = objList.getJSONArray("others");
                    DivisionForecast divisionForecast = new DivisionForecast();

                    // Only the first object in "defaults" becomes the division. An element with an
                    // empty "defaults" is skipped entirely, and its "others" are ignored as well.
                    if (defaultArray.length() > 0) {
                        JSONObject defaultsObj = defaultArray.getJSONObject(0);

                        int id = defaultsObj.getInt("id");
                        String division_id = defaultsObj.getString("division_id");
                        String divsion_district_id = defaultsObj.getString("district_id");
                        String divisionName = defaultsObj.getString("divisionName");
                        String districtName = defaultsObj.getString("districtName");
                        String sunrise = defaultsObj.getString("sunrise");
                        String sunset = defaultsObj.getString("sunset");
                        String max = defaultsObj.getString("max");
                        // Rounds to one decimal, for example "23.456" gives "23.5". String.format
                        // uses the default locale, so some locales give "23,5". A non-numeric
                        // value, such as the text "null", makes parseDouble throw, which ends the
                        // parse with false.
                        String max_value = String.format("%.1f", Double.parseDouble(max));

                        String min = defaultsObj.getString("min");
                        String min_value = String.format("%.1f", Double.parseDouble(min));
                        String rain_fall = defaultsObj.getString("rain_fall");
                        String wind = defaultsObj.getString("wind");
                        String surface_presure = defaultsObj.getString("surface_presure");
                        String morning_humidity = defaultsObj.getString("morning_humidity");
                        String evening_humidity = defaultsObj.getString("evening_humidity");
                        String icon = defaultsObj.getString("icon");
                        // These locals shadow the task's own latitude and longitude fields; what
                        // is stored comes from the JSON entry, not from the request.
                        String latitude = defaultsObj.getString("latitude");
                        String longitude = defaultsObj.getString("longitude");


                        // Integer.valueOf throws NumberFormatException if the id text is not a
                        // whole number, which aborts the parse.
                        divisionForecast.setDivision_id(Integer.valueOf(division_id));
                        divisionForecast.setDivision_name(divisionName);
                        divisionForecast.setDistrict_name(districtName);
                        divisionForecast.setDistrict_id(Integer.valueOf(divsion_district_id));
                        divisionForecast.setSunrise(sunrise);
                        divisionForecast.setSunset(sunset);
                        divisionForecast.setMax(max_value);
                        divisionForecast.setMin(min_value);
                        divisionForecast.setRain_fall(rain_fall);
                        divisionForecast.setWind(wind);
                        divisionForecast.setSurface_presure(surface_presure);
                        divisionForecast.setMorning_humidity(morning_humidity);
                        divisionForecast.setEvening_humidity(evening_humidity);
                        divisionForecast.setWeather_icon(icon);
                        divisionForecast.setLatitude(latitude);
                        divisionForecast.setLongitude(longitude);
                        divisionForecast.reInitializeSubdivisionForecast();

                        if (othersArray.length() > 0) {
                            // Children are added in the order of the "others" array, and each uses
                            // the same one-decimal formatting for max and min.
                            for (int k = 0; k < othersArray.length(); k++) {
                                JSONObject othersObj = othersArray.getJSONObject(k);

                                int sub_id = othersObj.getInt("id");
                                String sub_division_id = othersObj.getString("division_id");
                                String sub_divisionName = othersObj.getString("divisionName");
                                String district_id = othersObj.getString("district_id");
                                String sub_districtName = othersObj.getString("districtName");
                                String sub_sunrise = othersObj.getString("sunrise");
                                String sub_sunset = othersObj.getString("sunset");
                                String sub_max = othersObj.getString("max");
                                String sub_max_value = String.format("%.1f", Double.parseDouble(sub_max));

                                String sub_min = othersObj.getString("min");
                                String sub_min_value = String.format("%.1f", Double.parseDouble(sub_min));

                                String sub_rain_fall = othersObj.getString("rain_fall");
                                String sub_wind = othersObj.getString("wind");
                                String sub_surface_presure = othersObj.getString("surface_presure");
                                String sub_morning_humidity = othersObj.getString("morning_humidity");
                                String sub_evening_humidity = othersObj.getString("evening_humidity");
                                String sub_icon = othersObj.getString("icon");
                                String sub_latitude = othersObj.getString("latitude");
                                String sub_longitude = othersObj.getString("longitude");

                                SubDivisionForecast subDivisionForecast = new SubDivisionForecast();
                                // The subdivision takes its division and district ids from its own
                                // JSON object, not from the parent division.
                                subDivisionForecast.setDivision_id(Integer.valueOf(sub_division_id));
                                subDivisionForecast.setDistrict_id(Integer.valueOf(district_id));
                                subDivisionForecast.setDistrict_name(sub_districtName);
                                subDivisionForecast.setSunrise(sub_sunrise);
                                subDivisionForecast.setSunset(sub_sunset);
                                subDivisionForecast.setMax(sub_max_value);
                                subDivisionForecast.setMin(sub_min_value);
                                subDivisionForecast.setRain_fall(sub_rain_fall);
                                subDivisionForecast.setWind(sub_wind);
                                subDivisionForecast.setSurface_presure(sub_surface_presure);
                                subDivisionForecast.setMorning_humidity(sub_morning_humidity);
                                subDivisionForecast.setEvening_humidity(sub_evening_humidity);
                                subDivisionForecast.setWeather_icon(sub_icon);
                                subDivisionForecast.setLatitude(sub_latitude);
                                subDivisionForecast.setLongitude(sub_longitude);

                                divisionForecast.addSubDivisionForecast(subDivisionForecast);

                            }
                        }

                        // A division is handed to GlobalVariables only after all its children have
                        // parsed, so a failure inside its "others" loses this division.
                        GlobalVariables.getInstance().addDivisionForecast(divisionForecast);
                    }


                }

            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }

            // Also reached when "results" is empty, giving true with nothing added.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("responseFailed", "response2 ---Falied");
            return false;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

    }

    @Override
    protected void onPostExecute(Boolean result) {

        // The dialog is dismissed before the listener is called, so the activity is never notified
        // while the dialog is still open.
        createProgressDialog(context, false);
        super.onPostExecute(result);

        // The result is forwarded as is, true or false.
        sendSuccessToCaller(result);
    }
}
