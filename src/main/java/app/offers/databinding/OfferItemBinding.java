/*
 * Holds final references to an offer list item's image, title and subtitle views, plus the
 * MyOfferItemViewModel that a subclass binds.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.framework.font.FontTextView;

public abstract class OfferItemBinding extends ViewDataBinding {

    public final ImageView offerImage;
    public final FontTextView subtitleView;
    public final FontTextView titleView;
    public MyOfferItemViewModel mViewModel;

    public OfferItemBinding(DataBindingComponent databindingcomponent, View view, ImageView imageview, FontTextView fonttextview, FontTextView fonttextview1) {
        // 2 is the number of observable slots tracked, matching the two slots OfferItemBindingImpl
        // handles in onFieldChange.
        super((Object) databindingcomponent, view, 2);
        offerImage = imageview;
        subtitleView = fonttextview;
        titleView = fonttextview1;
    }

    public abstract void setViewModel(MyOfferItemViewModel viewModel);
}
