/*
 * Parses an RSS document with an XmlPullParser into an RssFeed, reading either a local file or a
 * URL. parseCommonNews walks the events: an item start tag creates a new RssItem linked to the
 * feed, and the title, image, encoded, pubDate, link, location and contact tags then fill its
 * fields. Each item end tag appends the current item, and the rss end tag stops the loop. Image
 * elements go through getInnerXml, which rebuilds the element's inner markup and keeps only the
 * src value. Call getResult after parsing. Exceptions are printed and end parsing, so the result
 * may be a partial feed or the earlier one.
 */
package com.brabelor.parser;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RssHandler extends DefaultHandler 
{
	private RssFeed rssFeed;
	/**
	 * Item being filled; replaced at each item start tag and added to the feed at its end tag.
	 */
	private RssItem rssItem;
	String strStartTag,strItemTag;
	XmlPullParser parser;
	HttpURLConnection connection;
	public RssHandler()
	{
		strStartTag = "";
		strItemTag = "";
		// Used only for local files; the remote branch replaces it with a factory-made parser.
		parser = Xml.newPullParser();
	}
	private String getImageSrc(String strImgRaw)
	{
		int nImgPostion,nImgEndPostion;
		// The +5 skips "src", "=" and the opening quote: for <img src="a.png" > the start lands on
		// 'a' and the end on the next double quote, giving a.png.
		nImgPostion = strImgRaw.indexOf("src") +5;
		nImgEndPostion = strImgRaw.indexOf("\"", nImgPostion);
		String newstring = strImgRaw.substring(nImgPostion, nImgEndPostion);
		return newstring;
	}
	/**
	 * Must be called while the parser sits on the start tag; level starts at 1 for that tag and
	 * reaches 0 at its matching end tag, which is consumed but not appended.
	 */
	public String getInnerXml(XmlPullParser parser) throws XmlPullParserException, IOException {
		StringBuilder sb = new StringBuilder();
		
		int level = 1;
		while (level != 0){
			switch(parser.next()){
			case XmlPullParser.START_TAG:
				level++;
				StringBuilder strAttributes = new StringBuilder();
				for(int i =0;i< parser.getAttributeCount() ; i++)
				{
					String name = parser.getAttributeName(i);
					String value = parser.getAttributeValue(i);
					// Attributes are rewritten with double quotes so getImageSrc can find the end
					// of the src value.
					String format = name + "=" + "\"" + value + "\" ";
					strAttributes.append(format);
				}
				sb.append("<" + parser.getName() +" "+ strAttributes.toString() +">" );
				break;
			case XmlPullParser.END_TAG:
				level--;
				if (level > 0){
					sb.append("</" + parser.getName()+">" );
				}
				break;
			default:
				// Text and other non-tag events are copied through as their raw text.
				sb.append(parser.getText());
				break;
			}
		}
		String strImage = getImageSrc(sb.toString());
		return strImage;
	}

	public RssFeed getResult() {
		return rssFeed;
	}
	public void parseCommonNews(String strReuestUrl,boolean bLocal)
	{
		try 
		{
			boolean bDone = false;
			if(bLocal)
			{
				  File xmlFile = new File(strReuestUrl);
				  FileInputStream fileInputStream = new FileInputStream(xmlFile);
				  parser.setInput(new InputStreamReader(fileInputStream));
				  rssFeed = new RssFeed();
			}
			else
			{
				URL url = new URL(strReuestUrl);
				// Namespace processing is off, so a prefixed tag such as content:encoded is
				// reported by its full name.
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				parser = factory.newPullParser();
		        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		        // A null encoding leaves the parser to detect the encoding from the stream.
		        parser.setInput(url.openConnection().getInputStream(), null);
		        rssFeed = new RssFeed();
			}
		   
		    // Returns the type of current event: START_TAG, END_TAG, etc..
		    int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT && !bDone)
			{

				while (eventType != XmlPullParser.END_DOCUMENT && !bDone)
				{

					String name = null;
					    switch (eventType){
					        case XmlPullParser.END_DOCUMENT:
					            break;
					        case XmlPullParser.START_TAG:
					            name = parser.getName();
					            // Matched case-sensitively, unlike the child tags below.
					            if(name.equals("item"))
								{
									strStartTag = "item";
									rssItem = new RssItem();
									rssItem.setFeed(rssFeed);
								}
								if(strStartTag.equals("item"))
				                {
									if(name.equalsIgnoreCase("title"))
					                {
										// nextText reads the element's text and leaves the parser
										// on its end tag, so the next() at the bottom moves past
										// that tag.
										String strTextData = parser.nextText().toString();
					                	rssItem.setTitle(strTextData);
					                }
					                else if(name.equalsIgnoreCase("image"))
					                {
					                	// Stores only the extracted src value, not the inner
					                	// markup.
					                	String strData = getInnerXml(parser);
					                	rssItem.setImage(strData);
					                }
					                else if(name.equalsIgnoreCase("encoded"))
					                {
					                	String strData = parser.nextText().toString();
					                	rssItem.setDescription(strData);
					                }
					                else if(name.equalsIgnoreCase("pubDate"))
					                {
					                	String strPublicationDate = parser.nextText().toString();
					                	rssItem.setPubDate(strPublicationDate);
					                }
					                else if(name.equalsIgnoreCase("link"))
					                {
					                	String strData = parser.nextText().toString();
					                	rssItem.setLink(strData);
					                }
					                else if(name.equalsIgnoreCase("location"))
					                {
				                		String strLocation = parser.nextText().toString();
				                		if(strLocation ==null)
				                			strLocation = "";
				                		rssItem.setLocation(strLocation);
					                }
					                else if(name.equalsIgnoreCase("contact"))
					                {
				                		String strContact = parser.nextText().toString();
				                		if(strContact ==null)
				                			strContact = "";
				                		rssItem.setContact(strContact);
					                }
				                }
					            break;
					        case XmlPullParser.END_TAG:
					        	 name = parser.getName();
					        	// Ends the loop at the rss end tag, before END_DOCUMENT is
					        	// reached.
					        	if( name.equalsIgnoreCase("rss"))
					        	{
					        		bDone = true;
					        	}
					            else if (name.equalsIgnoreCase("item")) 
					            {
					            	// Appends the item that was filled since the last item start
					            	// tag.
					            	rssFeed.addRssItem(rssItem);
					            }
					            break;
					    }
					    eventType = parser.next();
				}

			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
