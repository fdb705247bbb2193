/*
 * Shows RSS feed items for one category at a time, picked from a row of nine image buttons, plus a
 * separate plain list for favourites and search results. The current category is held in the
 * shared Constant.SelectedCategoryName. Each button click updates it and calls setScreenViews,
 * which either binds stored items or sends the category's feed URL to NewsLib. NewsLib hands the
 * parsed items back through receiveResponse, which stores them in the static alNewsList, saves
 * them through DatabaseHelper and rebinds the list. Tapping a row opens ADetails with that row's
 * index.
 */
package com.brabelor.sunstarcebu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabelor.adapter.NewsListAdapter;
import com.brabelor.data.Constant;
import com.brabelor.helper.DatabaseHelper;
import com.brabelor.helper.Utilities;
import com.brabelor.newslib.NewsLib;
import com.brabelor.newslib.NewsLib.OnParsingProcessComplete;
import com.brabelor.parser.RssItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnParsingProcessComplete so it can pass itself to NewsLib and receive the parsed feed
 * items in receiveResponse.
 */
public class ANewsList extends ABase implements OnParsingProcessComplete {

	/**
	 * Replaced with a new adapter each time a list is bound, rather than updated in place.
	 */
	NewsListAdapter listAdapter;
	ArrayList<String> alNews;
	NewsLib newsLib;
	/**
	 * Pull-to-refresh list used for the feed categories; it is hidden whenever lstvwFavNews is
	 * shown.
	 */
	PullToRefreshListView lstvwNews;
	/**
	 * Nine category buttons; each button's position 0 to 8 indexes arrName, image_selected and
	 * image_unselected in this same order.
	 */
	ImageView imgvwB_BeatyWellness, imgvwB_foodDrink, imgvwB_funGames,
			imgvwB_Hotels, imgvwB_publicfacilities, imgvwB_Services,
			imgvwB_Shopping, imgvwB_Fav, imgvwB_Post;
	/**
	 * Plain list used for favourites and search results.
	 */
	private ListView lstvwFavNews;
	DatabaseHelper DBHelperObj;
	
	/**
	 * Method used to refresh list
	 * @param isFav true to show the favourites list, false to show the news list
	 */
	private void ListViewRefreshed(boolean isFav) {
		// The favourites branch rebinds only while the selected category is still Favourites, and
		// binds whatever alNewsList holds, which the favourites button loads from the database
		// first. An empty list is still bound and shown, then a dialog reports that it is empty.
		if(isFav) {
			if (Constant.SelectedCategoryName.equalsIgnoreCase("Favourites")) {
				listAdapter = new NewsListAdapter(this, alNewsList);
				lstvwFavNews.setAdapter(listAdapter);
				lstvwFavNews.setVisibility(View.VISIBLE);
				lstvwNews.setVisibility(View.GONE);
				if(alNewsList.isEmpty()){
					Utilities.showDialog(this, "You have no news in Favourites.");
				}
			}
		} else {
			// The feed branch binds the same static list to the pull-to-refresh list and hides the
			// favourites list.
			setnewsData(alNewsList);
			lstvwNews.setVisibility(View.VISIBLE);
			lstvwFavNews.setVisibility(View.GONE);
		}
	}

	/***
	 * Method used send request to newslib to execute async task
	 */
	final void SendRequest() {
		// The URL is looked up by the current category name, so SelectedCategoryName must be set
		// before this call; the parsed result comes back later through receiveResponse.
		newsLib.getTask().execute(
				Constant.hsmapUrls.get(Constant.SelectedCategoryName));
	}

