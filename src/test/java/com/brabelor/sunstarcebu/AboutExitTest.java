/*
 * Drives the About Us screen and home's back handling. A logo opens its site only after the
 * positive button of the confirm dialog, and only while online. The header's registration icon
 * starts UserRegistration only once a push id is set. Back on home asks before finishing.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrozo.android.UserRegistration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutExitTest extends AppTest {

	/**
	 * The tap on imgvwUserReg records an intent without starting anything, so the test builds and
	 * sets up AAboutUs from that intent itself.
	 */
	static AAboutUs openAbout(AHome home) {
		home.findViewById(R.id.imgvwUserReg).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(AAboutUs.class, intent).setup().get();
	}

	static AlertDialog confirm(View logo) {
		logo.performClick();
		// The latest dialog is the confirm dialog that this logo tap just opened.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void aboutUsShowsItsTextsAndOpensTheSitesOnlyAfterConfirming() {
		AHome home = NewsListTest.startHome();
		AAboutUs about = openAbout(home);
		assertEquals("About Us", ((TextView) about.findViewById(R.id.txtvwHeaderTitle)).getText().toString());
		assertTrue(((TextView) about.findViewById(R.id.txtvw_about_brabelor)).getText().toString().startsWith("Brabelor builds"));

		AlertDialog dialog = confirm(about.findViewById(R.id.imgvw_cebulogo));
		assertEquals("Redirecting to northwindnews.example\nDo you want to continue?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The condition is already true, so this only idles the main looper once, letting the
		// button's handling run before the next assertion.
		waitFor(() -> true);
		assertNull(shadowOf(about).getNextStartedActivity());
		confirm(about.findViewById(R.id.imgvw_winjitlogo)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.contoso.example", site.getDataString());

		// Once offline, the positive button gives the network toast, and no view intent is
		// started.
		goOffline(about);
		confirm(about.findViewById(R.id.imgvw_cebulogo)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		assertEquals("Please check network connection ...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(about).getNextStartedActivity());

		View imgvwUserRegHeader = about.findViewById(R.id.imgvwUserRegHeader);
		imgvwUserRegHeader.performClick();
		assertNull(shadowOf(about).getNextStartedActivity()); // no push registration id yet
		// regId is static. AppTest resets it to empty before each test, which is why the first tap
		// above starts nothing.
		UserRegistration.regId = "APA91test";
		imgvwUserRegHeader.performClick();
		assertEquals(UserRegistration.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());

		about.findViewById(R.id.imgvwHeaderHome).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void backOnHomeAsksBeforeExiting() {
		AHome home = NewsListTest.startHome();
		// The first back press shows the exit dialog, and its negative button leaves home running.
		// A second press with the positive button finishes home.
		home.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Confirm Exit", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> true);
		assertFalse(home.isFinishing());
		home.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		assertTrue(home.isFinishing());
	}
}
