/*
 * Service that, when created, puts popup.xml on screen as a full-screen overlay window and removes
 * it when its root layout is tapped. onCreate runs createFloatView once per service instance.
 * onStartCommand does nothing else and returns START_NOT_STICKY, so the system does not restart
 * the service after killing its process.
 */
package calranix.navigation.navigationbar;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class service extends Service {

	WindowManager mWindowManager;
	RelativeLayout popupLayout;
	View floatView;

	// Window parameters of the full-screen overlay.
	private static WindowManager.LayoutParams mParams;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		createFloatView();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {

	}

	// createFloatView: Shows popup.xml as a full-screen overlay that is
	// removed when it is clicked.
	private void createFloatView() {
		// create object of windowmanager.
		mWindowManager = (WindowManager) getApplicationContext()
				.getSystemService(WINDOW_SERVICE);

		// assign parameters on mParams object.
		mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// TYPE_SYSTEM_ALERT windows need the draw-over-other-apps permission, or addView throws.
		mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		mParams.format = PixelFormat.RGBA_8888;
		// NOT_FOCUSABLE sends key input to the window underneath; NOT_TOUCH_MODAL lets touches
		// outside this window pass through.
		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// These override the WRAP_CONTENT size given to the constructor.
		mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		mParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		// inflate popup.xml
		floatView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popup, null);
		popupLayout = floatView.findViewById(R.id.rel);
		popupLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removing the view leaves the service itself running.
				mWindowManager.removeView(floatView);
			}

		});

		// addView: shows the layout on screen
		mWindowManager.addView(floatView, mParams);
	}

}
