/*
 * Parses a local RSS file into an RssFeed; opening the file first makes a missing path throw
 * FileNotFoundException, because the parser itself only prints its errors.
 */
package com.brabelor.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class RssReader 
{
  public static RssFeed read(String strPathUrl) throws FileNotFoundException 
  { 
	  File file = new File(strPathUrl);
	  FileInputStream fileInputStream = new FileInputStream(file);
	  RssHandler rh = new RssHandler();
	  rh.parseCommonNews(strPathUrl, true);
	  return rh.getResult();
  } 
}
