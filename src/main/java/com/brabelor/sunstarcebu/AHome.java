/*
 * Home screen activity with category tiles, a search box, a favourites tile, share buttons and a
 * startup dialog for stored push notifications. onCreate opens the notification database, binds
 * views to listeners (mostly the numbered AHome$ classes) and shows the dialog when a notification
 * message is present. Category taps store the choice in static Constant fields and open ANewsList.
 * Search and favourites first fill the static alNewsList from DBHelperObj, which initDatabase must
 * create before use. In the dialog, bundleToShare derives the counter, the pager height and the
 * share params from arrNotification at iNotificationIndex.
 */
package com.brabelor.sunstarcebu;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;
import com.brabelor.data.Constant;
import com.brabelor.helper.DatabaseHelper;
import com.brabelor.helper.DatabaseHelper_notification;
import com.brabelor.helper.Notification;
import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * cGoogleAnalyzer, arrName, alNewsList, imgvwUserReg, bUserInfo and txtvwHeaderTitle are not
 * declared here, so they come from the ABase hierarchy.
 */
public class AHome extends ABase implements View.OnClickListener {
	LinearLayout linlayFavourites;
	ImageView imgvwBeautyWellness;
	LinearLayout linlayBeautyWellness;
	LinearLayout linlayFoodDrink;
	LinearLayout linlayFunGames;
	LinearLayout linlayHotels;
	LinearLayout linlayPublicFacilities;
	LinearLayout linlayServices;
	LinearLayout linlayShopping;
	LinearLayout linlayHome;
	LinearLayout linlayFeaturedPost;
	RelativeLayout RellaySearch;
	ImageView imgvwSearch;
	/**
	 * It is static, so it keeps its value across instances. showNotification fills it from the
	 * intent's "message" extra, and bundleToShare overwrites it with the current notification's
	 * clipped text.
	 */
	public static String strNotificationmsg = "";
	EditText edtxvwSearch;
	/**
	 * Lower-cased text of the last search, kept static.
	 */
	public static String strSearch = "";

	LinearLayout linlayHomeParent;
	ScaleAnimation growAnim;
	/**
	 * This stays null until initDatabase runs, and onCreate does not call it, so the search and
	 * favourites paths call initDatabase first.
	 */
	DatabaseHelper DBHelperObj;
	/**
	 * onCreate creates this through initDatabase_noti before showNotification reads from it.
	 */
	DatabaseHelper_notification DBHelperObj_notification;
	TextView txtnotificationcounter;
	ImageView ximgvwBeautyWellness;
	/**
	 * Text-only payload that the four home share buttons send from onClick. It shares its name
	 * with the bundleToShare method, which fills params instead.
	 */
	Bundle bundleToShare;
	Context context;

	SocialNetworkingManager socialnetworking;
	ImageButton btnMail;
	ImageButton btnFb;
	ImageButton btnTwitter;
	ImageButton btnWhatsApp;
	ViewPager pagerNotification;
	/**
	 * This is loaded only when a notification message is present; otherwise it stays null. The
	 * pager adapter and bundleToShare both index into it.
	 */
	ArrayList<Notification> arrNotification;
	/**
	 * Position in arrNotification that the counter and share params describe; it starts at 0.
	 */
	int iNotificationIndex = 0;
	/**
	 * Share payload for the current notification, rebuilt by bundleToShare and sent by dialog
	 * handlers such as AHome$4.
	 */
	Bundle params;

	/**
	 * For each signing certificate of the package, this logs a Base64 SHA digest to logcat and to
	 * standard output. Any failure is only logged.
	 */
	private void GetKeyHash() {

		// Print out the key hash
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.brabelor.sunstarcebu", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// Flag 0 is Base64.DEFAULT, which ends the encoded text with a line break.
				String hash = new String(Base64.encode(md.digest(), 0));
				Log.e("hash key", hash);

				System.out.println("hash key" + hash);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {

			Log.e("exception", e.toString());
		}
	}


