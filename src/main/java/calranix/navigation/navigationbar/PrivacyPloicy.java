/*
 * Activity that shows an HTML page bundled in the app's assets in a WebView, with a back image
 * that acts like the system back key.
 */
package calranix.navigation.navigationbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class PrivacyPloicy extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
		ImageView ivback=findViewById(R.id.privacy_back);

		WebView web = findViewById(R.id.privacywebview);
		web.loadUrl("file:///android_asset/photo-creation-apps.html");
		ivback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
