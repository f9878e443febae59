/*
 * Looks up a text wind direction for a degree value on a background thread and hands the text to a
 * callback. onPreExecute shows a progress dialog on the UI thread, doInBackground fetches the URL
 * built by URLList.getWindDirection and reads the "direction" string from the JSON reply, and
 * onPostExecute closes the dialog and passes the text to TaskListener.onFinished. The constructor
 * needs an Activity that implements onWindAwsGetListener, and each instance runs once through
 * execute().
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

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class AsycWindDirection extends AsyncTask<String, Void, Boolean> {

    /**
     * Holds the dialog most recently made by createProgressDialog and is shared by every task, so
     * calling createProgressDialog with show false closes only that latest dialog.
     */
    public static ProgressDialog dialog;
    // This task's own dialog, so that overlapping lookups each close the one they opened.
    private ProgressDialog taskDialog;
    Context context;
    String wind_deg="";
    String wind_direction_output = "";
    String responseServer;
    private onWindAwsGetListener onWindAwsGetListener;

    private final TaskListener taskListener;




    /**
     * Construction fails with ClassCastException unless the activity implements
     * onWindAwsGetListener, so a caller passing getActivity() needs a host activity with that
     * interface.
     */
    public AsycWindDirection(Activity  mActivity,String property,final TaskListener taskListener){
        this.context = mActivity;
        this.wind_deg = property;
        this.taskListener = taskListener;

        if (mActivity instanceof onWindAwsGetListener) {
            onWindAwsGetListener = (onWindAwsGetListener) mActivity;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement AsycWindDirection.onGetWindAwsDataStatus");
        }
    }



    // pass value to the caller class
    public void sendSuccessToCaller(Boolean success) {
        onWindAwsGetListener.onGetWindAwsDataStatus(success);
    }



    /**
     * With show true, builds a new dialog, stores it in the static field and shows it; if the
     * window token is no longer valid the show is skipped and the setup below still runs. With
     * show false, dismisses whatever the static field holds, which is null until the first show.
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

    protected void onPreExecute() {
        super.onPreExecute();
        taskDialog = createProgressDialog(context, true);
    }

    @Override
    protected Boolean doInBackground(String... params) {

        Boolean isSuccess= true;

        // A new client is made for each call, and the finally block shuts its connection manager
        // so each lookup releases its connections.
        HttpClient httpclient = new DefaultHttpClient();
        String requestUrl = URLList.getWindDirection(wind_deg);
        HttpGet httpGet = new HttpGet(requestUrl);
        try {
            final HttpResponse response = httpclient.execute(httpGet);
            final InputStream source = response.getEntity().getContent();
            responseServer = InputStreamToStringData.getStringFromInputStream(source);
            final JSONObject responseObject = new JSONObject(responseServer);
            // The reply must be a JSON object with a string "direction". If any step fails,
            // wind_direction_output keeps its earlier value, which starts out empty.
            wind_direction_output = responseObject.getString("direction");
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = true;
            Log.e("responseFailed", "response2 ---Falied");

        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        return isSuccess;
    }

    protected void onPostExecute(Boolean result) {
        // dismiss the dialog showing progress
        super.onPostExecute(result);
        // Closes the dialog this task opened, then reports the direction text whatever result
        // holds.
        taskDialog.dismiss();

        if (taskListener != null) {
            taskListener.onFinished(wind_direction_output);
        }
    }
    public interface onWindAwsGetListener {
        void onGetWindAwsDataStatus(Boolean success);

    }


    /*
        Interface for passing the wind direction from the async task to the caller
         */
    public interface TaskListener {
        void onFinished(String result);
    }
}
