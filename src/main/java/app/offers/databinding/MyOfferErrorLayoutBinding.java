/*
 * Base binding for the included error layout. It keeps the error message, subtitle and retry
 * message text views and the offer view model they show, and leaves setValue to the subclass. The
 * super call reserves four observable slots, which MyOfferErrorLayoutBindingImpl uses for the view
 * model and its three observable text fields.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyOfferErrorLayoutBinding extends ViewDataBinding {
    public final FontTextView errorMessage;
    public final FontTextView errorSubtitle;
    public final FontTextView retryMessage;
    public MyOfferViewModel value;

    public MyOfferErrorLayoutBinding(DataBindingComponent bindingComponent, View root, FontTextView errorMessage, FontTextView errorSubtitle, FontTextView retryMessage) {
        super((Object) bindingComponent, root, 4);
        this.errorMessage = errorMessage;
        this.errorSubtitle = errorSubtitle;
        this.retryMessage = retryMessage;
    }

    public abstract void setValue(MyOfferViewModel value);

}
