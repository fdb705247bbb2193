/*
 * Handles two push broadcasts. A registration id is saved both in GCMRegistrar's store and in
 * UserRegistration.regId for the later server send, and a received message becomes a notification.
 */
package com.lanrozo.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabelor.sunstarcebu.ASplashScreen;
import com.google.android.gcm.GCMRegistrar;

/**
 * Receives the push service's broadcasts: the device's registration id, and the messages sent to it.
 */
public class GCMReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String strAction = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(strAction)) {
			String strRegId = intent.getStringExtra("registration_id");
			// A registration broadcast without an id is ignored, so the id already stored is kept.
			if (strRegId != null) {
				GCMRegistrar.setRegistrationId(context, strRegId);
				UserRegistration.regId = strRegId;
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(strAction)) {
			String strMessage = intent.getStringExtra("message");
			// A received broadcast without a message extra raises no notification.
			if (strMessage != null) {
				ASplashScreen.generateNotification(context, strMessage);
			}
		}
	}
}
