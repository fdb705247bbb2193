/*
 * Tests favourites and search from home. With nothing saved, home shows a toast and the list's
 * bottom bar shows a dialog, and neither opens a list. An item saved on a details screen then
 * becomes the only row of the Favourites list. Search needs some text, reports when nothing
 * matches, and otherwise opens a results list of stored items. It matches without regard to case,
 * so "CAFE" finds Sea Breeze Cafe.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.brabelor.helper.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FavouritesSearchTest extends AppTest {

	static ANewsList openList(AHome home) {
		// Home only records the intent for the favourites or results list, so the test builds the
		// list from it.
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(ANewsList.class, intent).setup().get();
	}

	@Test
	public void favouritesListsWhatDetailsSavedOrSaysThereIsNone() {
		AHome home = NewsListTest.startHome();
		home.findViewById(R.id.linlayFavourites).performClick();
		assertEquals("You have no news in Favourites.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		ANewsList list = NewsListTest.openFromHome(home, R.id.linlayHotels);
		list.findViewById(R.id.imgvwB_Favourites).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("You have no news in Favourites.", shadowOf(dialog).getMessage().toString());
		// Switching back to Hotels reloads the feed, so the test waits before tapping row 2, Mango
		// Avenue Inn, and saving it.
		list.findViewById(R.id.imgvwB_Hotels).performClick();
		NewsListTest.waitForList(list);
		DetailsTest.openDetails(list, NewsListTest.newsRows(list), 2).findViewById(R.id.imgvwFavourite).performClick();

		home.findViewById(R.id.linlayFavourites).performClick();
		ANewsList favourites = openList(home);
		ListView rows = (ListView) favourites.findViewById(R.id.lstvwFavNews);
		assertEquals("Favourites", ((android.widget.TextView) favourites.findViewById(R.id.txtvwHeaderTitle)).getText().toString());
		// This list has no pull-to-refresh header, so its single favourite sits at position 0.
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Mango Avenue Inn", DetailsTest.text(DetailsTest.openDetails(favourites, rows, 0), R.id.txtvwDetailTitle));

		DatabaseHelper helper = new DatabaseHelper(favourites);
		// DeleteDatabase must report success, after which checkDatabase must return false.
		assertTrue(helper.DeleteDatabase());
		assertFalse(helper.checkDatabase());
	}

	@Test
	public void searchFindsStoredItemsOrSaysWhyNot() {
		AHome home = NewsListTest.startHome();
		EditText search = (EditText) home.findViewById(R.id.edtxvwSearch);
		home.findViewById(R.id.imgvwSearch).performClick();
		assertEquals("Please enter text to be searched.", ShadowToast.getTextOfLatestToast());

		// Loading Food & Drink stores that feed's items for search. "pizza" matches none of them,
		// so no list opens.
		NewsListTest.openFromHome(home, R.id.linlayFoodDrink);
		search.setText("pizza");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("No results found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		search.setText("CAFE");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ANewsList results = openList(home);
		ListView rows = (ListView) results.findViewById(R.id.lstvwFavNews);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Sea Breeze Cafe | Wed, 09 Dec 2026 15:00:00 +0000 | Mactan, Lapu-Lapu City",
				NewsListTest.row(rows, 0));
		assertEquals("Mactan, Lapu-Lapu City",
				DetailsTest.text(DetailsTest.openDetails(results, rows, 0), R.id.txtvwDetailLocation));
	}
}
