/*
 * Abstract binding for an offers screen that holds a frame layout, a text view and an included
 * error-layout binding, and leaves setViewModel to the subclass.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyOfferBinding2 extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final MyOfferErrorLayoutBinding errorLayoutBinding;
    public final FontTextView offerTextView;
    public MyOfferViewModel viewModel;

    public abstract void setViewModel(MyOfferViewModel myOfferViewModel);

    public MyOfferBinding2(View view, FrameLayout frameLayout, DataBindingComponent dataBindingComponent, FontTextView fontTextView, MyOfferErrorLayoutBinding myOfferErrorLayoutBinding) {
        // Passes 2 as the number of observed slots, matching the view model and the included error
        // binding watched in MyOfferBindingImpl3.
        super(dataBindingComponent, view, 2);
        this.frameLayout = frameLayout;
        this.offerTextView = fontTextView;
        this.errorLayoutBinding = myOfferErrorLayoutBinding;
    }
}
