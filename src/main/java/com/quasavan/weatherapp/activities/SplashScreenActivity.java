package com.quasavan.weatherapp.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.notificationservice.NotificationActivity;

public class SplashScreenActivity extends Activity {

    private static int SPLASH_TIME_OUT = 2000;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flashscreen);

        // A launch whose extras carry "send_into_app" opens NotificationActivity at once with that
        // message, skips the delay and closes the splash; every other launch falls through to
        // loadMainScreen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().size() > 0) {

                String notification_custom_mgs = getIntent().getExtras().getString("send_into_app");

                if (notification_custom_mgs != null) {

                    Log.d("notification_custom_mgs", "send_into_app=" + notification_custom_mgs);

                    Intent i = new Intent(getApplicationContext(), NotificationActivity.class);
                    // Required because the activity is started from the application context, not
                    // from an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("from", "phonebanner");
                    i.putExtra("message", notification_custom_mgs);
                    startActivity(i);
                    finish();

                } else {

                    loadMainScreen();

                }

            } else {

                loadMainScreen();

            }
        } else {

            loadMainScreen();

        }

    }


    public void loadMainScreen() {

        // The Handler is bound to the main thread's looper. finish() removes the splash so back
        // does not return to it. onDestroy drops the pending post if the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreenActivity.this, HomepageActivity.class);
                startActivity(i);
                SplashScreenActivity.this.finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
