/*
 * Holds direct references to the home screen's views and to the OfferNavigator view model, and
 * leaves setViewModel to the concrete subclass, which wires up the click handling. Most views
 * arrive already resolved through the constructor. The constructor looks up two more views by id
 * from the root itself, so every field is set as soon as construction ends.
 */
package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.offers.nav.OfferNavigator;

import com.nornenix.flagship.android.R;

import com.calberel.android.framework.font.FontTextView;

public abstract class HomeLayoutBinding extends ViewDataBinding {
    public final LinearLayout adCardContainer;

    public final View homeTopDivider;
    public final View ismContainer;
    public final LinearLayout layoutNotInstoreMode;
    public final LinearLayout offerContainer;
    public final FontTextView rewardPointText;
    public final FontTextView cardPointsText;
    public final RelativeLayout relativeLayout;
    public OfferNavigator viewModel;

    public HomeLayoutBinding(DataBindingComponent component, View root, RelativeLayout relativeLayout,View ismContainer, LinearLayout offerContainer , LinearLayout adCardContainer,LinearLayout layoutNotInstoreMode,View homeTopDivider, FontTextView rewardPointText, FontTextView cardPointsText) {
        // The 1 is ViewDataBinding's count of observed local fields; the subclass registers the
        // view model in that single slot, index 0.
        super((Object) component, root, 1);
        this.relativeLayout = relativeLayout;
        this.ismContainer = ismContainer;
        this.offerContainer = offerContainer;
        this.adCardContainer = adCardContainer;

        this.homeTopDivider = homeTopDivider;
        this.layoutNotInstoreMode = layoutNotInstoreMode;
        this.rewardPointText = rewardPointText;
        this.cardPointsText = cardPointsText;
        // findViewById returns null when the root has no view with these ids, and the final fields
        // then stay null.
        this.searchView = root.findViewById(R.id.tv_internet_close);
        this.view = root.findViewById(R.id.apphome_no_network_layout);
    }





    public abstract void setViewModel(OfferNavigator offerNavigator);

    /** The close button of the no-network banner; the home hides the banner on its click. */
    public final View searchView;

    /** The no-network banner. */
    public final View view;
}
