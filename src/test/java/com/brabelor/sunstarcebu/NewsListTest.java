/*
 * Tests the news list against the test web server. It covers opening a category from a home tile,
 * and rows with thumbnails that are downloaded again whole after a cut-off transfer. It also
 * covers feed items kept for search, switching category on the bottom bar, and a cached feed shown
 * on a plain reload while a pull downloads again. Offline and empty categories are tested too. The
 * helpers open screens, wait out loading, read rows as text, serve one reply that breaks off
 * halfway, and pull the list down like a finger; the other test classes reuse them.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.helper.ConstantLib;
import com.brabelor.helper.DatabaseHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class NewsListTest extends AppTest {

	static AHome startHome() {
		return Robolectric.buildActivity(AHome.class).setup().get();
	}

	/** Taps a home tile and opens the list it asks for, waiting for its feed to load. */
	static ANewsList openFromHome(AHome home, int iTileId) {
		home.findViewById(iTileId).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		ANewsList list = Robolectric.buildActivity(ANewsList.class, intent).setup().get();
		waitForList(list);
		return list;
	}

	/** Waits while the list's feed loads: its "Please wait..." dialog shows until the list is filled. */
	static void waitForList(ANewsList list) {
		// After a category switch the adapter from the earlier load may still be set. That is why
		// the test also waits until the newest dialog is no longer a showing ProgressDialog.
		waitFor(() -> list.listAdapter != null
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
	}

	/** The list's rows as a person reads them: title, date and location. */
	static String row(ListView listView, int iPosition) {
		ListAdapter adapter = listView.getAdapter();
		// A fresh view with no convert view shows the adapter's current data for that position.
		View rowView = adapter.getView(iPosition, null, listView);
		return ((TextView) rowView.findViewById(R.id.txtvwlistitem)).getText() + " | "
				+ ((TextView) rowView.findViewById(R.id.txtvwlistitemdate)).getText() + " | "
				+ ((TextView) rowView.findViewById(R.id.txtvwlocation)).getText();
	}

	static ListView newsRows(ANewsList list) {
		// The adapter of the wrapped ListView counts a header and a footer, so feed items start at
		// position 1.
		return ((PullToRefreshListView) list.findViewById(R.id.lstvwNews)).getRefreshableView();
	}

	@Test
	public void hotelsTileListsItsFeedWithThumbnailsAndKeepsItemsForSearch() throws Exception {
		ANewsList list = openFromHome(startHome(), R.id.linlayHotels);
		ListView rows = newsRows(list);
		assertEquals("Hotels", ((TextView) list.findViewById(R.id.txtvwHeaderTitle)).getText().toString());
		assertEquals(2 + 2, rows.getAdapter().getCount()); // pull-to-refresh adds a header and a footer
		assertEquals("Harbor View Hotel | Mon, 07 Dec 2026 09:00:00 +0000 | Lahug, Cebu City", row(rows, 1));
		assertEquals("Mango Avenue Inn | Tue, 08 Dec 2026 10:30:00 +0000 | General Maxilom Ave, Cebu City", row(rows, 2));

		View rowView = rows.getAdapter().getView(1, null, rows);
		ImageView thumbnail = (ImageView) rowView.findViewById(R.id.imgvwlistitem);
		// The thumbnail arrives later, so the test waits for a bitmap. Its width of 8 pixels is
		// that of the image the server sends.
		waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
		assertEquals(8, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

		// a download cut off halfway is not kept: the thumbnail is downloaded whole when next shown
		assertTrue(new File(list.getCacheDir(), String.valueOf("http://feeds.example/images/thumb.png".hashCode())).delete());
		try (ServerSocket cutOff = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The next download goes through the proxy port. It therefore reaches this loopback
			// socket, with a backlog of 1, instead of the server.
			System.setProperty("http.proxyPort", String.valueOf(cutOff.getLocalPort()));
			Thread thread = cutOffOnce(cutOff, Files.readAllBytes(Paths.get("stubs/site/feeds.example/images/thumb.png")));
			rows.getAdapter().getView(1, null, rows);
			thread.join(5000);
			Thread.sleep(500); // the loader meets the cut and ends its download
		} finally {
			// Restores the server's port even if this part fails, so the retry below and later
			// tests download normally.
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		List<ImageView> thumbnails = new ArrayList<>();
		// Each pass asks for a fresh row and keeps every view made, because an earlier view may
		// only get its bitmap later. Any view holding a bitmap shows that a whole download took
		// place.
		waitFor(() -> {
			thumbnails.add((ImageView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.imgvwlistitem));
			return thumbnails.stream().anyMatch(each -> each.getDrawable() instanceof BitmapDrawable);
		});

		DatabaseHelper helper = new DatabaseHelper(list);
		helper.createDatabase();
		// The Hotels items were stored when the feed loaded, so searching "mango" returns Mango
		// Avenue Inn first.
		assertEquals("Mango Avenue Inn", helper.getNewsSearchedata("mango").get(0).getTitle());
	}

	/** Answers one request with a reply whose connection closes halfway through its body. */
	static Thread cutOffOnce(ServerSocket serverSocket, byte[] body) {
		Thread thread = new Thread(() -> {
			try (Socket socket = serverSocket.accept()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				// Reads and drops the request line and headers, up to the blank line that ends
				// them.
				while (!reader.readLine().isEmpty()) {
				}
				OutputStream out = socket.getOutputStream();
				// The chunk header announces the full body length in hex, so a 200-byte body gives
				// "c8". Only half the bytes follow before try-with-resources closes the socket, so
				// the reader meets an early end.
				out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n" + Integer.toHexString(body.length) + "\r\n")
						.getBytes(StandardCharsets.US_ASCII));
				out.write(body, 0, body.length / 2);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		thread.start();
		return thread;
	}

	/** A finger pulls the list down from its top and lets go. */
	static void pullDown(View view) {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		long lDown = SystemClock.uptimeMillis();
		// The touch goes down near the top at y 10 and moves in 50-pixel steps to 1210 over 1300
		// ms of event time. That is far enough for the list to start refreshing.
		view.dispatchTouchEvent(MotionEvent.obtain(lDown, lDown, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 1210; y += 50) {
			view.dispatchTouchEvent(MotionEvent.obtain(lDown, lDown + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(lDown, lDown + 1300, MotionEvent.ACTION_UP, 100, 1210, 0));
	}

	@Test
	public void bottomBarSwitchesCategoryAndPullToRefreshDownloadsAgain() throws Exception {
		ANewsList list = openFromHome(startHome(), R.id.linlayHotels);
		ImageView imgvwFoodDrink = (ImageView) list.findViewById(R.id.imgvwB_foodDrink);
		imgvwFoodDrink.performClick();
		waitForList(list);
		assertEquals(R.drawable.drink_and_food_selected_icon, shadowOf(imgvwFoodDrink.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.hotels_unselected_icon,
				shadowOf(((ImageView) list.findViewById(R.id.imgvwB_Hotels)).getDrawable()).getCreatedFromResId());
		assertEquals("Food & Drink", ((TextView) list.findViewById(R.id.txtvwHeaderTitle)).getText().toString());
		assertTrue(row(newsRows(list), 1).startsWith("Lechon House | "));

		// a stale copy in the cache is what a plain reload shows; a pull downloads the feed again
		File cache = new File(ConstantLib.strDirectoryPath, "1.a");
		try (FileWriter writer = new FileWriter(cache)) {
			writer.write("<rss><channel><item><title>Stale</title><image><img src=\"x\" class=\"y\" /></image>"
					+ "</item></channel></rss>");
		}
		// Going to Hotels and back reloads Food & Drink without a pull. That load shows the cached
		// Stale item, not the site's Lechon House.
		list.findViewById(R.id.imgvwB_Hotels).performClick();
		waitForList(list);
		imgvwFoodDrink.performClick();
		waitForList(list);
		assertTrue(row(newsRows(list), 1).startsWith("Stale | "));

		PullToRefreshListView lstvwNews = (PullToRefreshListView) list.findViewById(R.id.lstvwNews);
		pullDown(lstvwNews);
		// The list is refreshing right after the finger lifts. It stops once the new download has
		// replaced the rows.
		assertTrue(lstvwNews.isRefreshing());
		waitFor(() -> !lstvwNews.isRefreshing());
		assertTrue(row(newsRows(list), 1).startsWith("Lechon House | "));
	}

	@Test
	public void offlineTheCachedCopyIsShownAndAnEmptyCategorySaysWhy() {
		AHome home = startHome();
		ANewsList list = openFromHome(home, R.id.linlayHotels);
		list.findViewById(R.id.imgvwB_Services).performClick(); // no feed on the site
		waitForList(list);
		assertEquals("Unable to load data.", ShadowToast.getTextOfLatestToast());
		// With no feed, only the header and footer remain, which makes 2 rows.
		assertEquals(2, newsRows(list).getAdapter().getCount());
		PullToRefreshListView lstvwNews = (PullToRefreshListView) list.findViewById(R.id.lstvwNews);
		pullDown(lstvwNews); // still nothing, and the refresh ends all the same
		assertTrue(lstvwNews.isRefreshing());
		waitFor(() -> !lstvwNews.isRefreshing());

		// Offline, Hotels shows the copy cached earlier in this test. Shopping has no copy, so it
		// gives the network toast.
		goOffline(list);
		list.findViewById(R.id.imgvwB_Hotels).performClick();
		waitForList(list);
		assertTrue(row(newsRows(list), 1).startsWith("Harbor View Hotel | "));
		list.findViewById(R.id.imgvwB_Shopping).performClick(); // never loaded
		waitForList(list);
		assertEquals("Please check network connection ...", ShadowToast.getTextOfLatestToast());
	}
}
