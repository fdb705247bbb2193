package com.brabelor.newslib;

import com.brabelor.parser.RssItem;

import java.util.ArrayList;

public abstract interface NewsLib$OnParsingProcessComplete
{
   public abstract void receiveResponse(ArrayList<RssItem> list);
}
