/*
 * Reads the "service1" flag from the default shared preferences on each broadcast, then either
 * starts NavigationService or calls its static remove().
 */
package calranix.navigation.navigationbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BootCompletedIntentReceiver extends BroadcastReceiver {
	NavigationService navigationService;
	SharedPreferences sharedPref;
	@Override
	public void onReceive(Context context, Intent intent) {
		 sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		 // A missing key counts as off, so remove() is called.
		 Boolean isNavigationOn = sharedPref.getBoolean("service1", false);
			if(isNavigationOn){
				Intent it = new Intent(context, NavigationService.class);
				context.startService(it);
			}
			else if(!isNavigationOn){
				NavigationService.remove();
			}
	}
}
