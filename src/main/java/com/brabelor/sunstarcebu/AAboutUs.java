/*
 * Shows an about screen inside the shell layout from ABase, with its ad banner hidden, two
 * HTML-formatted text blocks taken from string resources, and a registration icon. Tapping a logo
 * rebuilds the shared confirmation dialog builder for that logo and shows it; its "Yes" button
 * checks connectivity, logs an analytics event and opens the matching site in a browser. The
 * icon's visibility follows the "UserRegistration" flag in default shared preferences, which is
 * read at creation and again on every resume. Back and the home icon both finish the screen
 * instead of opening the base exit dialog.
 */
package com.brabelor.sunstarcebu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lanrozo.android.UserRegistration;
import com.brabelor.helper.Utilities;

public class AAboutUs extends ABase {

	ImageView imgvwHome;
	TextView txtvwaboutwinjit,txtvwaboutapp;
	String PreviousCategory = "";
	private ImageView imgvwCebulogo, imgvwwinjitlogo;
	AlertDialog.Builder RedirectConfirmationDialog;
	private boolean buserInfo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_about_us);
		// adView is assigned inside ABase.setContentView, so this check only works after the call
		// above.
		if(adView!=null)
		{
			adView.setVisibility(View.GONE);
		}
		// Binding must follow setContentView, because the views are found inside the child layout
		// that the base shell has just inflated.
		bindViews();
		// Needs imgvwUserReg, so it runs after bindViews.
		checkUserRegistered();
	}

	private void bindViews() {
		imgvwHome = (ImageView) findViewById(R.id.imgvwHeaderHome);
		imgvwHome.setVisibility(View.VISIBLE);
		txtvwHeaderTitle = (TextView) findViewById(R.id.txtvwHeaderTitle);
		txtvwHeaderTitle.setText("About Us");
		// getStringExtra gives null when the starting intent carried no "PreviousCategory" extra,
		// which replaces the empty default.
		PreviousCategory = getIntent().getStringExtra("PreviousCategory");
		txtvwaboutwinjit=(TextView)findViewById(R.id.txtvw_about_brabelor);
		// Html.fromHtml renders the markup stored in the string resource, so links and styling
		// appear as formatted text.
		txtvwaboutwinjit.setText(Html.fromHtml(getString(R.string.about_brabelor_txt)));
		txtvwaboutapp=(TextView)findViewById(R.id.txtvw_about_sunstar);
		txtvwaboutapp.setText(Html.fromHtml(getString(R.string.about_sunstar_txt)));
		imgvwUserReg = (ImageView) findViewById(R.id.imgvwUserRegHeader);
		imgvwwinjitlogo=(ImageView)findViewById(R.id.imgvw_winjitlogo);
		imgvwCebulogo=(ImageView)findViewById(R.id.imgvw_cebulogo);
		imgvwUserReg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				cGoogleAnalyzer.TrackEvent("Home/User Registration",
						"Button clicked", "Home", null);
				// Registration opens only when regId is non-empty and bUserInfo, set by
				// checkUserRegistered, is still false.
				if (!UserRegistration.regId.equals("") && !bUserInfo) {
					Intent intent = new Intent(AAboutUs.this,
							UserRegistration.class);
					startActivity(intent);
				}
			}
		});
		
		imgvwCebulogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap builds a new builder into the shared field before showing it, so the
				// dialog always matches the logo that was tapped.
				createRedirectConfirmationDialog(1);		
				RedirectConfirmationDialog.show();
			}
		});
		imgvwwinjitlogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				createRedirectConfirmationDialog(2);		
				RedirectConfirmationDialog.show();
			}
		});
		imgvwHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * A missing key reads as false and leaves the icon visible; INVISIBLE hides a registered
	 * user's icon but keeps its space in the header.
	 */
	private void checkUserRegistered() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		try {
			bUserInfo = prefs.getBoolean("UserRegistration", false);
			if (bUserInfo) {
				imgvwUserReg.setVisibility(View.INVISIBLE);
			} else {
				imgvwUserReg.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// iPos 1 redirects to the publisher's site, anything else to the developer's site
	final void createRedirectConfirmationDialog(final int iPos) {
		// Rebuilt on every call, so the field holds only the settings for the latest iPos.
		RedirectConfirmationDialog = new AlertDialog.Builder(this);
		RedirectConfirmationDialog.setTitle(getResources().getString(
				R.string.app_name));

		if(iPos==1)
		{
		RedirectConfirmationDialog
				.setMessage("Redirecting to northwindnews.example\nDo you want to continue?");
		}
		else
		{
			RedirectConfirmationDialog
			.setMessage("Redirecting to Contoso.example\nDo you want to continue?");
		}
		RedirectConfirmationDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Offline, only a network toast is shown and no browser intent is
							// sent.
							if (Utilities.isOnline(AAboutUs.this)) {
								if(iPos==1)
								{
									cGoogleAnalyzer.TrackEvent("About us",
											"Screen viewed",
											"About Northwind News clicked", null);
									Uri uri = Uri.parse("http://www.northwindnews.example/");
									Intent intent = new Intent(
											android.content.Intent.ACTION_VIEW, uri);
									startActivity(intent);
								}
								else
								{
									cGoogleAnalyzer.TrackEvent("About us",
											"Screen viewed", "About contoso clicked",
											null);
									Uri uri = Uri.parse("http://www.contoso.example");
									Intent intent = new Intent(
											android.content.Intent.ACTION_VIEW, uri);
									startActivity(intent);
								}

							} else {

								Utilities.showNetworkErrotToast(AAboutUs.this);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		RedirectConfirmationDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}
	
	/**
	 * Same check as checkUserRegistered, but the flag goes into the private buserInfo field, not
	 * the inherited bUserInfo that the registration click listener reads.
	 */
	private void setUserRegImage() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		try {
			buserInfo = prefs.getBoolean("UserRegistration", false);
		} catch (Exception e) {

			e.printStackTrace();
		}
		if (buserInfo) {
			imgvwUserReg.setVisibility(View.INVISIBLE);
		} else {
			imgvwUserReg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// Overrides ABase's exit confirmation, so back goes straight to the previous screen.
		finish();
		
	}
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop to mark when the screen is visible for analytics.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reading on resume hides the icon after a user returns from a registration that set
		// the preference.
		checkUserRegistered();
	}

}
