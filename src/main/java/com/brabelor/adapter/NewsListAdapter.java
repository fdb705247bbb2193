/*
 * Feeds a list view with news rows built from a list of RssItem objects. For each position,
 * getView inflates or reuses a row, caches its child views in a Holder kept as the row's tag,
 * fills in title, location and date, plays the list animation on the thumbnail and hands the image
 * address to one shared ImageLoader.
 */
package com.brabelor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelor.lazylist.ImageLoader;
import com.brabelor.parser.RssItem;

import java.util.ArrayList;

public class NewsListAdapter extends BaseAdapter{

	/** The context. */
	private Context context;

	/** The typeface. */
	private Typeface typeface;

	/** The arr news list. */
	private ArrayList<RssItem> arrNewsList;

	/** The inflater. */
	private LayoutInflater inflater;

	/** The loader. */
	private ImageLoader loader;

	/**
	 * Constructor of NewsListAdapter to display News items in List
	 * @param context
	 * @param arrNewsList
	 */
	public NewsListAdapter(Context context, ArrayList<RssItem> arrNewsList) {
		super();
		this.context=context;
		// The caller's list is kept by reference, so later changes to it are what getCount and
		// getView read.
		this.arrNewsList=arrNewsList;
		// One loader serves every row of this adapter.
		loader=new ImageLoader(context);
		
	}

	public int getCount() {
		return arrNewsList.size();
	}

	public Object getItem(int position) {
		return arrNewsList.get(position);
	}

	public long getItemId(int position) {
		// Positions double as ids, so an id stays tied to an item only while the list order is
		// unchanged.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Holder h=new Holder();

		// A null convertView means no recycled row is available; otherwise the Holder saved
		// earlier through setTag is reused and the one made above is dropped.
		if (convertView == null) 
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_listview,parent,false);


			h.imgvwlistitem= (ImageView) convertView.findViewById(R.id.imgvwlistitem);
			h.txtvwlistitem = (TextView) convertView.findViewById(R.id.txtvwlistitem);
			h.txtvwlistitemdate = (TextView) convertView.findViewById(R.id.txtvwlistitemdate);
			h.txtvwLocation = (TextView) convertView.findViewById(R.id.txtvwlocation);

			convertView.setTag(h);

		} else {
			h = (Holder) convertView.getTag();
		}
		// The animation runs on every bind, including recycled rows as they scroll in.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.list_animation);
		h.imgvwlistitem.startAnimation(animation);

		h.txtvwlistitem.setText(arrNewsList.get(position).getTitle());
		h.txtvwLocation.setText(arrNewsList.get(position).getLocation());
		if(typeface!=null)
			h.txtvwlistitem.setTypeface(typeface);
		h.txtvwlistitemdate.setText(arrNewsList.get(position).getPubDate());
		if(typeface!=null)
			h.txtvwlistitemdate.setTypeface(typeface);

		String thumbnailURL=arrNewsList.get(position).getImage();
		// The item's image string must be non-null here; surrounding whitespace is trimmed before
		// loading.
		loader.DisplayImage(thumbnailURL.trim(), h.imgvwlistitem);
		return convertView;
	}

	class Holder {

		/** The imgvwlistitem. */
		ImageView imgvwlistitem;

		/** The txtvwlistitem. */
		TextView txtvwlistitem;

		/** The txtvwLocation. */
		TextView txtvwLocation;

		/** The txtvwlistitemdate. */
		TextView txtvwlistitemdate;
	}

}
