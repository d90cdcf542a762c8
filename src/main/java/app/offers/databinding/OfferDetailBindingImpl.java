/*
 * Fills an offer detail screen from an OfferDetailViewModel. The expiry date goes straight to its
 * view. The title, subtitle, short description and long description are each passed through
 * TelreZaUtils.stripHtmlTags, parsed by Html.fromHtml and shown as plain text. setViewModel, the
 * change callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, reads every value once, and
 * writes all text views when bit 1 (view model) or bit 2 (full invalidation) is set.
 */
package app.offers.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.OfferDetail;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.OfferDetailViewModel;
import com.calberel.android.cui.widget.CollapsableView;
import com.calberel.android.framework.font.FontTextView;

public final class OfferDetailBindingImpl extends OfferDetailBinding {

    /**
     * Maps six container view ids to slots 8 to 13 of the layout's view set; this class binds no
     * view model values to them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, accessed only under the object lock. Bit 1 is a view model change and
     * bit 2 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.offer_detail_scrollView, 8);
        sViewsWithIds.put(R.id.offer_detail_layout, 9);
        sViewsWithIds.put(R.id.frame_product_container, 10);
        sViewsWithIds.put(R.id.offers_detail_layout, 11);
        sViewsWithIds.put(R.id.termsAndConditionsLayout, 12);
        sViewsWithIds.put(R.id.collapsable_view, 13);
    }

    @Override
    public final void setViewModel(OfferDetailViewModel offerdetailviewmodel) {
        // Slot 0 matches the slot onFieldChange dispatches on, so later change events from this
        // view model mark this binding dirty.
        updateRegistration(0, offerdetailviewmodel);
        mViewModel = offerdetailviewmodel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            // Clearing the flags while holding the lock means a change that arrives during this
            // pass sets new bits for the next pass instead of being erased.
            mDirtyFlags = 0L;
        }
        OfferDetailViewModel offerdetailviewmodel = mViewModel;
        String longDescription;
        String subTitle;
        String shortDescription;
        String offerTitle;
        String validToExpireDate;
        boolean hasLongDescription;
        boolean hasSubTitle;
        boolean hasShortDescription;
        boolean hasOfferTitle;
        if ((l & 3L) != 0L) {
            OfferDetail offer;
            // A null view model, or one with no offer, leaves every text null, so the title,
            // subtitle and both descriptions fall back to the empty string below.
            if (offerdetailviewmodel != null) {
                validToExpireDate = offerdetailviewmodel.getValidToExpireDate();
                offer = offerdetailviewmodel.getOffer();
            } else {
                offer = null;
                validToExpireDate = null;
            }
            if (offer != null) {
                longDescription = offer.getLongDescription();
                subTitle = offer.getSubTitle();
                shortDescription = offer.getShortDescription();
                offerTitle = offer.getOfferTitle();
            } else {
                offerTitle = null;
                longDescription = null;
                subTitle = null;
                shortDescription = null;
            }
            hasLongDescription = longDescription != null;
            hasSubTitle = subTitle != null;
            hasShortDescription = shortDescription != null;
            hasOfferTitle = offerTitle != null;
            // Each text sets one of a pair of bits recording whether it is present: 8 or 4 for the
            // long description, 32 or 16 for the short one, 128 or 64 for the subtitle, and 512 or
            // 256 for the title.
            if (hasLongDescription) {
                l |= 8L;
            } else {
                l |= 4L;
            }
            if (hasSubTitle) {
                l |= 128L;
            } else {
                l |= 64L;
            }
            if (hasShortDescription) {
                l |= 32L;
            } else {
                l |= 16L;
            }
            if (hasOfferTitle) {
                l |= 512L;
            } else {
                l |= 256L;
            }
        } else {
            hasOfferTitle = false;
            hasSubTitle = false;
            hasShortDescription = false;
            hasLongDescription = false;
            offerTitle = null;
            longDescription = null;
            subTitle = null;
            shortDescription = null;
            validToExpireDate = null;
        }
        // HTML handling runs only for texts whose present bit was set in this pass, so
        // stripHtmlTags and Html.fromHtml never receive null from this method.
        String s = null;
        if ((l & 32L) != 0L) {
            // For example, a short description "A &amp; B" that stripHtmlTags leaves unchanged
            // comes out of Html.fromHtml as "A & B".
            Spanned spanned = Html.fromHtml(TelreZaUtils.stripHtmlTags(shortDescription));
            if (spanned != null) {
                s = spanned.toString();
            }
        }
        String s1 = null;
        if ((l & 512L) != 0L) {
            Spanned spanned1 = Html.fromHtml(TelreZaUtils.stripHtmlTags(offerTitle));
            if (spanned1 != null) {
                s1 = spanned1.toString();
            }
        }
        String s2 = null;
        if ((l & 8L) != 0L) {
            Spanned spanned2 = Html.fromHtml(TelreZaUtils.stripHtmlTags(longDescription));
            if (spanned2 != null) {
                s2 = spanned2.toString();
            }
        }
        String s3 = null;
        if ((l & 128L) != 0L) {
            Spanned spanned3 = Html.fromHtml(TelreZaUtils.stripHtmlTags(subTitle));
            if (spanned3 != null) {
                s3 = spanned3.toString();
            }
        }
        // Views are written only when bit 1 or bit 2 was set; otherwise the pass changes nothing
        // on screen.
        if ((l & 3L) != 0L) {
            // Missing texts fall back to the empty-string resource.
            String longText = hasLongDescription ? s2 : longDescriptionView.getResources().getString(R.string.empty_string);
            String shortText = hasShortDescription ? s : shortDescriptionView.getResources().getString(R.string.empty_string);
            String subTitleText = hasSubTitle ? s3 : subTitleView.getResources().getString(R.string.empty_string);
            String titleText = hasOfferTitle ? s1 : offerTitleView.getResources().getString(R.string.empty_string);
            // The expiry date has no fallback and is passed on as read, including null.
            TextViewBindingAdapter.setText(validToExpireView, validToExpireDate);
            TextViewBindingAdapter.setText(shortDescriptionView, shortText);
            TextViewBindingAdapter.setText(subTitleView, subTitleText);
            TextViewBindingAdapter.setText(longDescriptionView, longText);
            TextViewBindingAdapter.setText(offerTitleView, titleText);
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
            // Replaces pending bits with bit 2, which lies in mask 3, so the next pass rewrites
            // every text view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // Only observed slot 0, the view model, is handled.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((OfferDetailViewModel)obj, j);
    }

    public final boolean onChangeViewModel(OfferDetailViewModel offerdetailviewmodel, int i) {
        // Change id 0 marks the view model as changed. Any other id sets no bit and returns false.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag;
        // Id 22 matches the id that setViewModel passes to notifyPropertyChanged.
        if (22 == i) {
            setViewModel((OfferDetailViewModel)obj);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public OfferDetailBindingImpl(DataBindingComponent databindingcomponent, View view, CollapsableView collapsableview, RelativeLayout relativelayout, FontTextView fonttextview, TextView textview, FontTextView fonttextview1, FontTextView fonttextview2, FontTextView fonttextview3, LinearLayout linearlayout) {
        super(databindingcomponent, view, collapsableview, relativelayout, fonttextview, textview, fonttextview1, fonttextview2, fonttextview3, linearlayout);
    }
}
