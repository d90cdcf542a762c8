package ui.decor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable below each RecyclerView item.
 */

public final class DividerDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Must be set before the first draw; a null divider throws in onDrawOver.
	 */
	public Drawable divider;

	/**
	 * Paints the divider below each RecyclerView item.
	 *
	 * @param canvas drawn
	 * @param parent context in which the item is drawn
	 * @param state current state of the RecyclerView
	 */
	@Override
	public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// Dividers span the parent's width inside its left and right padding.
		int dividerLeft = parent.getPaddingLeft();
		int dividerRight = parent.getWidth() - parent.getPaddingRight();
		// Only attached children are visited, and no item offsets are reserved, so dividers paint
		// over what lies below.
		int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; ++i) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// For example, child bottom 200 px with bottom margin 8 and intrinsic height 2 gives
			// bounds 208 to 210.
			int dividerTop = child.getBottom() + params.bottomMargin;
			Drawable divider = this.divider;
			// A drawable reporting -1 here gets empty bounds and shows nothing.
			int drawableHeight = divider.getIntrinsicHeight();
			int dividerBottom = dividerTop + drawableHeight;
			divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
			divider.draw(canvas);
		}
	}
}
