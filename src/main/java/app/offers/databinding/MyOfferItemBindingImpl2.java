/*
 * Binds one offer item row: it loads the offer's main image into the image view and attaches two
 * click listeners that forward to the item view model, one on the load icon and one on the row
 * layout. setValue observes the model under slot 1 and sets dirty bit 2, invalidateAll sets bit 4,
 * and executeBindings reacts to either through mask 0x6. A second variable, id 13, and slot 0
 * accept only null and throw ClassCastException otherwise.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.veltatia.mobile.walgreen.photo.ImageLoader;
import com.calberel.android.framework.font.FontTextView;

import app.common2.AppHelper;

public final class MyOfferItemBindingImpl2 extends MyOfferItemBaseBinding {
    /**
     * Maps view ids to their slot numbers in the layout's view array; these views have no bound
     * expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.justforme_layout, 4);
        viewIdMap.put(R.id.loaded_advantage_card, 5);
        viewIdMap.put(R.id.product_divider, 6);
        viewIdMap.put(R.id.shop_now_image, 7);
        viewIdMap.put(R.id.shop_now_text, 8);
    }
    /**
     * Both listeners are made once, on the first bind that has a model, then reused with their
     * model reference swapped on each rebind.
     */
    public OfferClipClickListener inValueOnOfferClipClicked;
    public ShopNowClickListener inValueOnShopNowAndStoreLocatorClick;
    /**
     * Bit 1 means slot 0 changed, bit 2 that the model was set or changed, and bit 4 a full
     * invalidation.
     */
    public long dirtyFlags;

    public MyOfferItemBindingImpl2(DataBindingComponent dataBindingComponent, View root, MyOfferLoadIcon loadLayout, ImageView offerImage, View divider, RelativeLayout offerlayout, ImageView shopnowArrow, FontTextView shopNow) {
        super(dataBindingComponent, root, loadLayout, offerImage, divider, offerlayout, shopnowArrow, shopNow);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setValue(MyOfferItemViewModel Value) {
        // Observing the model under slot 1 sends its property changes to onChangeValue.
        updateRegistration(1, Value);
        this.value = Value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 23 is the id of the item view model variable
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int arg) {
        switch (field) {
            case 0:
               {
                return onChangeViewModel(object, arg);
            }
            case 1:
               {
                return onChangeValue((MyOfferItemViewModel) object, arg);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(Object object, int fieldId) {
        // only null is accepted for this field
        if (object != null) {
            throw new ClassCastException();
        }
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            // Bit 1 is outside mask 0x6, so this change alone leads executeBindings to update
            // nothing.
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(MyOfferItemViewModel object, int fieldId) {
        // A general change of the model sets bit 2, which makes every view reread.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        java.lang.String offerMainOfferImageUrl = null;
        long dirtyFlags = 0;
        Offer offer = null;
        OfferClipClickListener valueOnOfferClipClicked = null;
        ShopNowClickListener valueOnShopNowAndStoreLocatorClick = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes during binding get another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyOfferItemViewModel value = this.value;
        // 0x6 covers a new model (2) and invalidation (4). For example, flags 0x1 & 0x6 = 0, so
        // nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, both listeners and the offer stay null, so the loader
                // receives a null URL and both click handlers are cleared.
                if (value != null) {
                    inValueOnOfferClipClicked = (inValueOnOfferClipClicked == null) ? new OfferClipClickListener() : inValueOnOfferClipClicked;
                    valueOnOfferClipClicked = inValueOnOfferClipClicked;
                    valueOnOfferClipClicked.value = value;
                    // read value.offer
                    offer = value.getOffer();
                    inValueOnShopNowAndStoreLocatorClick = (inValueOnShopNowAndStoreLocatorClick == null) ? new ShopNowClickListener() : inValueOnShopNowAndStoreLocatorClick;
                    valueOnShopNowAndStoreLocatorClick = inValueOnShopNowAndStoreLocatorClick;
                    valueOnShopNowAndStoreLocatorClick.value = value;
                }


                // A model with no offer also leaves the URL null.
                if (offer != null) {
                    // read value.offer.mainOfferImageUrl
                    offerMainOfferImageUrl = offer.getMainOfferImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The load icon forwards clicks to onOfferClipClicked through the reused listener.
            this.loadLayout.setOnClickListener(valueOnOfferClipClicked);
            ImageView offerImageView = this.offerImage;
            String tag = AppHelper.TAG;
            try {
                // A new ImageLoader is built on every rebind with the view's context and the
                // placeholder_offer drawable, then asked to display the URL in the image view.
                new ImageLoader(offerImageView.getContext(), "", R.drawable.placeholder_offer).DisplayImage(offerMainOfferImageUrl, offerImageView);
            } catch (Exception e) {
                // a failed image load leaves the placeholder in place
                String errorTag = AppHelper.TAG;
            }
            // The row layout forwards clicks to onShopNowAndStoreLocatorClick; this runs even when
            // the image load threw, since the exception is caught above.
            this.offerlayout.setOnClickListener(valueOnShopNowAndStoreLocatorClick);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable 13 carries nothing here: only null passes, and anything else throws
            // ClassCastException.
            if (13 == variableId) {
                // only null is accepted for this variable
                if (variable != null) {
                    throw new ClassCastException();
                }
            }
            else if (23 == variableId) {
                setValue((MyOfferItemViewModel) variable);
            }
            else {
                // Unknown ids return false.
                variableSet = false;
            }
            return variableSet;
    }
}
