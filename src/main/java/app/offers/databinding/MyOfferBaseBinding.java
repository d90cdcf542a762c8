/*
 * Base binding for the offer screen layout. It holds the included error-layout binding, the
 * last-updated text view, the frame layout and the current offer view model, and leaves setValue
 * to the subclass. The super call reserves two observable slots, which MyOfferBindingImpl2 uses
 * for the error layout (0) and the view model (1).
 */
package app.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyOfferBaseBinding extends ViewDataBinding {
    public final MyOfferErrorLayoutBinding errorLayout;
    public final FontTextView lastUpdatedText;
    public final FrameLayout overlapviewpager;
    public MyOfferViewModel value;

    public MyOfferBaseBinding(View root, FrameLayout overlapvieqager, DataBindingComponent bindingComponent, FontTextView lastUpdate, MyOfferErrorLayoutBinding error) {
        super((Object) bindingComponent, root, 2);
        this.overlapviewpager = overlapvieqager;
        this.errorLayout = error;
        this.lastUpdatedText = lastUpdate;
    }

    public abstract void setValue(MyOfferViewModel value);

}
