/*
 * Runs the registration screen: the user enters name, city and email, ticks the consent box and
 * submits, skips, or fills the fields from a Facebook profile. Submitting validates the email,
 * checks connectivity, shows a progress dialog and starts SaveDataRunnable on a new thread, while
 * skipping starts SkipRegistrationRunnable and leaves at once. Static fields such as the input
 * views, context, progressDialog, regId and buttonSkipClick belong to the class itself, so code
 * outside an instance can reach them. SaveInServer and nextActivity settle the outcome, and each
 * analytics event goes through TrackEvent.
 */
package com.lanrozo.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SaveDataRunnable;
import unnamed.SkipRegistrationRunnable;
import unnamed.MeRequestCallback;
import unnamed.SessionStatusCallback;

public class UserRegistration extends Activity implements OnClickListener {

	/**
	 * Static, so they refer to the views of the most recently created screen.
	 */
	static EditText EdtName, EdtEmail, EdtCity, EdtCountry, EdtAge, EdtSex;
	EditText Message;
	CheckBox chkEmail_AppUpdates, chk_Upload_image_Facebook;
	Button btnRegistration, post_message, btn_logout, btnSkip;
	public String TAG = "UserInformation";
	public Activity activity;
	/**
	 * Copies of the entered values, taken on submit just before the save thread starts.
	 */
	static String str_name = " ", str_email_id = " ", str_city = " ";
	public static byte MessageType;
	public static String CurrentTrackNameForSharing;

	/**
	 * Set by SaveInServer once the id has been sent; nextActivity shows the success toast only
	 * when it is true.
	 */
	public boolean bcomplete = false;

	ServerUtilities serverUtilities;

	TextView txtvwFacebookDetails;

	static Context context;

	public boolean isconnected;
	public static String Type;
	public static int Network_Type;

	public String strFirstName;
	public String strLocation;
	public String strEmail;
	static ProgressDialog progressDialog;

	SharedPreferences selectPreferences;
	private SharedPreferences mPrefs;
	Spinner spinner;

	// For facebook
	String FacebookAppId = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Paired with onStop so analytics measures the time this screen is visible.
	 */
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	public void TrackEvent(String sCategory, String sAction, String sLabel,
			Long sValue) {
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.send(MapBuilder.createEvent(sCategory, // Event category (required)
				sAction, // Event action (required)
				sLabel, // Event label
				sValue)   // Event value
				.build());

	}

