package unnamed;

import com.lanrozo.android.UserRegistration;

/**
 * Sends the registration form's details with the push id, then moves on from the form.
 */
public class SaveDataRunnable implements Runnable {

	private final UserRegistration userRegistration;

	public SaveDataRunnable(UserRegistration userRegistration) {
		this.userRegistration = userRegistration;
	}

	@Override
	public void run() {
		userRegistration.SaveInServer();
		userRegistration.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				userRegistration.nextActivity();
			}
		});
	}
}
