/*
 * Static helpers that open the Play Store or a share sheet from any Context. Each one builds an
 * implicit intent with FLAG_ACTIVITY_NEW_TASK and hands it to whatever activity handles it. On
 * failure, the first method retries and then shows a toast, doRate retries once, and doShare only
 * logs.
 */
package calranix.navigation.navigationbar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AppDataClass {

	public static void OpenDevloperAccount(Context c) {
		try {
			Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			final Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
			// NEW_TASK lets this start from a non-Activity Context, such as a service or the
			// application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				c.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// If no activity handles the first intent, this retries without the flag; an
				// exception here falls to the outer catch and its toast.
				c.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
			}
		} catch (Exception e) {
			Toast.makeText(c, "Please Install Google Play Store!",
					Toast.LENGTH_LONG).show();
		}
	}

	public static void doRate(Context context) {
		Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id="
				+ context.getPackageName());
		final Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// This retry has no catch of its own, so an ActivityNotFoundException from it reaches
			// the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ context.getPackageName())));
		}
	}
	
	public static void doShare(Context c) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setType("text/plain");

			// The package name is appended straight after share_message, with no separator added
			// here.
			intent.putExtra(
					Intent.EXTRA_TEXT,
					c.getResources().getString(R.string.share_message)
							+ c.getPackageName());

			Intent new_intent = Intent.createChooser(intent, "Share via");
			// The chooser is the activity actually started, so it needs NEW_TASK as well as the
			// wrapped intent.
			new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			c.startActivity(new_intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
