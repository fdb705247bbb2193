package com.brabelor.sunstarcebu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as its host would: the launcher ASplashScreen, followed to AHome, and prints what the home
 * screen shows. Run it with the README's start command.
 */
public class StartApp extends AppTest {

	@Test
	public void start() {
		// Launched with the MAIN/LAUNCHER intent that a launcher sends.
		ASplashScreen splash = Robolectric.buildActivity(ASplashScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		System.out.println("Splash screen shown: " + splash.getLocalClassName());
		// The one-element array lets the polled lambda keep the intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		// Home is built from the very intent the splash started, so its extras carry over.
		AHome home = Robolectric.buildActivity(AHome.class, next[0]).setup().get();
		System.out.println("Home header: " + ((TextView) home.findViewById(R.id.txtvwHeaderTitle)).getText());
		ViewGroup tiles = (ViewGroup) home.findViewById(R.id.linlayHome);
		for (int i = 0; i < tiles.getChildCount(); i++) {
			View tile = tiles.getChildAt(i);
			// Only children with a content description are listed.
			if (tile.getContentDescription() != null) {
				System.out.println("Tile: " + tile.getContentDescription());
			}
		}
		System.out.println("Search box: " + (home.findViewById(R.id.edtxvwSearch).isShown() ? "shown" : "hidden"));
	}
}
