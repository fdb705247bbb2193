package com.brabelor.newslib;

import android.os.AsyncTask;

import com.brabelor.helper.ConstantLib;
import com.brabelor.helper.UtilitiesLib;

import java.util.ArrayList;

public class NewsLib$NewsLibAsynch extends AsyncTask<String, Void, Void>
{
   private final NewsLib newsLib;

   public NewsLib$NewsLibAsynch(NewsLib lib)
   {
     this.newsLib = lib;
  }

   protected Void doInBackground(String[] urls)
  {
     try
    {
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
