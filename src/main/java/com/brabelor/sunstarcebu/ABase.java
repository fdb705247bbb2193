/*
 * Base activity for the app's screens: it wraps each subclass layout in a shared shell with a
 * header, an ad banner and a button strip, and records the screen size in static fields.
 * Subclasses call super.onCreate before setContentView, so the inflater and the analytics helper
 * exist by the time the shell is built and listeners fire. It also offers integer preference
 * helpers and turns back presses into an exit confirmation that ends the whole process.
 */
package com.brabelor.sunstarcebu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brabelor.parser.RssItem;

import java.util.ArrayList;

public class ABase extends Activity {

	/**
	 * This array, image_selected and arrName line up by index: entry i in each is the same
	 * category, with nine entries apiece.
	 */
	Integer[] image_unselected = { R.drawable.beauty_and_wellness_icon,R.drawable.drink_and_food_unselected_icon,
			R.drawable.fun_and_game_unselected_icon, R.drawable.hotels_unselected_icon,
			R.drawable.public_facilities_unselected_icon,
			R.drawable.services_unselected_icon, R.drawable.shopping_unselected_icon,R.drawable.post_icon,R.drawable.favourite_icon };

	Integer[] image_selected = {R.drawable.beauty_wellness_selected_icon, R.drawable.drink_and_food_selected_icon,
			R.drawable.fun_and_game_selected_icon, R.drawable.hotels_selected_icon,
			R.drawable.public_facilities_selected_icon,
			R.drawable.services_selected_icon, R.drawable.shopping_selected_icon,R.drawable.post_icon_active,R.drawable.favourite_icon_active};

	String[] arrName = { "Beauty & Wellness", "Food & Drink", "Fun & Games",
			"Hotels", "Public Facilities", "Services", "Shopping","Posts","Favourites" };

	LayoutInflater inflater;
	LinearLayout linlayMain, linlayButtons;
	RelativeLayout RelayTop;
	AdView adView;
	/**
	 * Static, so one list is shared by every activity and lasts as long as the process.
	 */
	public static ArrayList<RssItem> alNewsList;
	/**
	 * Overwritten in each ABase subclass's onCreate from the current display metrics.
	 */
	public static int iScnWidth, iScnHeight;
	CGoogleAnalyzer cGoogleAnalyzer;
	AlertDialog.Builder ExitConfirmationDialog;
	ImageView imgvwUserReg;
	/**
	 * A boxed Boolean that subclasses set from the "UserRegistration" preference.
	 */
	Boolean bUserInfo = false;
	TextView txtvwHeaderTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		getScnDimension();
		cGoogleAnalyzer = new CGoogleAnalyzer(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Ignores layoutResID as the root: base_layout becomes the content, and the requested
		// layout is inflated into linlayMain, so every subclass gets the same header and ad frame.
		super.setContentView(R.layout.base_layout);
		linlayMain = (LinearLayout) findViewById(R.id.linlayMain);
		RelayTop = (RelativeLayout) findViewById(R.id.RelayTop);
		linlayMain.addView(inflater.inflate(layoutResID, null));
		// An ad request is made on every layout set; the listener shows the banner only after a
		// load and hides it on failure.
		adView = (AdView) this.findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int iErrorCode) {
				super.onAdFailedToLoad(iErrorCode);
				adView.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		linlayButtons = (LinearLayout) findViewById(R.id.LinlayButtons);
		// Bound here so a subclass can set the header text right after setContentView.
		txtvwHeaderTitle = (TextView) findViewById(R.id.txtvwHeaderTitle);
	}

	private void getScnDimension() {
		Resources mResources = getResources();
		DisplayMetrics mDisplayMetrics = mResources.getDisplayMetrics();
		iScnWidth = mDisplayMetrics.widthPixels;
		iScnHeight = mDisplayMetrics.heightPixels;
	}

	public int getIntPrefrences(String sKey, Context ctx) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		// Defaults to 15 when the key was never stored, for example a first read of any new key.
		int iValue = prefs.getInt(sKey, 15);
		return iValue;
	}

	public void putPrefrences(String sKey, Context ctx, int iValue) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(sKey, iValue);
		// commit writes synchronously; its boolean result is ignored.
		edit.commit();
	}
	@Override
	public void onBackPressed() {

		// The builder is rebuilt on each back press and then shown.
		createExitDialog();
		ExitConfirmationDialog.show();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	private void createExitDialog() {
		ExitConfirmationDialog = new AlertDialog.Builder(this);

		ExitConfirmationDialog.setTitle("Confirm Exit");
		ExitConfirmationDialog.setMessage("Are you sure you want to exit?");

		ExitConfirmationDialog.setPositiveButton("Yes. Exit",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						cGoogleAnalyzer.TrackEvent("Home app exit",
								"Exit button clicked", "Home", null);
						// The exit is tracked first; killProcess then ends the whole process,
						// including any other activities still open.
						finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());
						dialog.dismiss();
					}
				});

		ExitConfirmationDialog.setNegativeButton("No. Continue",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}
}
