/*
 * Tests for the UserRegistration form, driven through Robolectric. openForm sets the static push
 * id and builds the activity, fill types into the same four inputs, and each test clicks a button.
 * It then checks the latest toast, the posts recorded in WebStandIn.alPosts and the
 * "UserRegistration" flag in the default shared preferences. Each test reads alPosts from index 0,
 * so it expects the list to start empty.
 */
package com.brabelor.sunstarcebu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lanrozo.android.UserRegistration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import web.WebStandIn;

public class RegistrationTest extends AppTest {

	/**
	 * Sets the static regId before the activity is built and set up, so each form starts from the
	 * same id whatever an earlier test left there.
	 */
	static UserRegistration openForm() {
		UserRegistration.regId = "APA91test";
		return Robolectric.buildActivity(UserRegistration.class).setup().get();
	}

	/**
	 * Each call overwrites all four inputs, so a second call in the same test replaces the earlier
	 * entries rather than adding to them.
	 */
	static void fill(UserRegistration form, String strName, String strCity, String strEmail, boolean bAgree) {
		((EditText) form.findViewById(R.id.inpName)).setText(strName);
		((EditText) form.findViewById(R.id.inpCity)).setText(strCity);
		((EditText) form.findViewById(R.id.inpEmail)).setText(strEmail);
		((CheckBox) form.findViewById(R.id.chkEmailApps)).setChecked(bAgree);
	}

	/**
	 * Returns null when no error is set, so callers that call toString on it expect the click to
	 * have set one.
	 */
	static CharSequence emailError(UserRegistration form) {
		return ((EditText) form.findViewById(R.id.inpEmail)).getError();
	}

	@Test
	public void aValidFormIsSavedToThePushServerAndRemembered() {
		UserRegistration form = openForm();
		fill(form, "Juan Cruz", "Cebu City", "juan@cebu.ph", true);
		form.findViewById(R.id.btnupdate).performClick();
		// The assertions below hold only after the form has finished.
		waitFor(form::isFinishing);
		assertEquals("Saved successfully...", ShadowToast.getTextOfLatestToast());
		// The id comes first in the query and name, email and city come last, form-encoded: "Juan
		// Cruz" becomes "Juan+Cruz" and "@" becomes "%40".
		assertTrue(WebStandIn.alPosts.get(0).startsWith("push.example/gcm/register.php?regId=APA91test&"));
		assertTrue(WebStandIn.alPosts.get(0).endsWith("&name=Juan+Cruz&email=juan%40cebu.ph&city=Cebu+City"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(form).getBoolean("UserRegistration", false));

		// A second screen built after the save hides imgvwUserRegHeader, so the saved flag is read
		// outside the form.
		AAboutUs about = Robolectric.buildActivity(AAboutUs.class).setup().get();
		assertEquals(View.INVISIBLE, about.findViewById(R.id.imgvwUserRegHeader).getVisibility());
	}

	@Test
	public void beforeThePushIdArrivesNothingIsSentNorRemembered() {
		UserRegistration form = openForm();
		// Emptying regId after the form is open means the click must show no toast, post nothing
		// and leave the flag unset.
		UserRegistration.regId = ""; // the push service has not answered yet
		fill(form, "Juan Cruz", "Cebu City", "juan@cebu.ph", true);
		form.findViewById(R.id.btnupdate).performClick();
		waitFor(form::isFinishing);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(WebStandIn.alPosts.isEmpty());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(form).getBoolean("UserRegistration", false));
	}

	@Test
	public void theFormIsCheckedBeforeItIsSent() {
		UserRegistration form = openForm();
		fill(form, "Juan", "Cebu", "", true);
		form.findViewById(R.id.btnupdate).performClick();
		assertEquals("Please enter your Email ID.", emailError(form).toString());

		fill(form, "Juan", "Cebu", "juan@cebu.ph", false);
		form.findViewById(R.id.btnupdate).performClick();
		assertEquals("Please select the checkbox", ShadowToast.getTextOfLatestToast());

		((EditText) form.findViewById(R.id.inpEmail)).setError(null);
		// An address with no dot after "@" gets the same message as an empty one.
		fill(form, "Juan", "Cebu", "juan@mail", true);
		form.findViewById(R.id.btnupdate).performClick();
		assertEquals("Please enter your Email ID.", emailError(form).toString());
		assertFalse(form.isFinishing());

		form.findViewById(R.id.txtFacebookLogin).performClick(); // nobody can sign in to Facebook here
		assertEquals("Juan", ((EditText) form.findViewById(R.id.inpName)).getText().toString());
		assertEquals("juan@mail", ((EditText) form.findViewById(R.id.inpEmail)).getText().toString());
		assertTrue(WebStandIn.alPosts.isEmpty());
	}

	@Test
	public void skipSendsTheIdAndOfflineSaveClosesWithoutSending() {
		UserRegistration form = openForm();
		form.findViewById(R.id.btnskip).performClick();
		assertTrue(form.isFinishing());
		// Skip finishes at once but its post arrives later, so the test waits on the post count.
		waitFor(() -> WebStandIn.alPosts.size() == 1);
		assertTrue(WebStandIn.alPosts.get(0).contains("regId=APA91test"));

		UserRegistration offline = openForm();
		goOffline(offline);
		fill(offline, "Juan", "Cebu", "juan@cebu.ph", true);
		offline.findViewById(R.id.btnupdate).performClick();
		assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
		assertTrue(offline.isFinishing());
		// The one post is still the one from skip, so the offline save added none.
		assertEquals(1, WebStandIn.alPosts.size());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(offline).getBoolean("UserRegistration", false));
	}
}
