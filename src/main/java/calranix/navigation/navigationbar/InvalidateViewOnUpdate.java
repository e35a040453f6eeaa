/*
 * Redraws a view on each animation frame while holding it only weakly, so once the view is
 * collected the updates do nothing.
 */
package calranix.navigation.navigationbar;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {
	private final WeakReference<View> viewRef;

	public InvalidateViewOnUpdate(View view) {
		viewRef = new WeakReference<View>(view);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final View view = viewRef.get();
		if (view != null) {
			view.invalidate();
		}
	}
}
