/*
 * Runs ASplashScreen twice. The first run must open AHome, receive an id and send one registration
 * post carrying it and the product code. The second run must send nothing more.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.lanrozo.android.UserRegistration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import web.WebStandIn;

public class StartTest extends AppTest {

	private Intent runSplash() {
		ASplashScreen splash = Robolectric.buildActivity(ASplashScreen.class).setup().get();
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it found.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void firstStartRegistersSendsTheIdOnceAndOpensHome() {
		Intent next = runSplash();
		assertEquals(AHome.class.getName(), next.getComponent().getClassName());
		assertTrue(UserRegistration.regId.startsWith("APA91"));
		// Posts are counted only after "UserRegistrationLocal" is saved.
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("UserRegistrationLocal", false));
		assertEquals(1, WebStandIn.alPosts.size());
		assertTrue(WebStandIn.alPosts.get(0), WebStandIn.alPosts.get(0)
				.startsWith("push.example/gcm/register.php?regId=" + UserRegistration.regId + "&productCode=Cebu1678"));

		// With the flag already saved, this run must not post again.
		runSplash();
		assertEquals(1, WebStandIn.alPosts.size());
	}
}
