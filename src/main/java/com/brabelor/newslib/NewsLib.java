/*
 * Runs feed loading on an AsyncTask and hands the resulting RssItem list to a callback. The
 * constructor writes the directory name and URL array into ConstantLib's static fields, so a later
 * NewsLib overwrites them for every instance. The task shows a dialog before running, asks the
 * DownloadHelperLib to assess the first URL given to execute, then dismisses the dialog and passes
 * the list to receiveResponse on the UI thread.
 */
package com.brabelor.newslib;

import android.content.Context;
import android.os.AsyncTask;

import com.brabelor.helper.ConstantLib;
import com.brabelor.helper.DownloadHelperLib;
import com.brabelor.helper.UtilitiesLib;
import com.brabelor.parser.RssItem;

import java.util.ArrayList;

public class NewsLib 
{
	Context context;
	ArrayList<RssItem> list;
	DownloadHelperLib helper;
	OnParsingProcessComplete complete;
	
	public NewsLib(Context context,String []arrUrl,String strDirectoryName, OnParsingProcessComplete complete)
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
	public NewsLibAsynch getTask()
	{
		return new NewsLibAsynch(this);
	}

	public interface OnParsingProcessComplete
	{
		public abstract void receiveResponse(ArrayList<RssItem> list);
	}

	public static class NewsLibAsynch extends AsyncTask<String, Void, Void>
	{
		private final NewsLib newsLib;

		public NewsLibAsynch(NewsLib lib)
		{
			this.newsLib = lib;
		}

		protected Void doInBackground(String[] urls)
		{
			try
			{
				// If execute gets no arguments, urls[0] throws; that is caught like any other
				// failure, so the callback still receives an empty list.
				newsLib.list = newsLib.helper.assessFile(urls[0]);

				return null;
			}
			catch (Exception e)
			{
				e.printStackTrace();

				newsLib.list = new ArrayList();
			}
			return null;
		}

		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			UtilitiesLib.dismissDialog();
			newsLib.complete.receiveResponse(this.newsLib.list);
		}

		protected void onPreExecute()
		{
			super.onPreExecute();

			UtilitiesLib.showDialog(newsLib.context);
		}

		public void setDateFormat(String strDateFormat)
		{
			ConstantLib.strDateFormat = strDateFormat;
		}
	}
}
