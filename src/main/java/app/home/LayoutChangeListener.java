/*
 * Global-layout callback whose type selects the target. Types 0 and 1 refresh a favourites adapter
 * once after its recycler view has been laid out. Any type above 2 restarts a ShimmerFrameLayout
 * on each layout pass.
 */
package app.home;

import android.view.ViewTreeObserver;

import com.facebook.shimmer.ShimmerFrameLayout;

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
                    // Removed before notifying, so this runs only once; the removal works only if
                    // the listener was added to this recycler view's observer.
                    favouritesAdapter.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Rebinds every row now that the recycler view has been measured.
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
                // Material's NavigationView runs this step itself (its inset scrims listener);
                // nothing in the app creates this kind.
                throw new UnsupportedOperationException("Material's own step");
            default:
                {
                    ShimmerFrameLayout layout = (ShimmerFrameLayout) target;
                    // Read before stopping, so the restart check below still sees whether the
                    // shimmer was running.
                    boolean n = layout.isShimmerStarted();
                    layout.stopShimmer();
                    // Restarts if the shimmer was running or is visible, so one that was running
                    // keeps running after the stop; otherwise it stays stopped.
                    if (layout.isShimmerVisible() || n) {
                        layout.startShimmer();
                    }
                    return;
                }
        }
    }
}
