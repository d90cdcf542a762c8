/*
 * Base binding for one offer item row. It holds the load icon, offer image, divider, row layout,
 * shop-now arrow and text, plus the item view model, and leaves setValue to the subclass. The
 * super call reserves two observable slots, which MyOfferItemBindingImpl2 uses for a null-only
 * variable (0) and the item view model (1).
 */
package app.offers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.calberel.android.framework.font.FontTextView;

public abstract class MyOfferItemBaseBinding extends ViewDataBinding {
    public final MyOfferLoadIcon loadLayout;
    public final ImageView offerImage;
    public final View divider;
    public final RelativeLayout offerlayout;
    public final ImageView shopnowArrow;
    public final FontTextView shopnowText;
    public MyOfferItemViewModel value;

    public MyOfferItemBaseBinding(DataBindingComponent bindingComponent, View root, MyOfferLoadIcon loadLayout, ImageView offerImage, View divider, RelativeLayout offerlayout, ImageView shopnowArrow, FontTextView shopNow) {
        super((Object) bindingComponent, root, 2);
        this.loadLayout = loadLayout;
        this.offerImage = offerImage;
        this.divider = divider;
        this.offerlayout = offerlayout;
        this.shopnowArrow = shopnowArrow;
        this.shopnowText = shopNow;
    }

    public abstract void setValue(MyOfferItemViewModel value);

}
