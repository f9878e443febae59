package com.quasavan.weatherapp.notificationservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasavan.weatherapp.R;
import com.quasavan.weatherapp.activities.HomepageActivity;

public class NotificationActivity extends Activity {

	private static final String TAG = NotificationActivity.class.getSimpleName();
	String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_activity);
		Bundle extras = getIntent().getExtras();
		// Both extras are read without checks: a launching intent must carry "from" and "message",
		// or previousScree fails on a null "from".
		from = extras.getString("from");
		String message = extras.getString("message");
		TextView textView = (TextView) findViewById(R.id.txt_push_message);
		textView.setText(message);
	}

	/**
	 * Only "inapp" and "phonebanner" are handled; any other value leaves the screen open.
	 */
	public void previousScree(View view) {
		// if from in-app then finish activity and user will get back to the
		// in-app calling activity
		if (from.equals("inapp")) {
			finish();
			// if from notification then start HomepageActivity and user will get to
			// the home page of app
		} else if (from.equals("phonebanner")) {
			Intent i = new Intent(getApplicationContext(), HomepageActivity.class);
			// Starting from the application context rather than this activity requires a new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	}
}
