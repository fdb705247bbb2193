/*
 * Tests push messages end to end. A broadcast with the receive action stores each message and
 * posts a notification. Opening a notification goes through the splash to home, whose dialog pages
 * through the stored messages under a counter. Sharing by mail uses the message on show. Tapping
 * imgvwshare_item or pressing back closes the dialog and clears the stored messages.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brabelor.helper.DatabaseHelper_notification;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PushTest extends AppTest {

	static void deliver(String strMessage) {
		Application app = RuntimeEnvironment.getApplication();
		// The broadcast is limited to the app's package, and idling afterwards lets the app's
		// receiver handle it before the test goes on.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("message", strMessage));
		waitFor(() -> true);
	}

	static int storedNotifications() {
		DatabaseHelper_notification helper = new DatabaseHelper_notification(RuntimeEnvironment.getApplication());
		helper.createDatabase();
		return helper.getNotificationNews().size();
	}

	/** Opens a posted notification as a person would: the splash, then home with its dialog. */
	static Dialog open(Notification notification) {
		// The notification's content intent is a pending intent, and its saved intent is the one
		// that starts the splash.
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		ASplashScreen splash = Robolectric.buildActivity(ASplashScreen.class, intent).setup().get();
		Intent[] next = new Intent[1];
		// The splash starts home only after its own work, so the test polls for the intent. It
		// keeps the intent in a one-slot array because a lambda cannot assign to a local variable.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		Robolectric.buildActivity(AHome.class, next[0]).setup();
		return ShadowDialog.getLatestDialog();
	}

	static List<Notification> deliverTwo() throws InterruptedException {
		deliver("Sinulog parade starts at 9");
		// The short sleep keeps the two posting times apart, so the later notification can be
		// found by its when value.
		Thread.sleep(5);
		deliver("Night market opens on Mango Avenue");
		assertEquals(2, storedNotifications());
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		assertEquals(2, notifications.size());
		return notifications;
	}

	@Test
	public void messagesAreStoredNotifiedAndShownInTheDialog() throws Exception {
		List<Notification> notifications = deliverTwo();
		// The notification posted later opens on the second message, so the counter reads 2/2.
		// Paging to item 0 shows 1/2.
		Notification second = notifications.get(0).when > notifications.get(1).when ? notifications.get(0) : notifications.get(1);
		Dialog dialog = open(second);
		TextView txtCounter = (TextView) dialog.findViewById(R.id.txtCounter);
		assertEquals("2/2", txtCounter.getText().toString());
		ViewPager pager = (ViewPager) dialog.findViewById(R.id.pagerNotification);
		pager.setCurrentItem(0);
		assertEquals("1/2", txtCounter.getText().toString());

		dialog.findViewById(R.id.imgvwShare3).performClick();
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("Sinulog parade starts at 9 - Read this on Best Of Cebu app : http://dailyharbor.example/android",
				mail.getStringExtra(Intent.EXTRA_TEXT));

		dialog.findViewById(R.id.imgvwshare_item).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, storedNotifications());
	}

	@Test
	public void backClosesTheDialogAndClearsTheNotifications() throws Exception {
		Dialog dialog = open(deliverTwo().get(0));
		assertTrue(dialog.isShowing());
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		assertEquals(0, storedNotifications());
	}
}
