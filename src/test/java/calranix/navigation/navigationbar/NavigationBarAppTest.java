/*
 * Robolectric tests drive the app through the boot broadcast, the overlay service, the main
 * screen's check box, grid and links, the privacy page, a popup service and an animator listener.
 * Overlays are counted through the shadow window manager. Started services and activities are read
 * from the application and activity shadows. NavigationService keeps its bar in static fields and
 * Util.colorPosition is static, so tearDown resets both and no test sees a bar or colour left by
 * another.
 */
package calranix.navigation.navigationbar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarAppTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@After
	public void tearDown() {
		NavigationService.remove();
		Util.colorPosition = 0;
	}

	/**
	 * Returns the views currently added to the window manager, that is, the overlays on screen.
	 */
	List<View> overlays() {
		ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		return wm.getViews();
	}

	void boot() {
		// The broadcast is only queued; idling the main looper delivers it, so the receiver has
		// run before the asserts.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootStartsNavigationServiceWhenChosen() {
		prefs.edit().putBoolean("service1", true).commit();
		boot();
		assertEquals(NavigationService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void bootWithNoChoiceRemovesShownBar() {
		// Flags 0 and start id 1 run onStartCommand once, adding one bar.
		Robolectric.buildService(NavigationService.class).create().startCommand(0, 1);
		assertEquals(1, overlays().size());
		// No "service1" flag is stored here, so boot is expected to remove the bar shown above.
		boot();
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void barSitsAtBottomInChosenColourAndActs() {
		Util.colorPosition = 2;
		NavigationService navigation = Robolectric.buildService(NavigationService.class)
				.create().startCommand(0, 1).startCommand(0, 2).get();
		assertEquals(1, overlays().size());
		View bar = overlays().get(0);
		assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) bar.getLayoutParams()).gravity);
		// Index 2 must pick the third entry of R.array.colors; the expected value is that entry
		// written out.
		assertEquals(0xFF2196F3, ((ColorDrawable) bar.getBackground()).getColor());

		bar.findViewById(R.id.back).performClick();
		bar.findViewById(R.id.home).performClick();
		bar.findViewById(R.id.recents).performClick();
		// The shadow records actions in call order, so the list checks both the button wiring and
		// the click order.
		assertEquals(Arrays.asList(NavigationService.GLOBAL_ACTION_BACK, NavigationService.GLOBAL_ACTION_HOME,
				NavigationService.GLOBAL_ACTION_RECENTS), shadowOf(navigation).getGlobalActionsPerformed());

		NavigationService.remove();
		assertTrue(overlays().isEmpty());
		// A second remove() with no bar shown must not throw.
		NavigationService.remove();
	}

	@Test
	public void checkBoxStoresChoiceAndSwitchesBar() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Counting first keeps the later asserts relative to any overlay already shown.
		int shown = overlays().size();
		View box = main.findViewById(R.id.navigation);
		box.performClick();
		assertTrue(prefs.getBoolean("service1", false));
		Intent started = shadowOf(app).getNextStartedService();
		// The check box only requests the service, so the test builds the service from that intent
		// to run onStartCommand.
		Robolectric.buildService(NavigationService.class, started).create().startCommand(0, 1);
		assertEquals(shown + 1, overlays().size());

		// Unchecking removes the bar at once through remove(), with no service run needed.
		box.performClick();
		assertFalse(prefs.getBoolean("service1", true));
		assertEquals(shown, overlays().size());
	}

	@Test
	public void tappedSwatchGetsTheArrow() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = main.findViewById(R.id.grid);
		// Clicking position 5 sets Util.colorPosition to 5; idling lets the grid rebind after
		// notifyDataSetChanged.
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		shadowOf(Looper.getMainLooper()).idle();
		int[] colors = main.getResources().getIntArray(R.array.colors);
		assertEquals(colors.length, grid.getChildCount());
		for (int i = 0; i < colors.length; i++) {
			ViewGroup cell = (ViewGroup) grid.getChildAt(i);
			GradientDrawable circle = (GradientDrawable) cell.getChildAt(0).getBackground();
			assertEquals(colors[i], circle.getColor().getDefaultColor());
			// A cell's first child is the circle in colors[i]; its second is the arrow, visible
			// only at the tapped position.
			assertEquals(i == 5 ? View.VISIBLE : View.GONE, cell.getChildAt(1).getVisibility());
		}
	}

	@Test
	public void linksStartTheirIntents() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(main);
		String pkg = main.getPackageName();
		main.findViewById(R.id.rate).performClick();
		// getNextStartedActivity takes started intents in order, so each check must follow its own
		// click.
		assertEquals("http://play.google.com/store/apps/details?id=" + pkg,
				shadow.getNextStartedActivity().getDataString());

		main.findViewById(R.id.share).performClick();
		// The started intent carries the send intent in EXTRA_INTENT, so the text is read from
		// there.
		Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.share_message) + pkg, send.getStringExtra(Intent.EXTRA_TEXT));

		main.findViewById(R.id.more_apps).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
				shadow.getNextStartedActivity().getDataString());

		main.findViewById(R.id.privacy).performClick();
		assertEquals(PrivacyPloicy.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppsWithoutStoreShowsToast() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// checkActivities(true) makes startActivity throw when no activity resolves the intent, so
		// the toast path runs.
		shadowOf(app).checkActivities(true);
		main.findViewById(R.id.more_apps).performClick();
		assertEquals("Please Install Google Play Store!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void privacyPolicyShowsBundledPageAndBackFinishes() throws Exception {
		PrivacyPloicy privacy = Robolectric.setupActivity(PrivacyPloicy.class);
		WebView web = privacy.findViewById(R.id.privacywebview);
		assertEquals("file:///android_asset/photo-creation-apps.html", shadowOf(web).getLastLoadedUrl());
		// open throws if the asset is missing, so this also proves the page is bundled.
		privacy.getAssets().open("photo-creation-apps.html").close();
		privacy.findViewById(R.id.privacy_back).performClick();
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void popupCoversScreenUntilClicked() {
		// Creating the service, with no start command, is expected to add the full-screen popup.
		Robolectric.buildService(service.class).create();
		View popup = overlays().get(0);
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, popup.getLayoutParams().height);
		popup.findViewById(R.id.rel).performClick();
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void animatorUpdateInvalidatesView() {
		View view = new View(app);
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.addUpdateListener(new InvalidateViewOnUpdate(view));
		// Setting the play time fires the update callback synchronously, so no animation has to
		// run.
		animator.setCurrentPlayTime(100);
		assertTrue(shadowOf(view).wasInvalidated());
	}
}
