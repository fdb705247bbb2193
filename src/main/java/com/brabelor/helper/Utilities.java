/*
 * Static helpers for checking connectivity, showing toasts and managing one shared progress dialog
 * and one alert dialog. The show methods store the dialog in the static field pgdialog, replacing
 * any dialog still showing. hideProgressDialog and dismissDialog close whatever pgdialog holds,
 * and the message dialog hides it first.
 */
package com.brabelor.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.Toast;

import com.brabelor.data.Constant;

public class Utilities {

	/**
	 * Holds only the most recent progress dialog, so at most one is tracked across the whole app.
	 */
	static ProgressDialog pgdialog;
	static AlertDialog alertDialog;

	/**
	 * Check the network connection of user
	 */
	public static boolean isOnline(Context context) {
		boolean bStatus = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// All three checks must pass; any exception while asking the connectivity service also
			// yields false.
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
	 * Show the dialog while loading the data
	 * 
	 * @param context
	 */
	public static void showDialog(Context context) {
		try {

			// Dismissing the earlier dialog first keeps two spinners from stacking when loads
			// overlap.
			if (pgdialog != null && pgdialog.isShowing()) {
				pgdialog.dismiss();
			}
			pgdialog = ProgressDialog.show(context, "", "Please wait...", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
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
	public static void showProgressDialog(Context context) {
		try {
			if (pgdialog != null && pgdialog.isShowing()) {
				pgdialog.dismiss();
			}
			pgdialog = ProgressDialog.show(context, "", "Please wait...", true);
			// Unlike showDialog, this one can be cancelled with back, but not by touching outside
			// it.
			pgdialog.setCancelable(true);
			pgdialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a message in an alert with an OK button.
	 * 
	 * @param context
	 * @param message
	 */
	public static void showDialog(Context context, String message) {

		// The progress spinner is hidden first so the message is not left behind it.
		hideProgressDialog();
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setMessage(message);
		alertDialog.setTitle(Constant.DialogTitle);
		// Cancelling is turned off both ways, so only the OK button closes the alert.
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);

		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		alertDialog.show();

	}

	/**
	 * HIDES DIALOG WHILE LOADING THE DATA
	 */
	public static void hideProgressDialog() {
		try {
			// If no progress dialog has been shown yet, pgdialog is null and the catch block
			// absorbs the exception, so the call does nothing.
			if (pgdialog.isShowing()) {
				pgdialog.dismiss();
			}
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

}
