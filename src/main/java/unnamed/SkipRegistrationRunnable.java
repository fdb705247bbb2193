package unnamed;

import com.lanrozo.android.UserRegistration;

/**
 * Sends the push id alone when the user skips the registration form.
 */
public class SkipRegistrationRunnable implements Runnable {

	private final UserRegistration userRegistration;

	public SkipRegistrationRunnable(UserRegistration userRegistration) {
		this.userRegistration = userRegistration;
	}

	@Override
	public void run() {
		userRegistration.SaveInServer();
	}
}