	/**
	 * This method will be used for setting up view
	 */
	private void setUpView() {
		// NewsLib gets this activity twice, once as its context and once as the listener that
		// receives parsed items.
		String strNewsLibWithImg = getString(R.string.imgload);
		newsLib = new NewsLib(this, Constant.arrUrl, strNewsLibWithImg, this);
		imgvwB_BeatyWellness = (ImageView) findViewById(R.id.imgvwB_BeatyWellness);
		imgvwB_foodDrink = (ImageView) findViewById(R.id.imgvwB_foodDrink);
		imgvwB_funGames = (ImageView) findViewById(R.id.imgvwB_funGames);
		imgvwB_Hotels = (ImageView) findViewById(R.id.imgvwB_Hotels);
		imgvwB_publicfacilities = (ImageView) findViewById(R.id.imgvwB_publicfacilities);
		imgvwB_Services = (ImageView) findViewById(R.id.imgvwB_Services);
		imgvwB_Shopping = (ImageView) findViewById(R.id.imgvwB_Shopping);
		imgvwB_Fav = (ImageView) findViewById(R.id.imgvwB_Favourites);
		imgvwB_Post = (ImageView) findViewById(R.id.imgvwB_Post);

		// All nine listeners follow one pattern: highlight their own icon, reset the other eight,
		// and only when the category actually changes store it and rebuild the screen. Tapping the
		// already selected button just redraws the icons and sends no request.
		imgvwB_BeatyWellness.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_selected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);
				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[0])) {
					Constant.SelectedCategoryName = arrName[0];
					setScreenViews();
				}
			}
		});

		imgvwB_foodDrink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_selected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);
				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[1])) {
					Constant.SelectedCategoryName = arrName[1];
					setScreenViews();
				}

			}
		});

		imgvwB_funGames.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_selected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);
				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[2])) {
					Constant.SelectedCategoryName = arrName[2];
					setScreenViews();
				}

			}
		});

		// Example: tapping Hotels uses index 3, sets image_selected[3] and stores arrName[3].
		// setScreenViews then sends a request, and SendRequest fetches hsmapUrls.get(arrName[3]),
		// which setUrls mapped to the hotels feed.
		imgvwB_Hotels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_selected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);

				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[3])) {
					Constant.SelectedCategoryName = arrName[3];
					setScreenViews();
				}
			}
		});

		imgvwB_publicfacilities.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_selected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);

				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[4])) {
					Constant.SelectedCategoryName = arrName[4];
					setScreenViews();
				}
			}
		});
		imgvwB_Services.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_selected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);

				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[5])) {
					Constant.SelectedCategoryName = arrName[5];
					setScreenViews();
				}
			}
		});
		imgvwB_Shopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_selected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);

				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[6])) {
					Constant.SelectedCategoryName = arrName[6];
					setScreenViews();
				}
			}
		});
		imgvwB_Post.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_selected[7]);
				imgvwB_Fav.setImageResource(image_unselected[8]);

				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[7])) {
					Constant.SelectedCategoryName = arrName[7];
					setScreenViews();
				}

			}
		});
		imgvwB_Fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				imgvwB_BeatyWellness.setImageResource(image_unselected[0]);
				imgvwB_foodDrink.setImageResource(image_unselected[1]);
				imgvwB_funGames.setImageResource(image_unselected[2]);
				imgvwB_Hotels.setImageResource(image_unselected[3]);
				imgvwB_publicfacilities.setImageResource(image_unselected[4]);
				imgvwB_Services.setImageResource(image_unselected[5]);
				imgvwB_Shopping.setImageResource(image_unselected[6]);
				imgvwB_Post.setImageResource(image_unselected[7]);
				imgvwB_Fav.setImageResource(image_selected[8]);

				// Stored items are read from the database into alNewsList before setScreenViews,
				// because the favourites branch binds whatever that list holds.
				if (!Constant.SelectedCategoryName.equalsIgnoreCase(arrName[8])) {
					Constant.SelectedCategoryName = arrName[8];
					alNewsList= DBHelperObj.getNews();
					setScreenViews();
				}
			}
		});

		lstvwNews = (PullToRefreshListView) findViewById(R.id.lstvwNews);
		lstvwFavNews = (ListView) findViewById(R.id.lstvwFavNews);
		lstvwNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// When offline, only a toast is shown, but the request below is still sent.
				if (Utilities.isOnline(ANewsList.this))
					newsLib.pulltoRefresh();
				else
					Utilities.showNetworkErrotToast(ANewsList.this);

				// SendRequest runs in both the online and offline cases, so receiveResponse always
				// gets the chance to call onRefreshComplete and stop the spinner.
				SendRequest();
			}
		});
		lstvwNews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent intent = new Intent(ANewsList.this, ADetails.class);
				// One is subtracted to skip the header row that the pull-to-refresh list places
				// above the items, so the first item is sent as 0.
				intent.putExtra("pos", pos - 1);
				startActivityForResult(intent, 1);
			}
		});

		lstvwFavNews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent intent = new Intent(ANewsList.this, ADetails.class);
				// The plain favourites list has no header row, so its position is passed
				// unchanged.
				intent.putExtra("pos", pos);
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * This method will be used to set RSS feed url in array
	 */
	private void setUrls() {
		// There are nine entries, in button order, and entry i becomes the URL for arrName[i].
		Constant.arrUrl = new String[] {
				"http://feeds.example/guide/category/beauty-and-wellness/feed/",
				"http://feeds.example/guide/category/food-and-drink/feed/",
				"http://feeds.example/guide/category/fun-and-games/feed/",
				"http://feeds.example/guide/category/hotels/feed/",
				"http://feeds.example/guide/category/public-facilities/feed/",
				"http://feeds.example/guide/category/services/feed/",
				"http://feeds.example/guide/category/shopping/feed/",
				"http://feeds.example/guide/feed/", "" };

		Constant.hsmapUrls = new HashMap<String, String>();
		// The loop runs to arrName.length, so arrName may hold at most nine names or the arrUrl
		// lookup goes out of range. For example, i = 3 maps arrName[3] to the hotels feed.
		for (int i = 0; i < arrName.length; i++) {
			Constant.hsmapUrls.put(arrName[i], Constant.arrUrl[i]);
		}
	}

	/**
	 * This method will be used to set data in list
	 * 
	 * @param alNewsList
	 */
	private void setnewsData(ArrayList<RssItem> alNewsList) {
		// The binding is posted to the UI thread so this method can be called from any thread. The
		// adapter reads the static field through the class name because the parameter of the same
		// name hides it.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				lstvwNews.setVisibility(View.VISIBLE);
				listAdapter = new NewsListAdapter(ANewsList.this, ANewsList.alNewsList);
				lstvwNews.setAdapter(listAdapter);
				listAdapter.notifyDataSetChanged();
			}
		});
	}

	/***
	 * This method will be used to create and initialize Data base
	 */
	public void initDatabase() {
		try {
			// Any exception is printed and swallowed, so the activity carries on even if creating
			// the database fails.
			DBHelperObj = new DatabaseHelper(this);
			DBHelperObj.createDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ADetails is started with request code 1. If it returns result code 2, this list closes
		// as well.
		if(resultCode == 2)
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed() {
		// Back closes the activity directly.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alistview_main);
		// The URL map must exist before setUpView, since NewsLib receives Constant.arrUrl when it
		// is built. The views must exist before setBottomSelected and setScreenViews, which use
		// them.
		setUrls();
		setUpView();
		initDatabase();
		setBottomSelected();
		setScreenViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Starts the analytics activity session, which the matching call in onStop ends.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void receiveResponse(ArrayList<RssItem> alNewsList) {
		// The items are stored in the shared static list that both list bindings and setnewsData
		// read. The list must not be null, since size() is called on it next.
		this.alNewsList = alNewsList;
		// A non-empty result is saved for search, bound to the feed list, and ends the refresh
		// spinner.
		if(alNewsList.size()!=0){
			DBHelperObj.insertNewstoSearch(this.alNewsList);
			ListViewRefreshed(false);
			lstvwNews.onRefreshComplete();
		} else {
			// An empty result shows a load-failure toast when online and a network toast
			// otherwise. It still binds the empty list, which clears the old rows, and ends the
			// spinner.
			if(Utilities.isOnline(this))
				Utilities.showToast(this, "Unable to load data.");
			else
				Utilities.showNetworkErrotToast(this);
			setnewsData(this.alNewsList);
			lstvwNews.onRefreshComplete();
		}
	}

	public void setBottomSelected() {
		// Runs once at creation to highlight the button for the category already stored in
		// Constant. Only the matching button is changed, the others keep their layout images, and
		// if no name matches, nothing is highlighted.
		if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[0])) {
			imgvwB_BeatyWellness.setImageResource(image_selected[0]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[1])) {
			imgvwB_foodDrink.setImageResource(image_selected[1]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[2])) {
			imgvwB_funGames.setImageResource(image_selected[2]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[3])) {
			imgvwB_Hotels.setImageResource(image_selected[3]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[4])) {
			imgvwB_publicfacilities.setImageResource(image_selected[4]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[5])) {
			imgvwB_Services.setImageResource(image_selected[5]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[6])) {
			imgvwB_Shopping.setImageResource(image_selected[6]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[7])) {
			imgvwB_Post.setImageResource(image_selected[7]);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase(arrName[8])) {
			imgvwB_Fav.setImageResource(image_selected[8]);
		}
	}

	public void setScreenViews() {
		// An analytics event is logged every time the screen is rebuilt, using the category name
		// as both category and label.
		cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName, "Screen viewed", Constant.SelectedCategoryName+" list", null);
		if (Constant.SelectedCategoryName.equalsIgnoreCase("Favourites")) {
			lstvwFavNews.setVisibility(View.VISIBLE);
			ListViewRefreshed(true);
		} else if (Constant.SelectedCategoryName.equalsIgnoreCase("Search")) {
			lstvwNews.setVisibility(View.VISIBLE);
			listAdapter = new NewsListAdapter(this, alNewsList);
			lstvwNews.setVisibility(View.GONE);
			lstvwFavNews.setVisibility(View.VISIBLE);
			lstvwFavNews.setAdapter(listAdapter);
		} else {
			// Every other category shows the feed list and fetches its feed again.
			lstvwNews.setVisibility(View.VISIBLE);
			SendRequest();
		}
		// The header always shows the stored category name as it is, including Favourites and
		// Search.
		txtvwHeaderTitle.setText(Constant.SelectedCategoryName);
	}
}
