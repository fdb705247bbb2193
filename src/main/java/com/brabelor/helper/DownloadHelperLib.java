/*
 * Fetches RSS feed files, caches them on external storage and parses them with RssReader. The
 * constructor creates a hidden cache directory and stores its path in
 * ConstantLib.strDirectoryPath. Createpath and getFilepath use that path to map each known feed
 * URL to a cache file. assessFile picks the cached file or a fresh download based on connectivity,
 * the cache's age and the one-shot bisPulltoRefresh flag.
 */
package com.brabelor.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.brabelor.parser.RssItem;
import com.brabelor.parser.RssReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownloadHelperLib {
	Context context;
	/**
	 * When true, the next online assessFile call downloads even if a recent cache exists; that
	 * call resets it to false.
	 */
	public boolean bisPulltoRefresh = false;

	public DownloadHelperLib(Context context) {
		this.context = context;

		CreateDir();

	}

	private void CreateDir() {
		try {
			// The leading dot gives the directory a hidden name.
			File directory = new File(Environment.getExternalStorageDirectory()
					+ "/." + ConstantLib.strDirectoryName);

			if (!directory.exists()) {
				directory.mkdirs();
			}

			ConstantLib.strDirectoryPath = directory.getPath();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public String CopyXmlFileFromServer(String strPath) throws IOException {
		// A URL at index i of ConstantLib.arrUrl maps to "<cache dir>/i.a", for example index 3 to
		// ".../3.a"; an unknown URL comes back unchanged.
		String strNewFilename = UtilitiesLib.Createpath(strPath);

		URL destinationUrl = new URL(strPath);
		URLConnection urlConnection = destinationUrl.openConnection();
		// This system property applies to the whole process, not just this connection.
		System.setProperty("http.keepAlive", "false");
		urlConnection.connect();
		InputStream in = urlConnection.getInputStream();

		File sdCard = new File(strNewFilename);
		// The old copy is removed before the new stream is written.
		if (sdCard.exists()) {
			sdCard.delete();
		}

		OutputStream out = new FileOutputStream(sdCard);
		copyFile(in, out);
		in.close();
		out.flush();
		out.close();
		return strNewFilename;

	}

	public boolean FileExists(String strPath) {
		try {
			String strNewFilename = UtilitiesLib.Createpath(strPath);
			File file = new File(strNewFilename);
			if (file.exists()) {

				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/** Assess file from storage or server */
	public ArrayList<RssItem> assessFile(String strURL) throws IOException {
		ArrayList<RssItem> arrRssitem = new ArrayList<RssItem>();

		if (UtilitiesLib.isOnline(context)) {
			// Online with a cache and no refresh request: the cache is reused unless it is old
			// enough; otherwise a download is always made.
			if (FileExists(strURL) == true && bisPulltoRefresh == false) {
				String strFilename=getFilepath(strURL);
				
				// Written 90 seconds ago gives 1 whole minute, so the cache is read; 150 seconds
				// gives 2, so the feed is downloaded again.
				if (UtilitiesLib.CalculateDiff(strFilename) == true) {

					String strXmlPath = CopyXmlFileFromServer(strURL);
					arrRssitem = RssReader.read(strXmlPath).getRssItems();
				} else {
					arrRssitem = RssReader.read(getFilepath(strURL)).getRssItems();
				}
			} else {
				bisPulltoRefresh = false;
				String strXmlPath = CopyXmlFileFromServer(strURL);
				arrRssitem = RssReader.read(strXmlPath).getRssItems();
			}
		} else {
			// Offline, the cache path is read as is, whether or not a file exists there.
			arrRssitem = RssReader.read(getFilepath(strURL)).getRssItems();
		}

		return arrRssitem;
	}

	public boolean copyXmlFromAssets() {
		boolean bfileCreated = false;

		AssetManager assetManager = context.getAssets();
		try {
			InputStream input = assetManager.open("xmlink.xml");

			File sdCard = new File(ConstantLib.strDirectoryPath + "/"
					+ "xmlink.xml");
			if (sdCard.exists()) {
				sdCard.delete();
			}

			OutputStream out = new FileOutputStream(sdCard);
			copyFile(input, out);

			input.close();
			out.flush();
			out.close();
			// Only reached when the whole asset was copied; any IOException leaves false.
			bfileCreated = true;

		} catch (IOException e) {
			// failure is reported through the return value
		}

		return bfileCreated;

	}

	public String getFilepath(String strPath) {
		String strNewFilename = strPath;
		try {
			// The loop does not stop at a match, so if a URL appears twice in arrUrl, the last
			// index wins.
			for (int i = 0; i < ConstantLib.arrUrl.length; i++) {
				if (ConstantLib.arrUrl[i].equalsIgnoreCase(strPath)) {
					strNewFilename = ConstantLib.strDirectoryPath + "/" + i
							+ ".a";
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return strNewFilename;
	}

}
