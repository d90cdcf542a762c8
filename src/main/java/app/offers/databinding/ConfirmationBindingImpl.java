/*
 * Binds a ConfirmationViewModel and an included card binding to the confirmation layout.
 * dirtyFlags records what changed: bit 1 for the included binding (local field 0), bit 2 for the
 * view model (local field 1) and bit 4 for a full invalidate. executeBindings takes and clears
 * those bits under the lock. It sets the footer button's click listener from the view model when
 * bit 2 or 4 is present, then always runs the included binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also forward to the included binding, so the two stay in step.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.android.application.offers.R;
import com.calberel.android.framework.font.FontButton;

public final class ConfirmationBindingImpl extends ConfirmationBindingBase{

    /**
     * Read and written only inside synchronized(this) blocks in this class.
     */
    public long dirtyFlags;

    /**
     * Nine view slots. Slot 1 contains an include of advantage_card_layout, placed at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);

    /**
     * Maps the ids of views without bindings to slots 4 to 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        ConfirmationBindingImpl.includedLayouts.setIncludes(1, new String[]{"advantage_card_layout"}, new int[]{3}, new int[]{R.layout.advantage_card_layout});
        ConfirmationBindingImpl.viewIds.put(R.id.card_info_view, 4);
        ConfirmationBindingImpl.viewIds.put(R.id.title, 5);
        ConfirmationBindingImpl.viewIds.put(R.id.confirmationText, 6);
        ConfirmationBindingImpl.viewIds.put(R.id.lottie_added_card, 7);
        ConfirmationBindingImpl.viewIds.put(R.id.footer_layout, 8);
    }

    public ConfirmationBindingImpl(DataBindingComponent component, View view, BarcodeCardBindingBase telreZaLayout, FontButton footerButton) {
        super(component, view, telreZaLayout, footerButton);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        com.calberel.android.application.offers.viewmodel.ConfirmationViewModel viewModel = this.confirmationViewModel;

        // Mask 6 means the view model was replaced or changed (2) or everything was invalidated
        // (4). A change only in the included binding (bit 1) leaves the footer alone. A null view
        // model still clears the footer's listener.
        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            viewModelOnClickAndroidViewViewOnClickListener = viewModel.onClick();
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.footerButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }

        // Runs on every pass, so the included card's pending work is flushed together with this
        // binding's.
        ViewDataBinding.executeBindingsOn(telreZaLayout);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding can have work even when this one is clean, so it is checked as
        // well.
        if (this.telreZaLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 4, which mask 6 covers. The included binding is invalidated
            // before the rebind is scheduled.
            this.dirtyFlags = 4L;
        }
        this.telreZaLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same owner, so both bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.telreZaLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // 7 is the id notified in setConfirmationViewModel. Any other id returns false.
        if (7 == variableId) {
            setConfirmationViewModel((com.calberel.android.application.offers.viewmodel.ConfirmationViewModel) value);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldchanged = false;
        switch(localFieldId) {
            case 0:
                BarcodeCardBindingBase BarcodeCardBindingBase = (BarcodeCardBindingBase)object;
                // Only fieldId 0 is handled. Any other id returns false without marking anything.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        fieldchanged = true;
                    }
                }
                return fieldchanged;
            case 1:
                com.calberel.android.application.offers.viewmodel.ConfirmationViewModel ConfirmationViewModel = (com.calberel.android.application.offers.viewmodel.ConfirmationViewModel)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        fieldchanged = true;
                    }
                }
                return fieldchanged;
            default:
                return fieldchanged;
        }
    }

    @Override
    public final void setConfirmationViewModel(com.calberel.android.application.offers.viewmodel.ConfirmationViewModel confirmationViewModel) {
        // Observes the view model as local field 1, so its changes come back through onFieldChange
        // case 1 as bit 2.
        updateRegistration(1, confirmationViewModel);
        this.confirmationViewModel = confirmationViewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies variable 7 before scheduling the rebind that applies bit 2.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
