/*
 * Holds the views of the basket's loading row, which uses a shimmer layout. The constructor only
 * passes the row view to the base class, so every field stays null until other code assigns it.
 */
package app.basket3;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.basket2.BasketAnalytics;
import app.ui.listeners.BasketResponseHandler;

public final class BasketLoadingHolder extends RecyclerView.ViewHolder {
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public Activity activity;
    public LinearLayout loadingLayout;
    public BasketResponseHandler actionHandler;
    public ConstraintLayout contentLayout;
    public BasketAnalytics basketRepository;

    public BasketLoadingHolder(View itemView) {
        super(itemView);
    }
}
