/*
 * Holds final references to the text views and containers of an offer detail layout, set once in
 * the constructor, plus the OfferDetailViewModel that a subclass binds through setViewModel.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.OfferDetailViewModel;
import com.calberel.android.cui.widget.CollapsableView;
import com.calberel.android.framework.font.FontTextView;

public abstract class OfferDetailBinding extends ViewDataBinding {

    public final CollapsableView collapsableView;
    public final RelativeLayout offerDetailLayout;
    public final FontTextView validToExpireView;
    /**
     * Unlike the other texts, this one is a plain TextView, not a FontTextView.
     */
    public final TextView shortDescriptionView;
    public final FontTextView subTitleView;
    public final FontTextView longDescriptionView;
    public final FontTextView offerTitleView;
    public final LinearLayout termsAndConditionsLayout;
    /**
     * Nothing in this class writes it after construction, so it stays null until a subclass stores
     * a view model.
     */
    public OfferDetailViewModel mViewModel;

    public OfferDetailBinding(DataBindingComponent databindingcomponent, View view, CollapsableView collapsableview, RelativeLayout relativelayout, FontTextView fonttextview, TextView textview, FontTextView fonttextview1, FontTextView fonttextview2, FontTextView fonttextview3, LinearLayout linearlayout) {
        // 1 is the number of observable slots tracked: one, for the view model.
        super((Object) databindingcomponent, view, 1);
        collapsableView = collapsableview;
        offerDetailLayout = relativelayout;
        validToExpireView = fonttextview;
        shortDescriptionView = textview;
        subTitleView = fonttextview1;
        longDescriptionView = fonttextview2;
        offerTitleView = fonttextview3;
        termsAndConditionsLayout = linearlayout;
    }

    public abstract void setViewModel(OfferDetailViewModel viewModel);
}
