// Stand-in for the Facebook SDK 3 Request (a sign-in service, not rebuilt here): with nobody signed in,
// a request for the user answers with no user.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {

	private final GraphUserCallback callback;

	private Request(GraphUserCallback callback) {
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(callback);
	}

	public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
		newMeRequest(session, callback).executeAsync();
	}

	public void executeAsync() {
		if (callback != null) {
			callback.onCompleted(null, new Response());
		}
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}
}