	/**
	 * Create text to share
	 */

	final void bundleToShare() {
		// This throws if iNotificationIndex is past the end of arrNotification, so the list must
		// be loaded first.
		strNotificationmsg = arrNotification.get(iNotificationIndex)
				.getStrNotificationText();
		// The counter is one-based: index 2 of 5 notifications shows "3/5".
		txtnotificationcounter.setText((iNotificationIndex + 1) + "/"
				+ arrNotification.size());
		params = new Bundle();
		// Texts over 1000 characters are cut to their first 980 characters plus "...", so a
		// 1200-character text becomes 983 characters in the shared name.
		if (strNotificationmsg.length() > 1000) {
			strNotificationmsg = strNotificationmsg.substring(0, 980) + "...";
		}
		params.putString("name", strNotificationmsg);
		params.putString("caption", getString(R.string.app_name));
		params.putString("description", " Read this on "
				+ getString(R.string.app_name) + " "
				+ Constant.App_Playstore_Link);
		params.putString("link", Constant.App_Playstore_Link);
		params.putString("picture", "");
		/**
		 * Size the pager to the height of the current notification text
		 * */
		int height = getHeight(arrNotification.get(iNotificationIndex)
				.getStrNotificationText(),
				context.getResources().getDisplayMetrics().widthPixels);
		// The height was measured from the full, unclipped text at screen width, and 35 pixels are
		// added. For example, a measured 120 gives a 155-pixel pager placed left of the close
		// image.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, height + 35);
		params2.addRule(RelativeLayout.LEFT_OF, R.id.imgvwshare_item);
		pagerNotification.setLayoutParams(params2);

	}

