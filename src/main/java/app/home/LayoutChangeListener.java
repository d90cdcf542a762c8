package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * One global-layout listener for four kinds of target. type picks the cast: 0 FavouritesAdapter, 1
 * FavouriteCarouselAdapter, 2 NavigationView, any other ShimmerFrameLayout.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int type;

    public LayoutChangeListener(Object obj, int kind) {
        this.type = kind;
        this.target = obj;
    }

    public final void onGlobalLayout() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                {
                    FavouritesAdapter favouritesAdapter = (FavouritesAdapter) target;
                    favouritesAdapter.recyclerView.getMeasuredHeight();
                    // Unregisters itself, so the refresh runs only once, after the first layout
                    // pass.
                    favouritesAdapter.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    favouritesAdapter.notifyDataSetChanged();
                    return;
                }
            case 1:
                {
                    FavouriteCarouselAdapter carouselAdapter = (FavouriteCarouselAdapter) target;
                    carouselAdapter.recyclerView.getMeasuredHeight();
                    carouselAdapter.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    carouselAdapter.notifyDataSetChanged();
                    return;
                }
            case 2:
                {
                    NavigationView navigationView = (NavigationView) target;
                    int[] location = navigationView.l;
                    navigationView.getLocationOnScreen(location);
                    // atTop means the view's top edge sits at screen y 0.
                    boolean atTop = location[1] == 0;
                    com.google.android.material.internal.v_2 presenter = navigationView.i;
                    if (presenter.y != atTop) {
                        presenter.y = atTop;
                        int topPadding = presenter.b.getChildCount() > 0 || !presenter.y ? 0 : presenter.A;
                        View menuView = presenter.a;
                        menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
                    }
                    navigationView.setDrawTopInsetForeground(atTop && navigationView.o);
                    int left = location[0];
                    // The left inset is drawn when the view starts at x 0 or lies fully off-screen
                    // to the left, e.g. width 300 at x -300.
                    navigationView.setDrawLeftInsetForeground(left == 0 || navigationView.getWidth() + left == 0);
                    // Walk the context wrappers up to the hosting activity, if any.
                    Context context = navigationView.getContext();
                    Activity activity;
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity != null) {
                        // getCurrentWindowMetrics needs API level 30 or higher.
                        Rect bounds = ((WindowManager) activity.getSystemService("window")).getCurrentWindowMetrics()
                                .getBounds();
                        // True when the view's bottom meets the window bottom, e.g. window 2000
                        // tall, view 1800 tall at y 200.
                        boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
                        // A fully transparent navigation bar colour counts as not visible.
                        boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                        navigationView.setDrawBottomInsetForeground(atBottom && navigationBarVisible && navigationView.p);
                        // The right inset is drawn when the view starts at the window's right edge
                        // or ends exactly on it.
                        navigationView.setDrawRightInsetForeground(bounds.width() == location[0]
                                || bounds.width() - navigationView.getWidth() == location[0]);
                    }
                    return;
                }
            default:
                {
                    // Every type not listed above is treated as a ShimmerFrameLayout.
                    ShimmerFrameLayout layout = (ShimmerFrameLayout) target;
                    boolean n = layout.n;
                    layout.c();
                    if (layout.g || n) {
                        layout.d();
                    }
                    return;
                }
        }
    }
}
