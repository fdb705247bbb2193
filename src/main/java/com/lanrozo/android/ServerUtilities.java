/*
 * Posts the push registration id with the product code and the user's name, email and city to the
 * server URL held in resources, as a form-encoded POST. settingProductCode must be called first,
 * because the code is held in a static field that all instances share and that starts empty.
 */
package com.lanrozo.android;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the push registration id, with the product code and the user's details, to the push server.
 */
public class ServerUtilities {

	private static String strProductCode = "";
	private final Context context;

	public ServerUtilities(Context context) {
		this.context = context;
	}

	public void settingProductCode(String strCode) {
		strProductCode = strCode;
	}

	/**
	 * Posts the registration; returns whether the push server took it.
	 */
	public boolean SendDataToServer(String strRegId) {
		HttpURLConnection connection = null;
		try {
			// Each value is URL-encoded, so a city of San Jose goes out as San+Jose. A null
			// UserRegistration field throws here and ends in false.
			String strBody = "regId=" + URLEncoder.encode(strRegId, "UTF-8")
					+ "&productCode=" + URLEncoder.encode(strProductCode, "UTF-8")
					+ "&name=" + URLEncoder.encode(UserRegistration.str_name.trim(), "UTF-8")
					+ "&email=" + URLEncoder.encode(UserRegistration.str_email_id.trim(), "UTF-8")
					+ "&city=" + URLEncoder.encode(UserRegistration.str_city.trim(), "UTF-8");
			connection = (HttpURLConnection) new URL(context.getString(R.string.server_url)).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(strBody.getBytes("UTF-8"));
			out.close();
			// Only a 200 response counts as success. Any other code, or any exception, returns
			// false, and the connection is closed in finally on every path.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
