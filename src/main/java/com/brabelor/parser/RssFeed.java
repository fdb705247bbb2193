package com.brabelor.parser;

import java.util.ArrayList;

/**
 * The items of one feed, in the order they were read.
 */
public class RssFeed {

	private final ArrayList<RssItem> alRssItems = new ArrayList<RssItem>();

	public void addRssItem(RssItem item) {
		alRssItems.add(item);
	}

	public ArrayList<RssItem> getRssItems() {
		return alRssItems;
	}
}
