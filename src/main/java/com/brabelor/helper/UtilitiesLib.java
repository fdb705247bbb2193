package com.brabelor.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

/**
 * Network, toast and progress-dialog helpers, plus the feed cache rules. Its pgdialog is separate
 * from the one in Utilities.
 */
public class UtilitiesLib {
	static ProgressDialog pgdialog;

	/**
	 * Check the network connection of user
	 */
	public static boolean isOnline(Context context) {
		boolean bStatus = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if ((cm.getActiveNetworkInfo() != null)
					&& (cm.getActiveNetworkInfo().isAvailable())
					&& (cm.getActiveNetworkInfo().isConnected())) {
				bStatus = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			bStatus = false;
		}
		return bStatus;
	}

	/**
	 * Show toaster for network connection status
	 * 
	 * @param context
	 */
	public static void showNetworkErrotToast(Context context) {
		try {
			Toast toast = Toast.makeText(context,
					"Please check network connection ...",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Show the dialog while loading the data
	 * 
	 * @param context
	 */
	public static void showDialog(Context context) {
		try {
			if (pgdialog != null && pgdialog.isShowing()) {
				pgdialog.dismiss();
			}
			pgdialog = new ProgressDialog(context);
			pgdialog = ProgressDialog.show(context, "", "Please wait...", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DISMISS THE SHOWING DIALOG
	 */
	public static void dismissDialog() {
		try {
			if (pgdialog != null && pgdialog.isShowing()) {
				pgdialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param context
	 * @param text
	 */
	public static void showToast(Context context, String text) {
		try {
			Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns whether the file was last modified at least two minutes ago.
	 * 
	 * @param strFilename
	 */
	public static boolean CalculateDiff(String strFilename) {
		boolean bIsTimeGreater = true;
		try {

			File file = new File(strFilename);
			// A missing file has lastModified 0, so its age is huge and it counts as stale.
			long lastModified = file.lastModified();
			long timeSpan = System.currentTimeMillis() - lastModified;
			// Integer division drops the remainder: 119 s gives 1 and counts as fresh, 120 s gives
			// 2.
			long diffMinutes = timeSpan / (60 * 1000);// milliseconds to minutes

			if (diffMinutes >= 2) {

				bIsTimeGreater = true;
			} else {

				bIsTimeGreater = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bIsTimeGreater;
	}

	/**
	 * Maps a known feed URL to its local cache file path.
	 */
	public static String Createpath(String strPath) {
		// Keep this in step with DownloadHelperLib.getFilepath, since both name the same cache
		// file. A null arrUrl or null entry is caught and leaves the URL unchanged.
		String strNewFilename = strPath;

		try {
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
