/*
 * Tests the details screen opened from a list row: the fields it shows, and mail sharing through
 * the share popup. It also checks that the home button's result code closes the list as well, and
 * that the favourite toggle switches its icon and toasts. Finally it checks that text size steps
 * stop at a floor and carry over to the next details screen.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends AppTest {

	/** Taps a row of a list and opens the details screen it asks for. */
	static ADetails openDetails(ANewsList list, ListView rows, int iPosition) {
		// getView builds the row that performItemClick hands to the list's listener. The list then
		// starts ADetails for a result, and the test builds that screen from the recorded intent.
		rows.performItemClick(rows.getAdapter().getView(iPosition, null, rows), iPosition, iPosition);
		Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(ADetails.class, intent).setup().get();
	}

	static String text(ADetails details, int iId) {
		return ((TextView) details.findViewById(iId)).getText().toString();
	}

	@Test
	public void aListItemShowsItsDetailsAndSharesAndGoesHome() {
		ANewsList list = NewsListTest.openFromHome(NewsListTest.startHome(), R.id.linlayHotels);
		// Position 1 is the first feed item, because the pull-to-refresh header sits at position
		// 0.
		ADetails details = openDetails(list, NewsListTest.newsRows(list), 1);
		assertEquals("Harbor View Hotel", text(details, R.id.txtvwDetailTitle));
		assertEquals("Rooms over the harbour, a pool on the roof.", text(details, R.id.txtvwDetailDescription).trim());
		assertEquals("Lahug, Cebu City", text(details, R.id.txtvwDetailLocation));
		assertEquals("(032) 555 0101", text(details, R.id.txtvwDetailContact));

		details.findViewById(R.id.linlayshare).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.ingmail).performClick();
		Intent mail = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Harbor View Hotel - Read this on Best Of Cebu app : http://dailyharbor.example/android",
				mail.getStringExtra(Intent.EXTRA_TEXT));

		details.findViewById(R.id.imgvwHeaderHome).performClick();
		assertTrue(details.isFinishing());
		// Home finishes details with result code 2. Passing that code back to the list through
		// receiveResult makes the list finish too, so both screens close on the way home.
		assertEquals(2, shadowOf(details).getResultCode());
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 2, null);
		assertTrue(list.isFinishing());
	}

	@Test
	public void favouriteTogglesAndTextSizeIsKeptAcrossScreens() {
		ANewsList list = NewsListTest.openFromHome(NewsListTest.startHome(), R.id.linlayHotels);
		ADetails details = openDetails(list, NewsListTest.newsRows(list), 2);
		ImageView imgvwFavourite = (ImageView) details.findViewById(R.id.imgvwFavourite);
		imgvwFavourite.performClick();
		assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favourite_icon_active, shadowOf(imgvwFavourite.getDrawable()).getCreatedFromResId());
		imgvwFavourite.performClick();
		assertEquals("Removed from Favourites.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favourite_icon, shadowOf(imgvwFavourite.getDrawable()).getCreatedFromResId());

		TextView description = (TextView) details.findViewById(R.id.txtvwDetailDescription);
		// Sizes are compared in sp, so the checks hold for any display density. One increase tap
		// takes 15 to 17.
		assertEquals(15f, spSize(description), 0.01);
		details.findViewById(R.id.imgvwTextIncrease).performClick();
		assertEquals(17f, spSize(description), 0.01);
		// Twenty decrease taps are meant to reach the floor, and the size must then hold at
		// MIN_TEXT_SIZE instead of shrinking further.
		for (int i = 0; i < 20; i++) {
			details.findViewById(R.id.imgvwTextDecrease).performClick();
		}
		assertEquals(ADetails.MIN_TEXT_SIZE, spSize(description), 0.01);
		details.findViewById(R.id.imgvwTextIncrease).performClick();
		// A newly opened details screen starts at the last chosen size, MIN_TEXT_SIZE plus one
		// step of 2, not at 15.
		ADetails next = openDetails(list, NewsListTest.newsRows(list), 1);
		assertEquals(ADetails.MIN_TEXT_SIZE + 2, spSize((TextView) next.findViewById(R.id.txtvwDetailDescription)), 0.01);
	}

	static float spSize(TextView textView) {
		// Divides the size in pixels by the pixels in one sp for this display. For example, 34 px
		// at 2 px per sp gives 17.
		return textView.getTextSize() / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
				textView.getResources().getDisplayMetrics());
	}
}
