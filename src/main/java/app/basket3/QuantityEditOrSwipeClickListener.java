/*
 * Handles a click on a basket row in one of two ways chosen by mode. Mode 0 focuses the quantity
 * field and shows the soft keyboard for it, and any other mode sets up the row's swipe layout and
 * opens it.
 */
package app.basket3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;

public final class QuantityEditOrSwipeClickListener implements View.OnClickListener {
  public final int mode;
  public final BasketItemHolder host;

  public QuantityEditOrSwipeClickListener(BasketItemHolder host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
    BasketItemHolder host = this.host;
    switch (mode) {
      case 0:
        // Focus is requested first because the input method shows the keyboard for the view that
        // holds focus.
        host.itemValueEdit.requestFocus();
        InputMethodManager mgr =
            (InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(host.itemValueEdit, InputMethodManager.SHOW_IMPLICIT);
        return;
      default:
        // The right drag edge and right swipe are enabled before open so the layout can reveal its
        // right side.
        host.swipeLayout.setRightDragEdge();
        host.swipeLayout.setRightSwipeEnabled(true);
        host.swipeLayout.open(true, true);
        return;
    }
  }
}
