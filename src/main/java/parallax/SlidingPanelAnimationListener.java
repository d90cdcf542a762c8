/*
 * Animation listener that sets the shared flag AppUtils.isActive while a panel animation runs.
 * When the animation ends it makes the panel visible and enables sliding only for visibility modes
 * 4 or 8. It then clears the flag and collapses the fragment's sliding layout if a collapse was
 * asked for in the meantime.
 */
package parallax;

import android.view.View;
import android.view.animation.Animation;

import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;

import app.utils.AppUtils;

public final class SlidingPanelAnimationListener implements Animation.AnimationListener {

    public final View panelView;
    public final int visibilityMode;
    public final ParallaxLayout layout;
    public final StoreDetailFragment fragment;

    public SlidingPanelAnimationListener(View view, int i, ParallaxLayout parallaxLayout, StoreDetailFragment storeDetailFragment) {
        this.panelView = view;
        this.visibilityMode = i;
        this.layout = parallaxLayout;
        this.fragment = storeDetailFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The panel is shown at the end whatever visibilityMode holds.
        this.panelView.setVisibility(View.VISIBLE);
        ParallaxLayout layout = this.layout;
        int mode = this.visibilityMode;
        // 4 and 8 are View.INVISIBLE and View.GONE, so sliding is turned on only for these hidden
        // states; 0 (View.VISIBLE) or any other value turns it off.
        if (mode == 4 || mode == 8) {
            layout.setSlidingEnabled(true);
        } else {
            layout.setSlidingEnabled(false);
        }
        // Cleared at every end, pairing with the set in onAnimationStart.
        AppUtils.isActive = false;
        StoreDetailFragment fragment = this.fragment;
        // pendingCollapse is read only here, at the end, so a collapse asked for during the
        // animation waits until it finishes.
        if (fragment.pendingCollapse) {
            fragment.slidingLayout.collapse();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        AppUtils.isActive = true;
    }
}
