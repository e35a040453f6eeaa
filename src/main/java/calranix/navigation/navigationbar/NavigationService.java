/*
 * Draws a bar along the bottom of the screen whose Back, Home and Recents buttons trigger system
 * global actions. onStartCommand builds the bar only on the first start and repaints it on every
 * start from the shared colour index. remove() tears the bar down through the static window
 * manager and view, and the next start builds it again. The accessibility event callbacks do
 * nothing; only performGlobalAction is used.
 */
package calranix.navigation.navigationbar;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * The navigation bar overlay. Its buttons act through performGlobalAction, which works once the
 * user turns this service on under Accessibility settings.
 */
public class NavigationService extends AccessibilityService {

	// Static so that remove() can take the bar away without the service instance.
	static WindowManager mWindowManager;
	static View barView;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// barView doubles as the "shown" flag: null means no overlay, so a second start reuses the
		// bar instead of adding another.
		if (barView == null) {
			createBarView();
		}
		// Every start repaints the bar, so a new swatch choice shows at once.
		barView.setBackgroundColor(getResources().getIntArray(R.array.colors)[Util.colorPosition]);
		// START_NOT_STICKY means the system does not restart the service with a null intent after
		// killing it.
		return START_NOT_STICKY;
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
	}

	@Override
	public void onInterrupt() {
	}

	// Takes the bar off the screen; does nothing when none is shown.
	public static void remove() {
		if (barView != null) {
			mWindowManager.removeView(barView);
			// Clearing the reference lets the next start build a fresh bar and makes a second
			// remove() do nothing.
			barView = null;
		}
	}

	// createBarView: Shows navigation_bar.xml along the bottom of the screen.
	private void createBarView() {
		mWindowManager = (WindowManager) getApplicationContext()
				.getSystemService(WINDOW_SERVICE);

		WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// FLAG_NOT_FOCUSABLE leaves key input with the window underneath the bar.
		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mParams.gravity = Gravity.BOTTOM;

		barView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.navigation_bar, null);
		// setGlobalAction looks buttons up in barView, so it must run after inflation. It also
		// runs before addView, so the bar appears already wired.
		setGlobalAction(R.id.back, GLOBAL_ACTION_BACK);
		setGlobalAction(R.id.home, GLOBAL_ACTION_HOME);
		setGlobalAction(R.id.recents, GLOBAL_ACTION_RECENTS);

		mWindowManager.addView(barView, mParams);
	}

	private void setGlobalAction(int buttonId, final int action) {
		barView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// action is final and captured per listener, so each button keeps its own
				// constant.
				performGlobalAction(action);
			}

		});
	}

}
