/*
 * Reacts to each Facebook session change by asking for the signed-in user.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.lanrozo.android.UserRegistration;

/**
 * Asks for the signed-in Facebook user once the session opens.
 */
public class SessionStatusCallback implements Session.StatusCallback {

	private final UserRegistration userRegistration;

	public SessionStatusCallback(UserRegistration userRegistration) {
		this.userRegistration = userRegistration;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// Only an opened session sends the request; any other state, and any exception passed in,
		// is ignored.
		if (session.isOpened()) {
			Request.executeMeRequestAsync(session, new MeRequestCallback(userRegistration));
		}
	}
}
