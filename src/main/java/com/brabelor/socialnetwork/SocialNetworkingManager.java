/*
 * Shares a message about the app through a network chosen at construction time. doSocialNetworking
 * stores the caller's Bundle in params and then dispatches on socialNetworkType. Each branch
 * builds text from the Bundle's "name" (WhatsApp also uses "caption"), the app name and
 * Constant.App_Playstore_Link, then starts an intent, a Facebook feed dialog or the Twitter
 * helper. PostMessage and twitterManager are instance state shared between the share path and the
 * listeners of the continue dialog, so those buttons act on the message most recently built.
 */
package com.brabelor.socialnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.brabelor.data.Constant;

import java.util.Iterator;
import java.util.List;

import unnamed.c;

public class SocialNetworkingManager {
	/**
	 * GOOGLE_PLUS has no case in callMethod, so choosing it does nothing.
	 */
	public enum SocialNetworkType {
		FACEBOOK,
		TWITTER,
		GOOGLE_PLUS,
		EMAIL,
		MESSAGING,
		WHATSAPP;
	}

	/**
	 * Holds the default text until a Twitter or WhatsApp share replaces it with the text that
	 * share built. The dialog button listeners read this field when they are clicked, not when
	 * they are created.
	 */
	String PostMessage = "check out this cool app";
	SocialNetworkType socialNetworkType;
	Activity activity;
	/**
	 * Created on the first Twitter share and then reused by later Twitter shares from this
	 * instance.
	 */
	c twitterManager;

	/**
	 * Set only by doSocialNetworking. Every branch except messaging reads it, so the private share
	 * methods depend on that call happening first.
	 */
	Bundle params;
	
    public static final String TAG = SocialNetworkingManager.class.getSimpleName();
	public SocialNetworkingManager(Activity act, SocialNetworkType socialNetwork) {
		this.activity = act;
		this.socialNetworkType = socialNetwork;
	}
	
	private void callMethod() {
		switch (socialNetworkType) {
		case FACEBOOK:
			doSocialNetworkinWithFacebook();
			break;

		case TWITTER:
			doSocialNetworkinWithTwitter();
			break;

		case EMAIL:
			doSocialNetworkingWithEmail();
			break;

		case MESSAGING:
			doSocialNetworkingWithMessage();
			break;

		case WHATSAPP:
			doSocialNetworkinWithWhatsApp();
			break;

		default:
			break;
		}
	}

	private void doSocialNetworkinWithTwitter() {
		String title = params.getString("name");
		// Keeps at most 70 characters of the title, so a 100-character name is cut to characters 0
		// to 69.
		if (title.length() > 70) {
			title = title.substring(0, 70);
		}
		if (PostMessage != null) {
			PostMessage = title
					+ " - Read this on " + activity.getString(R.string.app_name)
					+ " app : "
					+ Constant.App_Playstore_Link;
		}
		
		if (twitterManager == null) {
		    twitterManager = new c(activity);
        }
		twitterManager.a(PostMessage);
    	// When a() returns true, the continue dialog opens with c() as the greeting name and flag
    	// 1, which gives its buttons the Twitter actions. Otherwise d() is called directly.
    	if (twitterManager.a()) {
        	ShowContinueDialog(twitterManager.c(), 1);
        } else {
            twitterManager.d();
        }
	}

