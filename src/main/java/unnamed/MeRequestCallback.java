/*
 * Passes the Facebook user's name, city and email to UserRegistration once the me request
 * completes.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.lanrozo.android.UserRegistration;

/**
 * Fills the registration form with the signed-in Facebook user's name, city and email.
 */
public class MeRequestCallback implements Request.GraphUserCallback {

	private final UserRegistration userRegistration;

	public MeRequestCallback(UserRegistration userRegistration) {
		this.userRegistration = userRegistration;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		if (user != null) {
			// A null user leaves the form unchanged. A missing location or a missing email
			// property is passed on as an empty string.
			String strCity = user.getLocation() != null ? user.getLocation().getName() : "";
			Object email = user.getProperty("email");
			userRegistration.setUserInfoFromFacebook(user.getName(), strCity,
					email != null ? email.toString() : "");
		}
	}
}
