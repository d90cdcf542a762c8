/*
 * Base class for swipe layout events. Subclasses must implement onOpen; the start, close, update
 * and release hooks default to doing nothing, so subclasses override only the ones they need.
 */
package app.callbacks4;

import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;

public abstract class SwipeListener {

    public abstract void onOpen(SwipeLayout layout);

    public void onStartOpen(SwipeLayout layout) {
    }

    public void onStartClose(SwipeLayout layout) {
    }

    public void onClose(SwipeLayout layout) {
    }

    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }

    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
