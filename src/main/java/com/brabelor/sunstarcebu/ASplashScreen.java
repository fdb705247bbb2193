/*
 * Shows a splash screen for about three seconds, starts push registration and sets the product
 * code, then opens AHome and passes on any notification message it was launched with. The static
 * generateNotification stores an incoming message in the notification database and posts a
 * status-bar notification that relaunches this activity with that message. The static context
 * field is shared by both paths and must be set before initDatabase runs. The registration id is
 * sent to the server only when it is non-empty and neither registration preference flag is set; a
 * successful send sets UserRegistrationLocal so later launches skip it.
 */
package com.brabelor.sunstarcebu;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.google.analytics.tracking.android.EasyTracker;
import com.lanrozo.android.GCMReceiver;
import com.lanrozo.android.ServerUtilities;
import com.lanrozo.android.UserRegistration;
import com.brabelor.helper.DatabaseHelper_notification;
import com.brabelor.helper.Utilities;

import java.util.Date;

public class ASplashScreen extends Activity {
	
	/**
	 * Application context shared by the static methods; initDatabase builds its helper from it, so
	 * generateNotification and onCreate each assign it before anything reads it.
	 */
	private static Context context;
	static DatabaseHelper_notification DBHelperObj;

	public static String strRegId = "";
	public static String strPackageName = "com.brabelor.sunstarcebu";
	public static String strClassName = ".AHome";

	boolean bActive = true;
	boolean bUserInfo ;
	
	
	Thread spThread;

	boolean buserInfo;
	
	boolean buserInfo_UserRegistration;
	

	GCMReceiver mConnReceiver;
	UserRegistration userinfo;
	ServerUtilities serverutility;

	protected boolean _active = true;
	protected int _splashTime = 3000;
	
	public String strApplicationProductCode ="Cebu1678";
	String strNotificationmsg = "";
	
	/**
	 * The current time in milliseconds, cast to int, is used as the stored message id, the
	 * notification id and the PendingIntent request code. The cast keeps only the low 32 bits, so
	 * the value can be negative. Distinct ids give each message its own notification and pending
	 * intent instead of replacing the previous one.
	 */
	public static void generateNotification(Context context, String message) {
        // Code for Showing the notification icon in the status Bar
		int id= (int) new Date().getTime();
		
		// Assigned before initDatabase, which reads this static field.
		ASplashScreen.context = context.getApplicationContext();
		initDatabase();
		DBHelperObj.insertNotificationMsg(message,id);
		
        int icon = R.drawable.icon_sunstarcebu;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)   context.getSystemService(
        		Context.NOTIFICATION_SERVICE);
        @SuppressWarnings("deprecation")
		Notification notification = new Notification(icon, message, when);
        
        RemoteViews notificationView = new RemoteViews("com.brabelor.sunstarcebu",R.layout.customnotification);
        notificationView.setImageViewResource(R.id.notification_icon, icon);
        notificationView.setTextViewText(R.id.notification_text, message);
        notification.contentView=notificationView;
       
        // Tapping the notification reopens the splash in a new, cleared task carrying the message,
        // which onCreate reads and forwards to AHome.
        Intent notificationIntent = new Intent(context, ASplashScreen.class);
        notificationIntent.putExtra("message", message);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
     
        PendingIntent intent = PendingIntent.getActivity(context, id, notificationIntent , 0);
        
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
  
        // blinking light effect
          notification.defaults |= Notification.DEFAULT_LIGHTS;
   
        notification.contentIntent = intent;
        notificationManager.notify(id, notification);
	}

	/**
	 * Creates a new helper on each call; any exception is printed and swallowed, so callers carry
	 * on with whatever DBHelperObj then holds.
	 */
	public static void initDatabase() {
		try {
			DBHelperObj = new DatabaseHelper_notification(context);
			DBHelperObj.createDatabase();
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.asplashscreen);
		
		// When another activity already sits below this one in its task, the splash closes at once
		// and skips registration and the timer.
		if (!isTaskRoot()) {
	        finish();
	        return;
	    }
		
		// init static context
		context = getApplicationContext();
		strPackageName=getApplicationContext().getPackageName();
		
		Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	// The extra is set when launched from a notification; otherwise the field keeps its
        	// empty default.
        	strNotificationmsg =  extras.getString("message");
        	}
		
		// Registration setup errors are printed and swallowed so the splash still goes on to
		// AHome.
		try
		{
		   mConnReceiver=new GCMReceiver();
		   userinfo=new UserRegistration();
		   serverutility=new ServerUtilities(context);

		   userinfo.doPushNotifiacationProcess(context);
		   serverutility.settingProductCode(strApplicationProductCode);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// thread for displaying the SplashScreen
		new Thread() {

			@Override
			public void run() {
				try {
					int waited = 0;
					// Waits in 100 ms steps; with _splashTime at 3000 that is 30 steps, and the
					// counter grows only while _active is true.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}

					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// The finally block means an interrupted wait still reads the flags and opens
					// AHome.
					SharedPreferences preferences = PreferenceManager
							.getDefaultSharedPreferences(ASplashScreen.this);

					try {
						buserInfo = preferences.getBoolean("UserRegistrationLocal", false);
						
						buserInfo_UserRegistration = preferences.getBoolean("UserRegistration", false);
					} catch (Exception e) {
						e.printStackTrace();
					}

					runOnUiThread(new Runnable() {
						@SuppressWarnings("static-access")
						public void run() {
							// Example: regId non-empty, UserRegistrationLocal false and
							// UserRegistration false leads to savePushNotificationDetails; any
							// flag set skips it.
							if (!userinfo.regId.equals("")) {
								if (!buserInfo) {
									if (!buserInfo_UserRegistration) {
										savePushNotificationDetails();
									}

								}
							}

							Intent intent = new Intent(ASplashScreen.this, AHome.class);
							intent.putExtra("message", strNotificationmsg);
							startActivity(intent);
							// Finishing removes the splash from the back stack, so Back from AHome
							// does not return here.
							ASplashScreen.this.finish();
							
						}
					});
				}
			}
		}.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Call Activity 's activityStart
		EasyTracker.getInstance(this).activityStart(this);
		
		//call teack event for the google analaytics
		new CGoogleAnalyzer(this).TrackEvent("Splash screen", "App start", "Splash screen", null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Call Activity 's activityStop
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * This method is used to Save the Push Notification Registration Id on
	 * the server
	 * 
	 */
	
	public void savePushNotificationDetails()
	{  
		// Nothing is sent offline; the flag stays false, so a later launch tries again.
		if (Utilities.isOnline(this)) {
			new Thread(new Runnable() {
			
						
				@Override
				public void run() {
					try {
						if (UserRegistration.regId != null) {
							// Runs on a background thread because it makes a network call; the
							// flag is stored only when the server reports success.
							Boolean blnResult = serverutility.SendDataToServer(UserRegistration.regId);

							if(blnResult){
								SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ASplashScreen.this);
								SharedPreferences.Editor editor = preferences.edit();
								editor.putBoolean("UserRegistrationLocal", true);
								editor.commit();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} 

				}
			}).start();
		}
	}

}