	private void doSocialNetworkingWithEmail() {
		final Intent emailIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				activity.getString(R.string.app_name));
		emailIntent.setType("text/image");
		// Unlike the Twitter path, this body uses the full, untruncated name.
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, params.getString("name")
					+ " - Read this on " + activity.getString(R.string.app_name)
					+ " app : "
					+ Constant.App_Playstore_Link);

		activity.startActivity(emailIntent);
	}

	private void doSocialNetworkingWithMessage() {
		// Built only from constants, so this branch does not read params.
		String smsBody = Constant.Sharing_Common_String+" "
				+ Constant.App_Playstore_Link;
		Intent smsIntent = new Intent();
		smsIntent.setAction(Intent.ACTION_VIEW);
		// The text travels in the "sms_body" extra of an ACTION_VIEW intent with the SMS/MMS type.
		smsIntent.putExtra("sms_body", smsBody);
		smsIntent.setType("vnd.android-dir/mms-sms");
		activity.startActivity(smsIntent);
	}


	private void publishFeed(Bundle params) {

		// The stored Bundle's entries are passed as the feed fields, together with the currently
		// active Facebook session.
		WebDialog dialog = ((WebDialog.FeedDialogBuilder) new WebDialog.FeedDialogBuilder(
				activity, Session.getActiveSession(), params))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values, FacebookException error) {
						// There are four outcomes. No error with a post_id shows success; no error
						// without a post_id and a cancel exception both show "Post Cancelled"; any
						// other error shows the error toast.
						if (error == null) {
							final String postId = values.getString("post_id");

							if (postId != null) {
								Toast.makeText(activity,
										"Successfully posted on facebook",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(activity.getApplicationContext(),
										"Post Cancelled", Toast.LENGTH_SHORT)
										.show();
							}

						} else if (error instanceof FacebookOperationCanceledException) {
							Toast.makeText(activity.getApplicationContext(),
									"Post Cancelled", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity.getApplicationContext(),
									"Error posting story", Toast.LENGTH_SHORT)
									.show();
						}
					}

				}).build();
		dialog.show();
	}

	/**
	 * Publishes from the stored params field.
	 */
	final void publishFeedDialog(String message) {
		publishFeed(params);
	}

	/**
	 * The message line reads "Welcome : " plus m only when m is non-null. Each of the three
	 * buttons dismisses the dialog first, and only flag 1 attaches the extra Twitter actions, so
	 * any other flag leaves every button as a plain dismiss.
	 */
	public void ShowContinueDialog(String m, final int flag) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		final View textEntryView = layoutInflater.inflate(
				R.layout.sattelite_buttons, null);

		builder.setView(textEntryView);
		builder.setCancelable(true);

		final AlertDialog dialog = builder.create();

		TextView tv = (TextView) textEntryView.findViewById(R.id.cDialogMessage);
		if(m!=null)
		tv.setText("Welcome : " + m);

		final Button b1 = (Button) textEntryView.findViewById(R.id.button1);
		final Button b2 = (Button) textEntryView.findViewById(R.id.button2);
		final Button b3 = (Button) textEntryView.findViewById(R.id.button3);

		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (flag == 1)
					{
					// Passes the current PostMessage to e().
					twitterManager.e(PostMessage);
					
					}
			}
		});

		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (flag == 1) {
					// Calls b() on the old helper, then builds a fresh one, gives it the current
					// message and calls d() on it.
					twitterManager.b();
					twitterManager = null;					
					twitterManager = new c(activity);
					twitterManager.a(PostMessage);
					twitterManager.d();

				}
			}
		});

		b3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	public void doSocialNetworkinWithFacebook() {
		Session session = Session.getActiveSession();
		boolean isOpened = session != null && session.isOpened();
		// With an already open session, the feed dialog opens at once, with no login and no
		// greeting.
		if (isOpened) {
			if (PostMessage != null) {
				publishFeedDialog(PostMessage);
			} else {

				publishFeedDialog(PostMessage);
			}

		} else {
			// Otherwise a session is opened, allowing the login UI. The callback acts only when
			// the session is opened or closed. Once opened, it fetches the user with an
			// asynchronous request, and then greets and publishes.
			Session.openActiveSession(activity, true,
					new Session.StatusCallback() {
						@Override
						public void call(Session session, SessionState state,
								Exception exception) {
							Log.d(TAG, "Session :" + session.toString());
							Log.d(TAG,"Session is opened :"+session.isOpened());
							if (session.isOpened()) {
								Request.newMeRequest(session,
										new Request.GraphUserCallback() {

											@Override
											public void onCompleted(
													GraphUser user,
													Response response) {
												// A null user leaves both the greeting and the post
												// undone.
												if (user != null) {
													Toast.makeText(activity,
															"Welcome  "
																	+ user.getName(),
															Toast.LENGTH_SHORT)
															.show();
													if (PostMessage != null) {
														publishFeedDialog(PostMessage);
													} else {

														publishFeedDialog(PostMessage);
													}

												}
											}
										}).executeAsync();
							} else if (session.isClosed()) {
								Toast.makeText(activity,
										"Unable to connect facebook, please try later..",
										Toast.LENGTH_SHORT).show();
							}
						}
					});

		}
	}

	public void doSocialNetworkinWithWhatsApp() {
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		waIntent.setType("text/plain");

		if (PostMessage != null) {

			// Bundle.getString gives null for a missing key, and string concatenation turns null
			// into the text "null".
			PostMessage = params.getString("caption")+"  "
					+ params.getString("name")
					+ " - Read this on " + activity.getString(R.string.app_name)
					+ " app : " 
					+ Constant.App_Playstore_Link;

		}
		

		// Ties the intent to the WhatsApp package, and it is still wrapped in a chooser.
		waIntent.setPackage("com.whatsapp");

		if (waIntent != null) {

			// The check scans the installed applications. If WhatsApp is absent, a toast is shown
			// instead of starting the intent.
			if (isPackageExisted("com.whatsapp")) {
				waIntent.putExtra(Intent.EXTRA_TEXT, PostMessage);
				activity.startActivity(Intent.createChooser(waIntent, "Share with"));

			} else {
				Toast.makeText(activity, "Whatsapp not installed", Toast.LENGTH_SHORT)
						.show();

			}
		}
	}
	
	public void doSocialNetworking(final Bundle param) {
		// The Bundle must be stored before dispatching, because the share methods read params and
		// not an argument.
		this.params = param;
		callMethod();
		
	}


	/**
	 * Scans the list from getInstalledApplications(0) in order. It returns true at the first exact
	 * package-name match and false when the list holds no match.
	 */
	public boolean isPackageExisted(String targetPackage) {
		PackageManager pm = activity.getPackageManager();
		List<ApplicationInfo> a = pm
				.getInstalledApplications(0);
		Iterator<ApplicationInfo> i = a.iterator();
		while (i.hasNext()) {
			ApplicationInfo info = (ApplicationInfo) i.next();
			if (info.packageName.equals(targetPackage)) {
				return true;
			}
		}
		return false;
	}

}
