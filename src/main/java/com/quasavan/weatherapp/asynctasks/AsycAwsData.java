/*
 * Fetches the current readings for one station, chosen by item_id, with an HTTP POST on a
 * background thread. It maps the JSON reply into a WeatherStationDataObject and stores it in the
 * GlobalVariables singleton. The caller then reads that object back from GlobalVariables. The
 * constructor requires the activity to implement onAwsGetListener. The boolean outcome goes to the
 * separate TaskListener in onPostExecute. A static ProgressDialog helper is provided, but this
 * task never opens or closes it itself.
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
import com.quasavan.weatherapp.model.WeatherStationDataObject;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Async class to get Aws Weather Data data
 *
 */
public class AsycAwsData extends AsyncTask<String, Void, Boolean> {
    /**
     * May be null; onPostExecute then finishes without telling anyone the result.
     */
    private final TaskListener taskListener;

    Context context;
    /**
     * Set only through the constructor's cast of the activity; sendSuccessToCaller forwards a
     * status to it.
     */
    private onAwsGetListener onAwsGetListener;
    /**
     * Only use is building the request URL through URLList.getAwsDataLink.
     */
    int item_id;

    String responseServer;

    public void sendSuccessToCaller(Boolean success) {
        onAwsGetListener.onGetAwsDataStatus(success);
    }

    public AsycAwsData(Activity activity, int item_id, TaskListener listener) {
        this.context = activity;
        this.item_id = item_id;
        this.taskListener = listener;

        // The check runs after the fields are set, so an activity without the interface fails at
        // construction with ClassCastException, before execute can be called.
        if (!(activity instanceof onAwsGetListener)) {
            throw new ClassCastException(context.toString() + " must implement AsycAwsData.onGetAwsDataStatus");
        } else {
            onAwsGetListener = (onAwsGetListener) activity;
        }
    }

    /**
     * Interface to pass Data to Calling activity when Async task completes successfully
     */
    public interface onAwsGetListener {
        void onGetAwsDataStatus(Boolean flag);
    }
    /**
     * Interface to get data from none activity Class Or any other
     */
    public interface TaskListener {
        public void onFinished(boolean result);
    }

    //Progress Dialog
    public static ProgressDialog dialog;

    /**
     * When show is true, a new dialog is created and stored in the static field, replacing any
     * earlier one. When show is false, the last stored dialog is dismissed, so a true call must
     * come first because the field starts null.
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
        // Unlike the two forecast tasks, no progress dialog is shown here.
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // A new client is made for each run, and the finally block shuts its connection manager
        // down whichever way the method exits.
        HttpClient httpClient = new DefaultHttpClient();
        String urlString = URLList.getAwsDataLink(item_id);
        // The POST carries no body; the station is selected only by the id inside the URL.
        HttpPost httpPost = new HttpPost(urlString);

        try {
            HttpResponse response = httpClient.execute(httpPost);
            InputStream is = response.getEntity().getContent();
            responseServer = InputStreamToStringData.getStringFromInputStream(is);
            // A body of exactly "false" means no data: the task returns false and leaves
            // GlobalVariables untouched.
            if (responseServer.equals("false")) {
                return false;
            } else {
                // Any missing key makes getString or getInt throw a JSONException, which the outer
                // catch turns into false; nothing is stored in that case.
                JSONObject response_obj = new JSONObject(responseServer);
                WeatherStationDataObject weatherStationDataObject = new WeatherStationDataObject();
                weatherStationDataObject.setData_timestamp(response_obj.getString("data_timestamp"));
                weatherStationDataObject.setStation_id(response_obj.getInt("station_id"));
                weatherStationDataObject.setSolar_irradiance_jm2_sum(response_obj.getString("solar_irradiance_jm2_sum"));
                weatherStationDataObject.setWind_speed_ms_max(response_obj.getString("wind_speed_ms_max"));
                weatherStationDataObject.setWind_speed_ms_avg(response_obj.getString("wind_speed_ms_avg"));
                weatherStationDataObject.setWind_dir_deg_avg(response_obj.getString("wind_dir_deg_avg"));
                weatherStationDataObject.setWind_dir_range_deg_lo(response_obj.getString("wind_dir_range_deg_lo"));
                weatherStationDataObject.setWind_dir_range_deg_hi(response_obj.getString("wind_dir_range_deg_hi"));
                weatherStationDataObject.setTemperature_c_avg(response_obj.getString("temperature_c_avg"));
                weatherStationDataObject.setRelative_humidity_pc_avg(response_obj.getString("relative_humidity_pc_avg"));
                weatherStationDataObject.setDew_point_temperature_c(response_obj.getString("dew_point_temperature_c"));
                weatherStationDataObject.setQfe_mb(response_obj.getString("qfe_mb"));
                weatherStationDataObject.setQff_mb(response_obj.getString("qff_mb"));

                Log.e("Soil Moisture", ""+response_obj.getString("soil_moisture_pc"));
                // org.json returns the text "null" for a JSON null, so that value is mapped to an
                // empty string here. The other fields get no such mapping and would hold "null".
                if(response_obj.getString("soil_moisture_pc").equals("null")) {
                    weatherStationDataObject.setSoil_moisture_pc("");
                }
                else{
                    weatherStationDataObject.setSoil_moisture_pc(response_obj.getString("soil_moisture_pc"));
                }
                weatherStationDataObject.setRainfall_mm_sum(response_obj.getString("rainfall_mm_sum"));

                // Stored only after every field has parsed, so a failure part way leaves the
                // previously stored object in place.
                GlobalVariables.getInstance().setWeatherStationDataObject(weatherStationDataObject);
                return true;
            }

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
        super.onPostExecute(result);
        // Runs on the UI thread and passes the same boolean that doInBackground returned.
        if (taskListener != null) {
            taskListener.onFinished(result);
        }
    }
}
