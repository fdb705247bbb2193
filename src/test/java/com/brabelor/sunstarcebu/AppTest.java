package com.brabelor.sunstarcebu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brabelor.data.Constant;
import com.lanrozo.android.UserRegistration;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import web.WebStandIn;

/**
 * Runs the app under Robolectric with the web stand-in as its network, and resets the app's static state
 * between tests, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static HttpServer server;

	@BeforeClass
	public static void startWeb() throws Exception {
		// Port 0 takes any free port. The proxy properties send every plain http request the app
		// makes to this server.
		server = WebStandIn.start(0, new File("stubs/site"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopWeb() {
		server.stop(0);
	}

	/**
	 * Static fields outlive a test in the same JVM. Each test starts with no posts, no
	 * registration id, the Home category, no notification message, no news list and no sign-in.
	 */
	@Before
	public void resetApp() {
		WebStandIn.alPosts.clear();
		UserRegistration.regId = "";
		Constant.SelectedCategoryName = "Home";
		AHome.strNotificationmsg = "";
		ABase.alNewsList = null;
		unnamed.c.signIn(null);
		unnamed.c.alTweets.clear();
	}

	/** Takes the network away, for the context and for the app (each asks its own ConnectivityManager). */
	static void goOffline(Context context) {
		for (Context each : new Context[] { context, context.getApplicationContext() }) {
			ShadowConnectivityManager cm = shadowOf((ConnectivityManager) each.getSystemService(Context.CONNECTIVITY_SERVICE));
			// The active network and both the Wi-Fi and mobile entries are cleared.
			cm.setActiveNetworkInfo(null);
			cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
			cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		}
	}

	/** Lets the main thread run until the condition holds, as the app's threads finish their work. */
	static void waitFor(BooleanSupplier condition) {
		// Gives up after 15 seconds.
		long lEnd = System.currentTimeMillis() + 15000;
		while (true) {
			// Idles before checking, so a condition met by posted work returns without sleeping.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > lEnd) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// The pause lets background threads move on between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
