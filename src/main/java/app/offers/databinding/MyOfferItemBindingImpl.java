/*
 * Binds one offer row. On a rebind it copies the view model's expiry date and the offer's title
 * and subtitle, with tags stripped and decoded from HTML, into text views, and routes row and
 * terms clicks back to the view model. dirtyFlags bit 1 marks a new or changed view model, bit 2
 * the second observed field and bit 4 a full invalidate. executeBindings adds bits 0x8/0x10 and
 * 0x20/0x40 to its local copy to choose between decoded text and the empty_string resource.
 * Setters only set bits. executeBindings snapshots and clears the flags under the lock, then does
 * all view work.
 */
package app.offers.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.widget.UnderlineTextview;
import com.calberel.android.framework.font.FontTextView;

public final class MyOfferItemBindingImpl extends MyOfferItemBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Both listeners are created on the first pass that has a view model and then reused. Each
     * later pass points them at the current view model, so the row keeps one listener object of
     * each kind.
     */
    public MyOfferTermsClickListener termsClickListener;
    public MyOfferItemClickListener offerItemClickListener;

    /**
     * Root of the row, mapped to slot 0. It receives the whole-row click listener.
     */
    public final RelativeLayout offerRootView;

    /**
     * Layout view ids for slots 5 to 8 of the array built by mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.calberel.android.application.offers.R.id.rel_parnet, 5);
        viewIds.put(com.calberel.android.application.offers.R.id.image_container, 6);
        viewIds.put(com.calberel.android.application.offers.R.id.offer_summary_txt_two, 7);
        viewIds.put(com.calberel.android.application.offers.R.id.offers_list_layout, 8);
    }
    public MyOfferItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills a 9-slot array: slot 0 is the root, slots 1 to 4 are the views passed
        // to super, and slots 5 to 8 are the ids in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
    }

    private MyOfferItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (FrameLayout) objects[6], (FontTextView) objects[4], (FontTextView) objects[2],
                (UnderlineTextview) objects[3], (FontTextView) objects[1]);
        // These views are not bound; they are only checked for their type.
        final FontTextView offerSummaryTwoText = (FontTextView)objects[7];
        final RelativeLayout offersListLayout = (RelativeLayout)objects[8];
        final RelativeLayout parentLayout = (RelativeLayout) objects[5];

        this.offerRootView = (RelativeLayout)objects[0];

        // Clears the layout tags on the bound views once mapping is done.
        this.offerRootView.setTag(null);
        this.offerDateTv.setTag(null);
        this.offerTermsTv.setTag(null);
        this.offerTitleTv.setTag(null);
        this.subtitleTv.setTag(null);

        // Tags the root view with this binding, so the binding can be looked up from the view.
        setRootTag(view);
        // Sets the flags to 4 and requests the first pass, so every view is filled even before a
        // view model arrives.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(MyOfferItemViewModel viewModel) {
        // Observes the view model as local field 0, so a later change reaches onFieldChange case 0
        // and sets bit 1 again. Passing null stops observing.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // 23 is the same variable id that setVariable routes here.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Bits set by another thread after this snapshot stay in the field for the next pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyOfferItemClickListener viewModelOfferClickListener = null;
        MyOfferTermsClickListener viewModelTermsClickListener = null;
        String viewModelOfferTitle = null;
        String viewModelOfferContentTitle = null;
        MyOfferItemViewModel viewModel = this.viewModel;
        Offer viewModelOffer = null;
        boolean isNotNullSubtitle = false;
        boolean isNotNullTitle = false;

        String validToExpiredDate = null;
        String subTitleText = null;
        String titleText = null;

        // Mask 5 means view model changed (1) or full invalidate (4). Bit 2 alone skips all view
        // work.
        long dirty = dirtyFlags & 5L;
        if (dirty != 0L) {
            if (viewModel != null) {
                validToExpiredDate = viewModel.getValidToExpireDate();

                // Reusing the cached listener and repointing it avoids creating a new one on each
                // pass.
                viewModelOfferClickListener = this.offerItemClickListener;
                if (viewModelOfferClickListener == null) {
                    viewModelOfferClickListener = new MyOfferItemClickListener();
                    this.offerItemClickListener = viewModelOfferClickListener;
                }
                viewModelOfferClickListener.viewModel = viewModel;
                viewModelOffer = viewModel.getOffer();
                viewModelTermsClickListener = this.termsClickListener;
                if (viewModelTermsClickListener == null) {
                    viewModelTermsClickListener = new MyOfferTermsClickListener();
                    this.termsClickListener = viewModelTermsClickListener;
                }
                viewModelTermsClickListener.viewModel = viewModel;
            }
            // With no view model or no offer, both texts stay null, which selects the empty_string
            // resource below.
            if (viewModelOffer != null) {
                subTitleText = viewModelOffer.getSubtitle();
                titleText = viewModelOffer.getTitle();
            }
            isNotNullSubtitle = (subTitleText != null);
            isNotNullTitle = (titleText != null);
            // 0x10 means a subtitle to decode and 0x8 means none. 0x40 and 0x20 mean the same for
            // the title. These bits exist only in the local copy, because the field was already
            // cleared.
            if (dirty != 0L) {
                if (isNotNullSubtitle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (isNotNullTitle) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Html.fromHtml decodes entities left after stripHtmlTags, for example turning "&amp;"
        // into "&".
        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only when the title is non-null, so stripHtmlTags never receives null from this
            // path. A null Spanned leaves the title null.
            Spanned spannedText = null;

            spannedText = Html.fromHtml(TelreZaUtils
                    .stripHtmlTags(titleText));
            if (spannedText != null)
                viewModelOfferTitle = spannedText.toString();
        }
        // The same decoding for the subtitle, run only when the subtitle is non-null.
        if ((dirtyFlags & 0x10L) != 0L) {
            Spanned spannedText = null;
            spannedText = Html.fromHtml(TelreZaUtils
                    .stripHtmlTags(subTitleText));
            if (spannedText != null)
                viewModelOfferContentTitle = spannedText.toString();
        }
        // Example: an offer with a title and a null subtitle sets 0x40 and 0x8, so the title is
        // decoded and subtitleTv gets the empty_string resource. Without bit 1 or 4, both texts
        // are nulled and no view is touched.
        long tag = dirtyFlags & 5L;
        if (tag != 0L) {
            if (!isNotNullSubtitle) {
                viewModelOfferContentTitle = this.subtitleTv.getResources().getString(
                        com.calberel.android.application.offers.R.string.empty_string);
            }
            if (!isNotNullTitle) {
                viewModelOfferTitle = this.offerTitleTv.getResources().getString(
                        com.calberel.android.application.offers.R.string.empty_string);
            }
        }
        else {
            viewModelOfferContentTitle = null;
            viewModelOfferTitle = null;
        }
        // All five views are updated together, and only on passes that saw bit 1 or 4.
        if (tag != 0L) {
            this.offerRootView.setOnClickListener(viewModelOfferClickListener);
            TextViewBindingAdapter.setText(this.offerDateTv, validToExpiredDate);
            TextViewBindingAdapter.setText(this.subtitleTv, viewModelOfferContentTitle);
            this.offerTermsTv.setOnClickListener(viewModelTermsClickListener);
            TextViewBindingAdapter.setText(this.offerTitleTv, viewModelOfferTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bit 2 from local field 1.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. 4 alone is enough, because mask 5 covers every
            // view this binding writes.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                MyOfferItemViewModel myOfferItemViewModel = (MyOfferItemViewModel)object;
                // Only fieldId 0 is handled. Any other id returns false and leaves the flags
                // alone.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // No value of this field's type is ever bound, so any non-null value is rejected.
                if (object != null) {
                    throw new ClassCastException();
                }
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for ids 23 and 13 and false for any other id. This lets the caller tell
        // whether the variable belongs to this layout.
        if (23 == variableId) {
            setViewModel((MyOfferItemViewModel) value);
        } else if (13 == variableId)  {
            // No value of this variable's type is ever bound, so any non-null value is rejected.
            if (value != null) {
                throw new ClassCastException();
            }
        } else {
            return false;
        }
        return true;
    }
}