	// method is used to check user already registered or not
	private void checkUserRegistered() {

		// This reads the "UserRegistration" preference (false when absent) into bUserInfo and
		// hides imgvwUserReg when it is true. setUpViews must already have bound imgvwUserReg.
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

	/**
	 * Searches DBHelperObj for the text in the search box; the search icon handler AHome$19 calls
	 * it.
	 */
	final void getSearchResult() {
		// DBHelperObj is recreated here because onCreate leaves it unset.
		initDatabase();
		Constant.SelectedCategoryName = "Search";
		cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName,
				"Search button clicked", Constant.SelectedCategoryName, null);
		// The text is lower-cased with the device locale, so "Cebu" is searched as "cebu", and the
		// static strSearch keeps it.
		strSearch = edtxvwSearch.getText().toString()
				.toLowerCase(Locale.getDefault());
		// Empty input only shows a toast and hides the keyboard. Whitespace is not trimmed, so a
		// blank-looking query still goes to the database.
		if (strSearch.equals("")) {
			Toast toastnonet = Toast.makeText(
					AHome.this,
					"Please enter text to be searched.",
					Toast.LENGTH_SHORT);

			toastnonet.setGravity(Gravity.CENTER, 0, 0);
			toastnonet.show();
			// hide keypad
			InputMethodManager imm = (InputMethodManager) 
					AHome.this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					AHome.this.edtxvwSearch.getWindowToken(), 0);
		} else {

			alNewsList = new ArrayList<>();
			// The query result replaces the empty list created on the line above. A null result
			// skips both branches, so no toast appears and nothing opens.
			alNewsList = DBHelperObj.getNewsSearchedata(strSearch);

			if (alNewsList != null) {
				// A non-empty result opens ANewsList over the static alNewsList. An empty one
				// shows "No results found" and hides the keyboard.
				if (alNewsList.size() != 0) {

					Intent intent = new Intent(AHome.this, ANewsList.class);
					startActivity(intent);
				} else {
					Toast toastnonet = Toast.makeText(AHome.this,
							"No results found", Toast.LENGTH_SHORT);
					toastnonet.setGravity(Gravity.CENTER, 0, 0);
					toastnonet.show();
					InputMethodManager imm = (InputMethodManager) 
							AHome.this
									.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							AHome.this.edtxvwSearch.getWindowToken(), 0);

				}
			}

		}

	}

	/**
	 * The search box gets AHome$9 and the nine tiles get AHome$10 to AHome$18. The search icon
	 * gets AHome$19, and the four share buttons use this activity's onClick.
	 */
	private void setUpViews() {
		imgvwUserReg = (ImageView) findViewById(R.id.imgvwUserReg);
		ximgvwBeautyWellness = (ImageView) findViewById(R.id.imgvwBeautyWellness);
		RellaySearch = (RelativeLayout) findViewById(R.id.rellayRightSearchExtra);
		RellaySearch.setVisibility(View.VISIBLE);
		linlayHomeParent = (LinearLayout) findViewById(R.id.linlayHome);
		
		linlayHomeParent.setVisibility(View.VISIBLE);

		linlayBeautyWellness = (LinearLayout) findViewById(R.id.linlayBeautyWellness);
		linlayFoodDrink = (LinearLayout) findViewById(R.id.linlayFoodDrink);
		linlayFunGames = (LinearLayout) findViewById(R.id.linlayFunGames);
		linlayHotels = (LinearLayout) findViewById(R.id.linlayHotels);
		linlayPublicFacilities = (LinearLayout) findViewById(R.id.linlayPublicFacilities);
		linlayServices = (LinearLayout) findViewById(R.id.linlayServices);
		linlayShopping = (LinearLayout) findViewById(R.id.linlayShopping);
		linlayFeaturedPost = (LinearLayout) findViewById(R.id.linlayFeaturedPost);
		linlayFavourites = (LinearLayout) findViewById(R.id.linlayFavourites);
		imgvwSearch = (ImageView) findViewById(R.id.imgvwSearch);
		edtxvwSearch = (EditText) findViewById(R.id.edtxvwSearch);
		edtxvwSearch.setOnEditorActionListener(new AHome$9(this));
		linlayBeautyWellness.setOnClickListener(new AHome$10(this));
		linlayFoodDrink.setOnClickListener(new AHome$11(this));
		linlayFunGames.setOnClickListener(new AHome$12(this));
		linlayHotels.setOnClickListener(new AHome$13(this));
		linlayPublicFacilities.setOnClickListener(new AHome$14(this));
		linlayServices.setOnClickListener(new AHome$15(this));
		linlayShopping.setOnClickListener(new AHome$16(this));
		linlayFeaturedPost.setOnClickListener(new AHome$17(this));
		linlayFavourites.setOnClickListener(new AHome$18(this));
		imgvwSearch.setOnClickListener(new AHome$19(this));
		btnMail = (ImageButton) findViewById(R.id.btnMail);
		btnFb = (ImageButton) findViewById(R.id.btnFb);
		btnTwitter = (ImageButton) findViewById(R.id.btnTwitter);
		btnWhatsApp = (ImageButton) findViewById(R.id.btnWhatsApp);
		btnMail.setOnClickListener(this);
		btnFb.setOnClickListener(this);
		btnTwitter.setOnClickListener(this);
		btnWhatsApp.setOnClickListener(this);
		// This fills bundleToShare with the common text, so the share buttons have a payload
		// before any click.
		SetupSharingBundle(Constant.Sharing_Common_String);
	}

	/**
	 * This Method will show popup on startup of application with notification
	 * news and also give the option to share the same from popup.
	 */

	private void showNotification() {
		// Page the pager opens on; it stays 0 when no stored notification matches the message.
		int position = 0;
		/* Get the notification message from the intent */
		Bundle extras = getIntent().getExtras();
		// When the intent has no extras, strNotificationmsg keeps the static value it already
		// holds.
		if (extras != null) {
			strNotificationmsg = extras.getString("message");

		}
		// A null or empty message skips the whole dialog, which leaves arrNotification and
		// pagerNotification unset.
		if (strNotificationmsg != null && !strNotificationmsg.equals("")) {

			// DBHelperObj_notification must already exist here; onCreate ensures this by calling
			// initDatabase_noti before this method.
			arrNotification = DBHelperObj_notification
					.getNotificationNews();
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			cGoogleAnalyzer.TrackEvent("Notification Opened Android",
					"App Opened", "Notification", null);

			/*
			 * The dialog will show all latest notifications and will give
			 * options to user to share these notifications
			 */
			final Dialog dialog = new Dialog(AHome.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_notification);
			dialog.setCancelable(true);
			dialog.setOnKeyListener(new AHome$2(this, dialog));
			ImageView imgvwClose = (ImageView) dialog
					.findViewById(R.id.imgvwshare_item);
			txtnotificationcounter = (TextView) dialog
					.findViewById(R.id.txtCounter);
			imgvwClose.setOnClickListener(new AHome$3(this, dialog));
			dialog.show();
			ImageView imgvwShare1 = (ImageView) dialog
					.findViewById(R.id.imgvwShare1);
			ImageView imgvwShare2 = (ImageView) dialog
					.findViewById(R.id.imgvwShare2);
			ImageView imgvwShare3 = (ImageView) dialog
					.findViewById(R.id.imgvwShare3);
			ImageView imgvwShare4 = (ImageView) dialog
					.findViewById(R.id.imgvwShare4);
			

			/*
			 * methods for different share options
			 */
			imgvwShare1.setOnClickListener(new AHome$4(this));
			imgvwShare2.setOnClickListener(new AHome$5(this));
			imgvwShare3.setOnClickListener(new AHome$6(this));
			imgvwShare4.setOnClickListener(new AHome$7(this));
			

			pagerNotification = (ViewPager) dialog
					.findViewById(R.id.pagerNotification);
			pagerNotification.setOnPageChangeListener(new AHome$8(this));

			// Each stored notification's system notification is cancelled by its id. If several
			// texts match the message, ignoring case, the last match becomes the start page.
			for (int i = 0; i < arrNotification.size(); i++) {
				if (strNotificationmsg.equalsIgnoreCase(arrNotification
						.get(i).getStrNotificationText())) {
					// For example, a match at i = 1 of 4 shows "2/4".
					txtnotificationcounter.setText((i + 1) + "/"
							+ arrNotification.size());

					position = i;
				}
				manager.cancel(arrNotification.get(i)
						.getstrNotificationTextId());
			}
			MyNotificationPagerAdapter pagerNotificationAdapter = new MyNotificationPagerAdapter(
					AHome.this, pagerNotification);
			pagerNotification.setAdapter(pagerNotificationAdapter);
			pagerNotification.setCurrentItem(position);
			// bundleToShare then resets the counter, params and pager height from
			// iNotificationIndex.
			bundleToShare();
		}

	}

	/*
	 * Builds the text-only bundle that onClick shares.
	 */
	protected void SetupSharingBundle(String strToShare) {
		// The argument becomes the name. The description always pairs
		// Constant.Sharing_Common_String with the store link, whatever text is passed, and caption
		// and picture stay empty.
		bundleToShare = new Bundle();
		bundleToShare.putString("name", strToShare);
		bundleToShare.putString("caption", "");
		bundleToShare.putString("description", Constant.Sharing_Common_String
				+ " : " + Constant.App_Playstore_Link);
		bundleToShare.putString("link", Constant.App_Playstore_Link);
		bundleToShare.putString("picture", "");

	}

	/**
	 * Measures the height of the text in a temporary TextView limited to the
	 * given width.
	 * */

	public int getHeight(String text, int width) {
		// This needs context, which onCreate assigns before showNotification can reach this
		// method.
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		// The styling matches the bold, large pages that MyNotificationPagerAdapter builds.
		// AT_MOST wraps the text within the width while the height is left unbounded.
		tv.setTextAppearance(AHome.this, android.R.style.TextAppearance_Large);
		tv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return tv.getMeasuredHeight();
	}


	/**
	 * Each call builds a new DatabaseHelper, replaces the previous one and calls createDatabase.
	 * Failures are only printed, and callers use DBHelperObj afterwards either way.
	 */
	public void initDatabase() {
		try {
			DBHelperObj = new DatabaseHelper(AHome.this);
			DBHelperObj.createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for the notification database; onCreate calls it before showNotification reads
	 * notifications.
	 */
	public void initDatabase_noti() {
		try {
			DBHelperObj_notification = new DatabaseHelper_notification(
					AHome.this);
			DBHelperObj_notification.createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only when a share has set Constant.bisFB is the result forwarded to the active Facebook
		// Session. Clearing the flag stops later results from being forwarded.
		if (Constant.bisFB) {
			Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
			Constant.bisFB = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Performs desired action after clicking on other view objects.
	 * */

	@Override
	public void onClick(View v) {

		// Each share button logs its own analytics label, builds a new SocialNetworkingManager for
		// its network and sends the common bundleToShare. Views that match no button are ignored.
		if (v == btnMail) {
			cGoogleAnalyzer.TrackEvent("Social Networking-Notification",
					"Button clicked", "Mail", null);

			socialnetworking = new SocialNetworkingManager(AHome.this,
					SocialNetworkType.EMAIL);

			socialnetworking.doSocialNetworking(bundleToShare);

		} else if (v == btnFb) {
			cGoogleAnalyzer.TrackEvent("Social Networking-Notification",
					"Button clicked", "Facebook", null);

			socialnetworking = new SocialNetworkingManager(AHome.this,
					SocialNetworkType.FACEBOOK);

			socialnetworking.doSocialNetworking(bundleToShare);
		} else if (v == btnTwitter) {
			cGoogleAnalyzer.TrackEvent("Social Networking-Notification",
					"Button clicked", "Twitter", null);

			socialnetworking = new SocialNetworkingManager(AHome.this,
					SocialNetworkType.TWITTER);

			socialnetworking.doSocialNetworking(bundleToShare);
		} else if (v == btnWhatsApp) {

			cGoogleAnalyzer.TrackEvent("Social Networking-Notification",
					"Button clicked", "Whats app", null);

			socialnetworking = new SocialNetworkingManager(AHome.this,
					SocialNetworkType.WHATSAPP);

			socialnetworking.doSocialNetworking(bundleToShare);
		}

	}

	// ---------------------------------------
	// Home Screen Start
	// ----------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout must be set before setUpViews binds views, context must be set
		// before showNotification measures text, and initDatabase_noti must run before
		// showNotification reads notifications.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		context = this;
		this.txtvwHeaderTitle.setText("Best Of Cebu");
		initDatabase_noti();
		setUpViews();
		showNotification();
		// After setUpViews, the user-registration icon becomes a visible menu icon that opens
		// AAboutUs through AHome$1.
		imgvwUserReg.setVisibility(View.VISIBLE);
		imgvwUserReg.setImageResource(R.drawable.menu_icon);
		imgvwUserReg.setOnClickListener(new AHome$1(this));

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so that analytics records when this screen is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	// ---------------------------------------
	// Home Screen End
	// ----------------------------------------

	/**
	 * One page for each stored notification, showing its text.
	 */
	static class MyNotificationPagerAdapter extends PagerAdapter {
		/**
		 * Each call reads arrNotification through this reference, so the list must be set before
		 * the adapter is attached. The pager argument is not stored.
		 */
		final AHome home;

		MyNotificationPagerAdapter(AHome ahome, ViewPager pager) {
			this.home = ahome;
		}

		@Override
		public int getCount() {
			return this.home.arrNotification.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a fresh bold, large TextView added to the container. That TextView is
			// also the key returned for isViewFromObject to compare.
			TextView txtvwNotification = new TextView(this.home);
			txtvwNotification.setText(this.home.arrNotification.get(position).getStrNotificationText());
			txtvwNotification.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			txtvwNotification.setTextAppearance(this.home, android.R.style.TextAppearance_Large);
			container.addView(txtvwNotification);
			return txtvwNotification;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Drops the page's TextView when the pager discards that position.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
