package app.offers.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.widget.CustomToastWidget;

/**
 * Base binding of the offer summary screen (activity_myoffer_summary): the views that
 * MyOffersSummaryActivity shows and hides, and the view model that it hands in.
 */
public abstract class MyOfferBinding extends ViewDataBinding {
    public final LinearLayout offersContainer;
    public final ConstraintLayout messageView;
    public final LinearLayout loadingView;
    public final CustomToastWidget errorBanner;
    public final ViewPager viewPager;
    public final LinearLayout emptyLayout;
    public final SwipeRefreshLayout refreshLayout;
    public MyOfferViewModel myOffersViewModel;

    public MyOfferBinding(DataBindingComponent bindingComponent, View root, LinearLayout loadingView, ConstraintLayout messageView, LinearLayout offersContainer, CustomToastWidget errorBanner, ViewPager viewPager, LinearLayout emptyLayout, SwipeRefreshLayout refreshLayout) {
        // One observed slot: slot 0 holds the view model.
        super(bindingComponent, root, 1);
        this.offersContainer = offersContainer;
        this.messageView = messageView;
        this.loadingView = loadingView;
        this.errorBanner = errorBanner;
        this.viewPager = viewPager;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }

    /** Keeps the screen's view model and hands it to the binding as variable 21. */
    public void setMyOffersViewModel(MyOfferViewModel viewModel) {
        this.myOffersViewModel = viewModel;
        setVariable(21, viewModel);
    }
}
