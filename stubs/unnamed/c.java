// Stand-in for the app's Twitter client (a sign-in service, not rebuilt here). Nobody is signed in and
// signing in is not possible here: d() tells the user so. Only a test's own call to signIn signs a user in;
// e(String) then posts for that user and keeps what it posted in alTweets.
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

public class c {

	private static String strUserName;
	public static final ArrayList<String> alTweets = new ArrayList<String>();

	private final Activity activity;
	private String strMessage;

	public c(Activity activity) {
		this.activity = activity;
	}

	public static void signIn(String strName) {
		strUserName = strName;
	}

	public void a(String strMessage) {
		this.strMessage = strMessage;
	}

	public boolean a() {
		return strUserName != null;
	}

	public String c() {
		return strUserName;
	}

	public void b() {
		strUserName = null;
	}

	public void d() {
		if (!a()) {
			Toast.makeText(activity, "Unable to sign in to Twitter, please try later..", Toast.LENGTH_SHORT).show();
			return;
		}
		e(strMessage);
	}

	public void e(String strTweet) {
		if (!a()) {
			d();
			return;
		}
		alTweets.add(strTweet);
		Toast.makeText(activity, "Tweet posted", Toast.LENGTH_SHORT).show();
	}
}
