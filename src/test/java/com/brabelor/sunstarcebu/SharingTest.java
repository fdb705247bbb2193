/*
 * Tests the app-sharing buttons on AHome and the share popup on ADetails. APP_TEXT is the exact
 * text the home buttons share. share opens the popup and clicks one service in it. WhatsApp counts
 * as present only after its package is installed in the shadow package manager, and Twitter
 * sharing is checked before and after c.signIn.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.c;

public class SharingTest extends AppTest {

	/**
	 * Compared exactly with the mail intent's text and with c.alTweets, so any change to the app's
	 * wording must be made here too.
	 */
	static final String APP_TEXT = "Checkout amazing 'Daily Harbor' app at Google Play Store"
			+ " - Read this on Best Of Cebu app : http://dailyharbor.example/android";

	/**
	 * Looks up iServiceId in the latest popup window, so the click on linlayshare must show that
	 * popup first; each call uses the newest one.
	 */
	static void share(ADetails details, int iServiceId) {
		details.findViewById(R.id.linlayshare).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(iServiceId).performClick();
	}

	@Test
	public void homeShareButtonsShareTheAppsText() {
		AHome home = NewsListTest.startHome();
		home.findViewById(R.id.btnMail).performClick();
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(APP_TEXT, mail.getStringExtra(Intent.EXTRA_TEXT));

		home.findViewById(R.id.btnWhatsApp).performClick();
		// No WhatsApp package is installed yet, so the button only shows a toast.
		assertEquals("Whatsapp not installed", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.btnFb).performClick();
		// Session.openActiveSession in this build always ends in CLOSED_LOGIN_FAILED, so Facebook
		// sharing ends in this toast.
		assertEquals("Unable to connect facebook, please try later..", ShadowToast.getTextOfLatestToast());

		c.signIn("Juan");
		home.findViewById(R.id.btnTwitter).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button1).performClick();
		assertEquals(APP_TEXT, c.alTweets.get(c.alTweets.size() - 1));
	}

	@Test
	public void anItemIsSharedByWhatsAppAndTwitterWhenTheyAreThere() {
		ANewsList list = NewsListTest.openFromHome(NewsListTest.startHome(), R.id.linlayHotels);
		ADetails details = DetailsTest.openDetails(list, NewsListTest.newsRows(list), 1);
		String strText = "Harbor View Hotel - Read this on Best Of Cebu app : http://dailyharbor.example/android";

		// Installing a package named com.whatsapp makes the share start a chooser instead of
		// showing a toast.
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		shadowOf(details.getPackageManager()).installPackage(whatsApp);
		share(details, R.id.imgwhatsapp);
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent whatsAppIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", whatsAppIntent.getPackage());
		// The expected text is "Best Of Cebu", two spaces, then the item text.
		assertEquals("Best Of Cebu  " + strText, whatsAppIntent.getStringExtra(Intent.EXTRA_TEXT));

		share(details, R.id.imgtwitter);
		assertEquals("Unable to sign in to Twitter, please try later..", ShadowToast.getTextOfLatestToast());
		// Before c.signIn, Twitter sharing only toasts, and c.alTweets stays empty.
		assertTrue(c.alTweets.isEmpty());

		c.signIn("Maria");
		share(details, R.id.imgtwitter);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Welcome : Maria", ((TextView) dialog.findViewById(R.id.cDialogMessage)).getText().toString());
		dialog.findViewById(R.id.button1).performClick();
		// Index 0 holds the item text because the list was empty before this click.
		assertEquals(strText, c.alTweets.get(0));
	}
}