	/**
	 * Checks the device and manifest for push support, then registers only when no id is stored
	 * yet. Registration completes asynchronously, so the second read may still yield an empty
	 * string, and SaveInServer skips sending in that case.
	 */
	public void doPushNotifiacationProcess(Context mainContext) {
		GCMRegistrar.checkDevice(mainContext);
		GCMRegistrar.checkManifest(mainContext);
		regId = GCMRegistrar.getRegistrationId(mainContext);
		if (regId.equals("")) {
			// Not registered yet, so register the device with GCM.
			try {
				GCMRegistrar.register(mainContext, "YOUR_GCM_SENDER_ID");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		try {
			regId = GCMRegistrar.getRegistrationId(mainContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String regId = "";

	/**
	 * Called when the activity is first created.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_networks);
		// Stored in the static field so the static dialog helpers and isInternetConnected can use
		// this activity.
		context = this;
		activity = this;

		serverUtilities = new ServerUtilities(context); // Object of ServerUtilities class to connect with server
		txtvwFacebookDetails = (TextView) findViewById(R.id.txtFacebookLogin);

		EdtName = (EditText) findViewById(R.id.inpName);
		EdtCity = (EditText) findViewById(R.id.inpCity);
		EdtEmail = (EditText) findViewById(R.id.inpEmail);
		btnRegistration = (Button) findViewById(R.id.btnupdate);
		chkEmail_AppUpdates = (CheckBox) findViewById(R.id.chkEmailApps);
		btnSkip = (Button) findViewById(R.id.btnskip);
		btnSkip.setOnClickListener(this);
		btnRegistration.setOnClickListener(this);
		txtvwFacebookDetails.setOnClickListener(this);
	}



	/**
	 * Only Wi-Fi and mobile links count; a device connected solely through another network type,
	 * such as Ethernet, gets false.
	 */
	public static boolean CheckInternet(Context context) {
		ConnectivityManager con_manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = con_manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = con_manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// Devices without a radio for a type report no info for it
		if (wifi != null && wifi.isConnected()) {
			return true;
		} else if (mobile != null && mobile.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Dismisses any showing dialog first so at most one is referenced; it needs the static context
	 * set by onCreate.
	 */
	public static void showProgressDialog(String strTitle, String strMsg) {
		hideProgressDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(strTitle);
		progressDialog.setMessage(strMsg);
		progressDialog.show();

	}

	public static void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();

		}

	}

	public void onClick(View v) {
		// Views are told apart by identity, so each branch matches exactly one of the three views
		// given this listener.
		if (v == btnRegistration) {
			// Cleared here so nextActivity treats the coming result as a submit, not a skip.
			buttonSkipClick = false;
			TrackEvent("User Registration Screen ", "Button Clicked",
					"Registration Submit", null);

			String email = EdtEmail.getText().toString();
			// Checks run in order: empty email, then the consent box, then the email pattern; the
			// first failure stops the submit.
			if (email.equals("")) {
				EdtEmail.setError("Please enter your Email ID.");
				EdtEmail.requestFocus();
			} else if (!chkEmail_AppUpdates.isChecked()) {
				Toast.makeText(this, "Please select the checkbox",
						Toast.LENGTH_SHORT).show();

			} else if (!isEmailValid(email)) {
				EdtEmail.setError("Please enter your Email ID.");
				EdtEmail.requestFocus();
			} else {

				if (CheckInternet(getApplicationContext())) {
					str_name = EdtName.getText().toString();
					str_email_id = EdtEmail.getText().toString();
					str_city = EdtCity.getText().toString();

					showProgressDialog("" + getString(R.string.app_name),
							"Saving Data");

					new Thread(new SaveDataRunnable(this)).start();

				} else {
					// Without a connection the entered data is not saved and the screen simply
					// closes.
					Toast.makeText(this, "Please check your Internet Connection",
							Toast.LENGTH_SHORT).show();
					start_NextActivity();
				}

			}

		} else if (v == btnSkip) {
			TrackEvent("User Registration Screen ", "Button Clicked",
					"Registration Skip", null);
			buttonSkipClick = true;
			// With a connection the skip call runs in the background while nextActivity closes the
			// screen at once, without waiting for the thread.
			if (CheckInternet(getApplicationContext())) {
				new Thread(new SkipRegistrationRunnable(this)).start();
				nextActivity();
			} else {
				start_NextActivity();
			}

		} else if (v == txtvwFacebookDetails) {

			if (CheckInternet(getApplicationContext())) {
				doSocialNetworkinWithFacebook();
			} else {
				Toast.makeText(this, "Please check your Internet Connection",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void start_NextActivity() {
		finish();
	}

	private void doSocialNetworkinWithFacebook() {
		// start Facebook Login
		Session session = Session.getActiveSession();
		// An open session goes straight to fetching the user's profile; otherwise
		// openActiveSession may show the login UI, and SessionStatusCallback takes over once the
		// session state changes.
		if (session != null && session.isOpened()) {
			// If the session is already open,
			// fetch the user's details
			try {
				new Session.OpenRequest(this).setPermissions(Arrays.asList(
						"email", "publish_actions"));
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			Request.executeMeRequestAsync(session,
					new MeRequestCallback(this));

		} else {

			// if the session is closed, then we open it here, and establish a new callback
			try {
				new Session.OpenRequest(this).setPermissions(Arrays.asList(
						"email", "publish_actions"));
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			Session.openActiveSession(activity, true,
					new SessionStatusCallback(this));
		}

		// end Facebook Login

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the login result to the Facebook session so the login started by
		// openActiveSession can finish; an active session is expected to exist.
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	public void setUserInfoFromFacebook(String strName, String strCity,
			String strEmail) {
		EdtName.setText(strName);
		EdtCity.setText(strCity);
		EdtEmail.setText(strEmail);
		// Ticking the box lets a later submit pass the consent check without the user touching it.
		chkEmail_AppUpdates.setChecked(true);
	}

	/**
	 * Looks only at the active network and records its name and type in the static Type and
	 * Network_Type; if an exception is thrown, the previous value of isconnected is returned.
	 */
	public boolean isInternetConnected() {
		try {
			ConnectivityManager con_manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (con_manager.getActiveNetworkInfo() == null) {
				isconnected = false;
				Type = "Unavailable";

			} else if (con_manager.getActiveNetworkInfo().isConnected()) {
				isconnected = true;

				Type = con_manager.getActiveNetworkInfo().getTypeName();
				int networkType = con_manager.getActiveNetworkInfo().getType();
				Network_Type = networkType;

			} else {
				isconnected = false;
				Type = "Unknown Internet Error";
			}
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
		}
		return isconnected;

	}

	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
	/**
	 * 
	 * Sends the GCM registration id to the server.
	 * 
	 */

	public void SaveInServer() {

		// Sends only a non-empty registration id; without one bcomplete stays false and no success
		// toast appears.
		if (regId != null && !regId.equals("")) {

			serverUtilities.SendDataToServer(regId);
			bcomplete = true;
		}
	}

	public static boolean buttonSkipClick = false;

	public void nextActivity() {
		hideProgressDialog();
		// A successful submit shows a toast and sets the UserRegistration preference to true the
		// first time; a skip or an unsent id goes straight to closing.
		if (buttonSkipClick == false && bcomplete) {
			Toast.makeText(this, "Saved successfully...", Toast.LENGTH_SHORT)
					.show();
			selectPreferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			boolean bisfirstime = selectPreferences.getBoolean(
					"UserRegistration", false);
			if (bisfirstime == true) {
				finish();
			} else {
				selectPreferences = PreferenceManager
						.getDefaultSharedPreferences(this);

				SharedPreferences.Editor e = selectPreferences.edit();
				e.putBoolean("UserRegistration", true);
				e.commit();
				finish();
			}
		}
		// Reached on every path, so the screen always closes here.
		start_NextActivity();
	}
}
