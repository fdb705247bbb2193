/*
 * Shows one news item from the shared list in full, with its title, HTML text, location and
 * contact. onCreate picks the item, opens the favourites database and binds the views before
 * setUpViews fills them, because every listener and the favourite icon need both the item and the
 * database. The favourite toggle, text size buttons, share menu and home button all act on that
 * one item. Text size is kept in preferences under TextSize, so it carries over to later items.
 */
package com.brabelor.sunstarcebu;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelor.data.Constant;
import com.brabelor.helper.DatabaseHelper;
import com.brabelor.helper.Utilities;
import com.brabelor.parser.RssItem;

public class ADetails extends ABase {

	/**
	 * Text size bounds and step in sp. With a step of 2, a stored 27 goes to 29, and a further
	 * increase to 31 is refused.
	 */
	static final int MIN_TEXT_SIZE = 11, MAX_TEXT_SIZE = 29, TEXT_SIZE_STEP = 2;

	ImageView imgvwHome, imgvwFavourite, imgvwTextIncrease, imgvwTextDecrease;
	TextView txtvwTitle, txtvwDescription, txtvwLocation, txtvwContact;
	LinearLayout linlayshare;
	RssItem rssItem;
	DatabaseHelper DBHelperObj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adetails);
		// The caller passes the list position as pos. With no extra, the first item (index 0) is
		// shown.
		rssItem = alNewsList.get(getIntent().getIntExtra("pos", 0));
		DBHelperObj = new DatabaseHelper(this);
		// The database is made ready before any view is set up, because setFavouriteIcon in
		// setUpViews queries it at once.
		DBHelperObj.createDatabase();
		bindViews();
		setUpViews();
	}

	private void bindViews() {
		imgvwHome = (ImageView) findViewById(R.id.imgvwHeaderHome);
		imgvwHome.setVisibility(View.VISIBLE);
		txtvwHeaderTitle.setText(Constant.SelectedCategoryName);
		txtvwTitle = (TextView) findViewById(R.id.txtvwDetailTitle);
		txtvwDescription = (TextView) findViewById(R.id.txtvwDetailDescription);
		txtvwLocation = (TextView) findViewById(R.id.txtvwDetailLocation);
		txtvwContact = (TextView) findViewById(R.id.txtvwDetailContact);
		imgvwFavourite = (ImageView) findViewById(R.id.imgvwFavourite);
		imgvwTextIncrease = (ImageView) findViewById(R.id.imgvwTextIncrease);
		imgvwTextDecrease = (ImageView) findViewById(R.id.imgvwTextDecrease);
		linlayshare = (LinearLayout) findViewById(R.id.linlayshare);
	}

	private void setUpViews() {
		txtvwTitle.setText(rssItem.getTitle());
		txtvwDescription.setText(Html.fromHtml(rssItem.getDescription()));
		txtvwLocation.setText(rssItem.getLocation());
		txtvwContact.setText(rssItem.getContact());
		txtvwDescription.setTextSize(getIntPrefrences("TextSize", this));
		setFavouriteIcon();

		imgvwFavourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Favourites are keyed by the item's link. If the link is already stored, the
				// click removes it; otherwise it inserts the whole item.
				if (DBHelperObj.CheckIfAlreadyInFavourite(rssItem.getLink())) {
					cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName, "Remove favourite clicked", "Details", null);
					if (DBHelperObj.RemoveNewsFromFavorite(rssItem.getLink())) {
						Utilities.showToast(ADetails.this, "Removed from Favourites.");
					}
				} else {
					cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName, "Add favourite clicked", "Details", null);
					if (DBHelperObj.insertNews(rssItem)) {
						Utilities.showToast(ADetails.this, "Added to Favourites.");
					}
				}
				// The icon is read back from the database rather than flipped, so it matches what
				// is stored even when the insert or remove returned false.
				setFavouriteIcon();
			}
		});
		imgvwTextIncrease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeTextSize(TEXT_SIZE_STEP);
			}
		});
		imgvwTextDecrease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeTextSize(-TEXT_SIZE_STEP);
			}
		});
		linlayshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName, "Share clicked", "Details", null);
				new PopupMenu(linlayshare, ADetails.this, ADetails.this, getSharingBundle()).show();
			}
		});
		imgvwHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// result 2 closes the list too, back to home
				setResult(2);
				finish();
			}
		});
	}

	private void setFavouriteIcon() {
		if (DBHelperObj.CheckIfAlreadyInFavourite(rssItem.getLink())) {
			imgvwFavourite.setImageResource(R.drawable.favourite_icon_active);
		} else {
			imgvwFavourite.setImageResource(R.drawable.favourite_icon);
		}
	}

	private void changeTextSize(int iStep) {
		// The new size is the saved one plus the step. If it falls outside 11 to 29, nothing is
		// saved or changed, so at 29 a further increase does nothing.
		int iTextSize = getIntPrefrences("TextSize", this) + iStep;
		if (iTextSize >= MIN_TEXT_SIZE && iTextSize <= MAX_TEXT_SIZE) {
			putPrefrences("TextSize", this, iTextSize);
			txtvwDescription.setTextSize(iTextSize);
		}
	}

	/**
	 * Builds the data for the share menu: the item's title, link and image, plus the app name and
	 * store link as caption and description.
	 */
	private Bundle getSharingBundle() {
		Bundle params = new Bundle();
		params.putString("name", rssItem.getTitle());
		params.putString("caption", getString(R.string.app_name));
		params.putString("description", " Read this on "
				+ getString(R.string.app_name) + " "
				+ Constant.App_Playstore_Link);
		params.putString("link", rssItem.getLink());
		params.putString("picture", rssItem.getImage());
		return params;
	}

	@Override
	public void onBackPressed() {
		// Finishes without calling setResult, so the caller gets the default canceled result
		// rather than the 2 that the home button sends.
		finish();
	}
}
