// Stand-in for the Facebook SDK 3 Session (a sign-in service, not rebuilt here). Nobody is signed in and
// signing in is not possible here: opening a session ends in CLOSED_LOGIN_FAILED.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public class Session {

	private static Session activeSession;
	private SessionState state = SessionState.CREATED;

	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session();
		activeSession = session;
		session.state = SessionState.CLOSED_LOGIN_FAILED;
		if (callback != null) {
			callback.call(session, session.state, new FacebookException("Facebook sign-in is not available"));
		}
		return session;
	}

	public final boolean isOpened() {
		return state.isOpened();
	}

	public final boolean isClosed() {
		return state.isClosed();
	}

	public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public String toString() {
		return "{Session state:" + state + "}";
	}

	public static final class OpenRequest {

		public OpenRequest(Activity activity) {
		}

		public final OpenRequest setPermissions(List<String> permissions) {
			return this;
		}
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
