package calranix.navigation.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Adapter of color swatches. Each cell is a circle tinted with one entry of dialogColors, and the
 * cell at Util.colorPosition gets an arrow overlay.
 */
public class Color_Adapter extends BaseAdapter {
	static ArrayList<ImageView> image = new ArrayList<ImageView>();
	static int a;
	Context mContext;
	int[] dialogColors;
	RelativeLayout rootLayout;
	ImageView icon;
	ImageView arrowIcon;
	int colorSize;
	GradientDrawable circleDrawable;

	public Color_Adapter(Context context, int[] dialogColors) {

		mContext = context;
		this.dialogColors = dialogColors;
	}

	@Override
	public int getCount() {

		return dialogColors.length;
	}

	@Override
	public Object getItem(int position) {

		return dialogColors[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressLint({"InlinedApi", "NewApi"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a fresh cell and no cell is recycled.
		rootLayout = new RelativeLayout(mContext);
		rootLayout.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		rootLayout.setPadding(10, 10, 10, 10);
		icon = new ImageView(mContext);
		arrowIcon = new ImageView(mContext);
		circleDrawable = (GradientDrawable) mContext.getResources().getDrawable(
				R.drawable.circle_shape).mutate();

		// Only the cell whose position equals Util.colorPosition shows the arrow. Every other cell hides
		// it with GONE, so it takes no space.
		if (Util.colorPosition == position) {
			arrowIcon.setBackgroundResource(R.drawable.select_arrow);
		} else {
			arrowIcon.setVisibility(View.GONE);
		}

		// getItem returns the boxed int from dialogColors, and the cast unboxes it back to the
		// color.
		circleDrawable.setColor((Integer) getItem(position));
		icon.setBackgroundDrawable(circleDrawable);
		// Both views share one params object, so the arrow is centered over the circle. Sizes are
		// raw pixels, not dp.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(70, 70);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		arrowIcon.setLayoutParams(lp);
		icon.setLayoutParams(lp);

		// Add order sets drawing order: arrowIcon is added last, so it draws over the circle.
		rootLayout.addView(icon);
		rootLayout.addView(arrowIcon);

		return rootLayout;

	}

}
