/*
 * Fills an offer list item from a MyOfferItemViewModel. The offer's title and subtitle pass
 * through TelreZaUtils.stripHtmlTags and Html.fromHtml and are shown as plain text. Its main image
 * URL goes to an ImageLoader with a placeholder drawable. Setters and change callbacks record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the object lock and updates the views when bit 1 (view model) or bit 4 (full invalidation)
 * is set; bit 2 records changes reported through slot 1.
 */
package app.offers.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.veltatia.mobile.walgreen.photo.ImageLoader;
import com.calberel.android.framework.font.FontTextView;

public final class OfferItemBindingImpl extends OfferItemBinding {

    /**
     * Pending-change bits, accessed only under the object lock.
     */
    public long mDirtyFlags;

    @Override
    public final void setViewModel(MyOfferItemViewModel myofferitemviewmodel) {
        // Slot 0 matches the onFieldChange case for the view model.
        updateRegistration(0, myofferitemviewmodel);
        mViewModel = myofferitemviewmodel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Taking and clearing the flags together under the lock keeps changes that arrive during
        // this pass for the next one.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyOfferItemViewModel myofferitemviewmodel = mViewModel;
        boolean hasSubtitle;
        boolean hasTitle;
        String subtitle;
        String title;
        String imageUrl;
        if ((l & 5L) != 0L) {
            Offer offer;
            // A null view model, or one with no offer, leaves the title, subtitle and URL null;
            // both texts then fall back to the empty string.
            if (myofferitemviewmodel != null) {
                offer = myofferitemviewmodel.getOffer();
            } else {
                offer = null;
            }
            if (offer != null) {
                subtitle = offer.getSubtitle();
                title = offer.getTitle();
                imageUrl = offer.getMainOfferImageUrl();
            } else {
                imageUrl = null;
                subtitle = null;
                title = null;
            }
            hasSubtitle = subtitle != null;
            hasTitle = title != null;
            // Present and absent bits: 16 or 8 for the subtitle, 64 or 32 for the title.
            if (hasSubtitle) {
                l |= 16L;
            } else {
                l |= 8L;
            }
            if (hasTitle) {
                l |= 64L;
            } else {
                l |= 32L;
            }
        } else {
            hasSubtitle = false;
            hasTitle = false;
            imageUrl = null;
            subtitle = null;
            title = null;
        }
        String titleText = null;
        // Parsing runs only when the title's present bit was set in this pass, so it never
        // receives a null title.
        if ((l & 64L) != 0L) {
            Spanned spanned = Html.fromHtml(TelreZaUtils.stripHtmlTags(title));
            if (spanned != null) {
                titleText = spanned.toString();
            }
        }
        String subtitleText = null;
        if ((l & 16L) != 0L) {
            Spanned spanned = Html.fromHtml(TelreZaUtils.stripHtmlTags(subtitle));
            if (spanned != null) {
                subtitleText = spanned.toString();
            }
        }
        String s5 = null;
        String s3;
        // For example, an offer with a title but no subtitle shows the parsed title and an empty
        // subtitle.
        if ((l & 5L) != 0L) {
            // Missing texts fall back to the empty-string resource.
            s5 = hasSubtitle ? subtitleText : subtitleView.getResources().getString(R.string.empty_string);
            s3 = hasTitle ? titleText : titleView.getResources().getString(R.string.empty_string);
        } else {
            s3 = null;
        }
        if ((l & 5L) != 0L) {
            ImageView imageview = offerImage;
            // A new ImageLoader is built on every pass that reaches here, with placeholder_offer
            // as its placeholder drawable; the URL may be null.
            new ImageLoader(imageview.getContext(), "", R.drawable.placeholder_offer).DisplayImage(imageUrl, imageview);
            TextViewBindingAdapter.setText(subtitleView, s5);
            TextViewBindingAdapter.setText(titleView, s3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with bit 4, which lies in mask 5, so the next pass redoes the
            // image and both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        // Slot 0 is the view model and slot 1 goes to onChangeViewModelOffer; any other slot
        // reports no change.
        switch(i) {
            case 0:
                flag = onChangeViewModel((MyOfferItemViewModel)obj, j);
                break;
            case 1:
                flag = onChangeViewModelOffer(obj, j);
                break;
        }
        return flag;
    }

    public final boolean onChangeViewModel(MyOfferItemViewModel myofferitemviewmodel, int i) {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOffer(Object obj, int i) {
        // Only a null value is accepted for this field.
        if (obj != null) {
            throw new ClassCastException();
        }
        // Change id 0 sets bit 2; any other id returns false.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for ids 23 and 13, and false for any other id.
        boolean flag = true;
        if (23 == i) {
            setViewModel((MyOfferItemViewModel)obj);
        } else
        if (13 == i) {
            // Only a null value is accepted for this variable.
            if (obj != null) {
                throw new ClassCastException();
            }
        } else {
            flag = false;
        }
        return flag;
    }

    public OfferItemBindingImpl(DataBindingComponent databindingcomponent, View view, ImageView imageview, FontTextView fonttextview, FontTextView fonttextview1) {
        super(databindingcomponent, view, imageview, fonttextview, fonttextview1);
    }
}
