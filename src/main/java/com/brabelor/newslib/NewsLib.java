package com.brabelor.newslib;

import android.content.Context;

import com.brabelor.helper.ConstantLib;
import com.brabelor.helper.DownloadHelperLib;
import com.brabelor.parser.RssItem;

import java.util.ArrayList;

public class NewsLib 
{
	Context context;
	ArrayList<RssItem> list;
	DownloadHelperLib helper;
	NewsLib$OnParsingProcessComplete complete;
	
	public NewsLib(Context context,String []arrUrl,String strDirectoryName, NewsLib$OnParsingProcessComplete complete)
	{
		this.context = context;
		ConstantLib.strDirectoryName = strDirectoryName;
		ConstantLib.arrUrl = arrUrl;
		helper = new DownloadHelperLib(context);
		this.complete = complete;
	}
	public void pulltoRefresh()
	{
		helper.bisPulltoRefresh = true;
	}
	public NewsLib$NewsLibAsynch getTask()
	{
		return new NewsLib$NewsLibAsynch(this);
	}
}
