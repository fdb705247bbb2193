/*
 * A popup offering four share targets (Facebook, Twitter, WhatsApp and email) inflated from the
 * itemmenu layout. Each icon click logs an analytics event under the currently selected category,
 * hands the shared bundle to a SocialNetworkingManager for that network, and dismisses the popup.
 * show places the popup just above the anchor view, near the right edge of the screen. shortenUrl
 * posts the bundle's "link" value as JSON to a URL-shortening endpoint and parses the reply. The
 * constructor inflates popupView before BindControls, which looks up the icons inside it.
 */
package com.brabelor.sunstarcebu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brabelor.data.Constant;
import com.brabelor.helper.Utilities;
import com.brabelor.socialnetwork.SocialNetworkingManager;
import com.brabelor.socialnetwork.SocialNetworkingManager.SocialNetworkType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupMenu extends PopupWindow{
	
		int DEFAULT_EXPAND_DURATION = 400;

		int DEFAULT_SATELLITE_DISTANCE = 200;

		long expandDuration;
		int satelliteDistance;
		View parentView;
		ImageView imgfacebook ;
		ImageView imgmail;
		ImageView imgtwitter;
		ImageView imgwatsapp;
		LinearLayout linlayshare;
		Activity activity;
		Animation itemIn;
		int index;
		View popupView;
		SocialNetworkingManager socialnetworking;
		Bundle bundleToShare;
		
		Context con;
		
		Utilities utils;
		
		CGoogleAnalyzer cGoogleAnalyzer;

		/**
		 * v is the anchor used by show for positioning; linlayshare is looked up in v, not in the
		 * popup layout.
		 */
		public PopupMenu(View v,Activity act,Context context,Bundle bundle) {
			super(act);
			
			parentView = v;
			
			popupView = (View) LayoutInflater.from(act).inflate(
					R.layout.itemmenu, null);
			setContentView(popupView);

			expandDuration = DEFAULT_EXPAND_DURATION;
			satelliteDistance = DEFAULT_SATELLITE_DISTANCE;
			
			
			linlayshare = (LinearLayout) v.findViewById(R.id.linlayshare);

			setHeight(LayoutParams.WRAP_CONTENT);
			setWidth(LayoutParams.WRAP_CONTENT);

			// A non-null background together with outside-touchable and focusable lets a touch
			// outside the popup or the Back key dismiss it.
			setBackgroundDrawable(new BitmapDrawable());
			
			
			setOutsideTouchable(true);
			setFocusable(true);
			
			bundleToShare = bundle;
	
			this.activity = act;
			
			utils=new Utilities();
			con=context;
			
		
			BindControls();
			
			// Created after BindControls; this order works because the listeners read
			// cGoogleAnalyzer only when clicked.
			cGoogleAnalyzer = new CGoogleAnalyzer(activity);
			
		}
		
	
		
		
		
		
		/**
		 * The four ids must exist in the itemmenu layout, otherwise findViewById returns null and
		 * setting the listener throws.
		 */
		private void BindControls() {
			index = 4;
		
			
			imgfacebook = (ImageView) popupView.findViewById(R.id.imgfacebook);
			imgtwitter = (ImageView) popupView.findViewById(R.id.imgtwitter);
			imgwatsapp = (ImageView) popupView.findViewById(R.id.imgwhatsapp);
			imgmail = (ImageView) popupView.findViewById(R.id.ingmail);
			
			
			imgfacebook.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// The event category combines the selected category name with "/Social
						// Networking", so shares are grouped per category in analytics.
						cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName+"/Social Networking", "Facebook button clicked", "Social Networking", null);
						socialnetworking = new SocialNetworkingManager(activity,SocialNetworkType.FACEBOOK);
						socialnetworking.doSocialNetworking(bundleToShare);
						dismiss();
				}
			});
			imgtwitter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName+"/Social Networking", "Twitter button clicked", "Social Networking", null);
						
						socialnetworking = new SocialNetworkingManager(activity,SocialNetworkType.TWITTER);
						socialnetworking.doSocialNetworking(bundleToShare);
						dismiss();
						// After dismissing, the Twitter, WhatsApp and email handlers also hide any
						// progress dialog held by utils; the Facebook handler does not.
						utils.hideProgressDialog();
					
				}
			});
			imgwatsapp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					  try {
						  cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName+"/Social Networking", "Whats app button clicked", "Social Networking", null);
						  socialnetworking = new SocialNetworkingManager(activity,SocialNetworkType.WHATSAPP);
						  socialnetworking.doSocialNetworking(bundleToShare);
						  dismiss();
						  utils.hideProgressDialog();
						 
					 }catch (android.content.ActivityNotFoundException anfe) {
						 anfe.printStackTrace();
						 Toast.makeText(activity.getApplicationContext(),"No application can perform this action.",Toast.LENGTH_SHORT).show();
					 }
					  catch (Exception e) {  		
						  Toast.makeText(activity.getApplicationContext(), "Sorry, unexpected error occured. ", Toast.LENGTH_SHORT).show();
					  }

				}
			});
			imgmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					  try {
						    cGoogleAnalyzer.TrackEvent(Constant.SelectedCategoryName+"/Social Networking", "Email button clicked", "Social Networking", null);
						    socialnetworking = new SocialNetworkingManager(activity,SocialNetworkType.EMAIL);
						    socialnetworking.doSocialNetworking(bundleToShare);
						    dismiss();
						    utils.hideProgressDialog();
					 }catch (android.content.ActivityNotFoundException anfe) {
						 anfe.printStackTrace();
						 Toast.makeText(activity.getApplicationContext(),"No application can perform this action.",Toast.LENGTH_SHORT).show();
					 }
					 catch (Exception e) {  		
					 	  Toast.makeText(activity.getApplicationContext(), "Sorry, unexpected error occured. ", Toast.LENGTH_SHORT).show();
					 }	
					
				}
			});
		}
	    
		
		/**
		 * Performs blocking network I/O, so it must run off the main thread, where Android rejects
		 * network calls. Connection setup times out after 5 s and reads after 10 s; errors are
		 * only printed.
		 */
		public void shortenUrl()
		  {
			  try {
				
				String shareUrl = null;
				shareUrl = bundleToShare.getString("link");
			
				HttpParams myHttpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(myHttpParams, 5000); 
				HttpConnectionParams.setSoTimeout(myHttpParams, 10000);
				HttpClient   myClient  = new DefaultHttpClient(myHttpParams);
				
				HttpPost httpPost = new HttpPost("https://www.googleapis.com/urlshortener/v1/url");
				httpPost.setHeader("Content-type", "application/json");
				httpPost.setHeader("Accept", "application/json");

				JSONObject json = new JSONObject();
				json.put("longUrl", shareUrl);
				// The body is the UTF-8 JSON object with the single key longUrl holding the link.
				StringEntity stringEntity = new StringEntity(json.toString(),"UTF-8");
				httpPost.setEntity(stringEntity);
				HttpResponse response = null;

				response = myClient.execute(httpPost);
				
				// Only a 200 response is parsed; any other status is ignored without notice.
				if (response.getStatusLine().getStatusCode() == 200) {

					ByteArrayOutputStream out = new ByteArrayOutputStream();
					response.getEntity().writeTo(out);
					out.close();
					// The whole response is buffered in memory before parsing; getString throws
					// JSONException when "id" is absent, which the catch below absorbs.
					JSONObject jobj= new JSONObject(out.toString());
					jobj.getString("id");

					if (jobj.has("id"))
					{
						
						activity.runOnUiThread(new Runnable() {
							public void run() {
							}
						});

					} 
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	          
		  }
		
		 
		public void show() {
			int[] location = new int[2];
			parentView.getLocationOnScreen(location);
			// Measuring with unspecified specs gives the popup's natural height before it has been
			// laid out on screen.
			popupView.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			int offet_y = popupView.getMeasuredHeight();
			// Places the popup's bottom at the anchor's top: an anchor at screen y 900 with a 250
			// px popup gives y 650, and x 10 with RIGHT gravity keeps it 10 px from the right
			// edge.
			int y = location[1] - offet_y;
			showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, 10, y);
		}

		
		
		
}
