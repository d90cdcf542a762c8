/*
 * Binding for a barcode card layout that tracks dirty bits but writes no views; executeBindings
 * only clears the flags. It reports variable id 7 as handled, and it marks itself dirty only when
 * observed slot 0 reports field id 0.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.calberel.android.application.offers.viewmodel.ConfirmationViewModel;
import com.calberel.android.application.offers.R;

public final class BarcodeCardBinding extends BarcodeCardBindingBase {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit 1 comes from a field change on slot 0, and bit 2 from invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(R.id.card_view, 1);
        VIEW_IDS.put(R.id.img_my_advantage_card, 2);
        VIEW_IDS.put(R.id.barcode_image, 3);
        VIEW_IDS.put(R.id.text_barcode, 4);
    }

    public BarcodeCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags = 2;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed, and within it only field id 0 marks the binding dirty.
        if (localFieldId != 0) {
            return false;
        }

        ConfirmationViewModel confirmationViewModel = (ConfirmationViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // The view model is accepted but nothing in this layout is bound to it.
            ConfirmationViewModel confirmationViewModel = (ConfirmationViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
