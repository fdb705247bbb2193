package com.brabelor.sunstarcebu;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends analytics events and screen views through the EasyTracker instance of the given activity.
 */
public class CGoogleAnalyzer {

	private static Tracker tracker; // Analytics tracker
	private static GoogleAnalytics googleAnalytics; // Analytics instance
	Activity activity;
	/**
	 * Constructor
	 */
	public CGoogleAnalyzer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * This method is used for the Event  tracking.
	 * @param strCategory - Event Category
	 * @param strActionString. - Event strActionString
	 * @param strLabel. - Event strLabel optional.
	 * @param newValue. - Event newValue optional.
	 */
	public void TrackEvent(String strCategory,String strActionString, String strLabel,Long newValue){
		EasyTracker easyTracker = EasyTracker.getInstance(activity);
		// The label and the value are optional. A null value sends the event without a number.
		easyTracker.send(MapBuilder.createEvent(strCategory,strActionString,strLabel,newValue).build());
	
	}
	/**
	 * This method is used for the Screen tracking.
	 * @param strDescription - Screen Description
	 */
	public void TrackScreen(String strDescription){
		EasyTracker easyTracker = EasyTracker.getInstance(activity);
	
			// The screen name stays set on the tracker for later hits, e.g. "Home" becomes
			// "Screen_Home".
			easyTracker.set(Fields.SCREEN_NAME , "Screen_" + strDescription);
          
			easyTracker.send(MapBuilder.createAppView().build());
	
	}
}
