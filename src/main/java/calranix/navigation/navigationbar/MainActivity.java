/*
 * Lets the user switch the overlay navigation bar on or off, pick its colour and open the app's
 * links. The check box stores its state under the preference key "service1", then either starts
 * NavigationService or calls its static remove(). A swatch tap writes the shared
 * Util.colorPosition and redraws the grid. If the bar is switched on, the tap also starts the
 * service again so the bar repaints. onLink is the click handler shared by the link buttons.
 */
package calranix.navigation.navigationbar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;

/**
 * Launcher screen: the navigation bar switch, the colour grid and the links.
 */
public class MainActivity extends Activity {

	SharedPreferences sharedPref;
	Color_Adapter colorAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		CheckBox navigation = findViewById(R.id.navigation);
		// Set before the listener, so showing the stored choice stores and starts nothing.
		navigation.setChecked(sharedPref.getBoolean("service1", false));
		navigation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// commit() writes synchronously, so the swatch listener and later launches read
				// the new value at once.
				sharedPref.edit().putBoolean("service1", isChecked).commit();
				if (isChecked) {
					startService(new Intent(MainActivity.this, NavigationService.class));
				} else {
					// Unchecking only takes the overlay off the screen; nothing here stops the
					// service.
					NavigationService.remove();
				}
			}
		});

		colorAdapter = new Color_Adapter(this, getResources().getIntArray(R.array.colors));
		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(colorAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index lives in a static field that NavigationService reads when it paints.
				// For example, tapping the sixth swatch stores 5, so the bar uses colors[5].
				Util.colorPosition = position;
				colorAdapter.notifyDataSetChanged();
				if (sharedPref.getBoolean("service1", false)) {
					// Starting a running service calls onStartCommand again, which repaints the
					// existing bar in the new colour.
					startService(new Intent(MainActivity.this, NavigationService.class));
				}
			}
		});
	}

	// onClick of the Rate, Share, More apps and Privacy policy buttons.
	public void onLink(View v) {
		switch (v.getId()) {
		case R.id.rate:
			AppDataClass.doRate(this);
			break;
		case R.id.share:
			AppDataClass.doShare(this);
			break;
		case R.id.more_apps:
			AppDataClass.OpenDevloperAccount(this);
			break;
		case R.id.privacy:
			startActivity(new Intent(this, PrivacyPloicy.class));
			break;
		}
	}
}
