// Stand-in for the Facebook SDK 3 WebDialog (a sign-in service, not rebuilt here): with no Facebook to post
// to, the feed dialog completes with an error.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {

	private final OnCompleteListener listener;

	private WebDialog(OnCompleteListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (listener != null) {
			listener.onComplete(null, new FacebookException("Facebook is not available"));
		}
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {

		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(listener);
		}
	}
}
