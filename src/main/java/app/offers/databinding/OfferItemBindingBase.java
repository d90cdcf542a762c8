/*
 * Holds an offer item's view references and current view model, and reserves one observable slot
 * for that model. setViewModel is left to the subclass, which also marks its own dirty bits.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class OfferItemBindingBase extends ViewDataBinding {
    public MyOfferItemViewModel viewModel;

    public final FontTextView moreTextView;

    public final RelativeLayout offerLayout;

    public final TextView handpickText;

    public OfferItemBindingBase(DataBindingComponent bindingComponent, View root, FontTextView moreTextView, RelativeLayout offerLayout, TextView handpickText) {
        super((Object) bindingComponent, root, 1);
        this.moreTextView = moreTextView;
        this.offerLayout = offerLayout;
        this.handpickText = handpickText;
    }

    public abstract void setViewModel(MyOfferItemViewModel arg0);
}
