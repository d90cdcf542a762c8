/*
 * Binds a card screen to an AddedCardViewModel: the view model supplies the action button's click
 * listener, and its nested ConfirmationViewModel supplies the points-last-updated text. Setting
 * the view model, or a change reported by either observed model, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only the views those bits cover. The included barcode card binding is created with this one, and
 * invalidation, pending checks, the lifecycle owner and execution are passed on to it after this
 * binding's own work.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberel.android.application.offers.viewmodel.AddedCardViewModel;
import com.calberel.android.application.offers.viewmodel.ConfirmationViewModel;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.application.offers.R;

public final class AddedCardBinding extends AddedCardBindingBase {
    /**
     * Slot layout for mapBindings: 11 slots, where the view in slot 1 holds the included layout
     * that fills slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps untagged view ids to slots 5 to 10. The constructor takes only slot 7, the divider,
     * from this group.
     */
    public static final SparseIntArray VIEW_IDS;

    public final BarcodeCardBindingBase telreZaBinding;

    /**
     * Bit 1 means the confirmation model changed, bit 2 that the AddedCardViewModel was set or
     * changed, bit 4 that a tracked confirmation property changed, and bit 8 a full rebind from
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"advantage_card_layout"}, new int[]{4}, new int[]{R.layout.advantage_card_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.myPointsLabel, 5);
        VIEW_IDS.put(R.id.myPoints, 6);
        VIEW_IDS.put(R.id.divider, 7);
        VIEW_IDS.put(R.id.valueLabel, 8);
        VIEW_IDS.put(R.id.value, 9);
        VIEW_IDS.put(R.id.loadedOffers, 10);
    }

    public AddedCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 11-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private AddedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 2 and 3 are the tagged root, text view and button; slot 7 comes from VIEW_IDS.
        super(bindingComponent, root, (View) bindings[7], (FontButton) bindings[3], (FontTextView) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        LinearLayout layoutView = (LinearLayout) bindings[1];
        layoutView.setTag(null);
        this.telreZaBinding = (BarcodeCardBindingBase) bindings[4];
        // Registers the included binding as a child, so it follows this binding's rebinds.
        setContainedBinding(this.telreZaBinding);
        this.pointsUpdatedText.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Replaces the flags with 8, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change reported while views are
            // being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AddedCardViewModel addedCardViewModel = this.viewModel;
        String pointsLastUpdated = null;
        View.OnClickListener loadedOfferClick = null;
        ConfirmationViewModel confirmationViewModel = null;
        // Mask 0xF covers every bit, so the text path runs on any change. For example, after
        // invalidateAll the flags are 8; both 8 & 0xF and 8 & 0xA are non-zero, so the listener
        // and the text are both recomputed.
        if ((dirtyFlags & 0xF) != 0) {
            // The listener depends only on the outer view model (bit 2) or a full rebind (bit 8).
            if ((dirtyFlags & 0xA) != 0 && addedCardViewModel != null) {
                loadedOfferClick = addedCardViewModel.loadedOfferClick();
            }

            if (addedCardViewModel != null) {
                confirmationViewModel = addedCardViewModel.getConfirmationViewModel();
            }

            // Observes the nested confirmation model as local field 0, so its property changes
            // reach onFieldChange case 0. When there is no view model, null is passed.
            this.updateRegistration(0, confirmationViewModel);
            if (confirmationViewModel != null) {
                pointsLastUpdated = confirmationViewModel.getPointsLastUpdated();
            }
        }

        // If bit 2 or 8 is set while the view model is null, the button's listener is cleared to
        // null.
        if ((dirtyFlags & 0xA) != 0) {
            this.actionButton.setOnClickListener(loadedOfferClick);
        }

        if ((dirtyFlags & 0xF) != 0) {
            TextViewBindingAdapter.setText(this.pointsUpdatedText, pointsLastUpdated);
        }

        // Runs after this binding's own views are written, so the included card is brought up to
        // date in the same pass.
        executeBindingsOn(this.telreZaBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // An update waiting only in the included binding still counts as pending.
        if (this.telreZaBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included binding is invalidated too before a rebind is scheduled.
        this.telreZaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object target, int fieldValue) {
        // fieldId is the local observation slot: 0 for the confirmation model and 1 for the
        // AddedCardViewModel. Any other slot returns false, so the change is ignored.
        switch (fieldId) {
            case 0: {
                ConfirmationViewModel confirmationViewModel = (ConfirmationViewModel) target;
                // Field value 0 means the whole confirmation object changed, so bit 1 is set.
                // Value 25 sets bit 4, and any other value is not tracked.
                if (fieldValue == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }

                if (fieldValue != 25) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            }

            default:
                return false;

            case 1: {
                AddedCardViewModel addedCardViewModel = (AddedCardViewModel) target;
                if (fieldValue == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }

                if (fieldValue != 7) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        this.telreZaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            AddedCardViewModel addedCardViewModel = (AddedCardViewModel) variable;
            // Points observation slot 1 at the new model before storing it, so later changes on it
            // reach onFieldChange case 1.
            this.updateRegistration(1, addedCardViewModel);
            this.viewModel = addedCardViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
