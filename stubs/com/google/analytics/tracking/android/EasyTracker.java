// Stand-in for Google Analytics v3's EasyTracker (an analytics service, not rebuilt here): it takes the
// app's hits and sends them nowhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker extends Tracker {

	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}

	public void send(Map<String, String> params) {
	}

	public void set(String key, String value) {
	}
}
