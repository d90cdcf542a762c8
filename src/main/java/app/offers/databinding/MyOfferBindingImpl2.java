/*
 * Binds the offer screen: it formats the customer's last-update time into a text view and passes
 * the same view model on to the included error-layout binding. Dirty bit 1 tracks changes in the
 * error-layout binding, bit 2 tracks the view model and bit 4 a full invalidation; only bits 2 and
 * 4 recompute the text. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to the error layout, so the pair behaves as one binding.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.framework.font.FontTextView;

public final class MyOfferBindingImpl2 extends MyOfferBaseBinding {
    /**
     * Describes the include; the static block records which layout is included and at which slot.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the error layout changed, bit 2 that the view model was set or changed, and bit
     * 4 that everything was invalidated.
     */
    public long dirtyFlags;

    public MyOfferBindingImpl2(View root, FrameLayout error, DataBindingComponent bindingComponent, FontTextView update, MyOfferErrorLayoutBinding layout) {
        super(root, error, bindingComponent, update, layout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // A pending rebind in the included layout also counts, since executeBindings runs it.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setValue(MyOfferViewModel value) {
        // Slot 1 observes the view model; its property changes come back through onFieldChange
        // case 1.
        this.updateRegistration(1, value);
        this.value = value;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        // 21 is the id of the view model variable
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot 0 is the included error layout and slot 1 is the view model; other slots report no
        // change.
        switch (localFieldId) {
        case 0:
            changed = this.onChangeErrorLayout((MyOfferErrorLayoutBinding)object, fieldId);
            break;
        case 1:
            changed = this.onChangeValue((MyOfferViewModel)object, fieldId);
            break;
        default:
            changed = false;
        }

        return changed;
    }

    private boolean onChangeErrorLayout(MyOfferErrorLayoutBinding object, int fieldId) {
        boolean changed;
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeValue(MyOfferViewModel object, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        String lastUpdatedString = null;
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive mid-bind trigger
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MyOfferViewModel value = this.value;
        CustomerInfo custInfo = null;
        // Mask 6 is bits 2 and 4, meaning a new model or a full invalidation. A flag of 1 alone
        // gives 1 & 6 = 0, so only the included layout is rebound below.
        if ((dirtyFlags & 6) != 0L) {
            if (value != null) {
                // A null model or null customer info leaves the timestamp null before formatting.
                custInfo = value.getCustInfo();
            }

            if (custInfo != null) {
                lastUpdatedString = custInfo.getLastUpdateTimeStamp();
            }

            // The timestamp is put into the last_updated_text resource string through
            // String.format.
            lastUpdatedString = String.format(this.lastUpdatedText.getResources().getString(R.string.last_updated_text),
                    lastUpdatedString);
        } else {
            lastUpdatedString = null;
        }

        if ((dirtyFlags & 6) != 0L) {
            // Handing the model to the error layout sets that binding's own dirty bit, so
            // executeBindingsOn below picks it up in the same pass.
            this.errorLayout.setValue(value);
            TextViewBindingAdapter.setText(this.lastUpdatedText, lastUpdatedString);
        }

        // Runs on every pass, even when this binding had nothing to update, so pending changes in
        // the included layout are flushed.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        this.errorLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 21 is accepted; a value of another type throws ClassCastException from the
        // cast.
        if (21 != variableId) {
            variableSet = false;
        } else {
            this.setValue((MyOfferViewModel)variable);
        }

        return variableSet;
    }

    static {
        final String[] includedLayoutNames = new String[]{"my_offer_error_layout"};
        final int[] includedLayoutIndexes = new int[]{3};
        final int[] includedLayoutIds = new int[]{R.layout.my_offer_error_layout};
        // The layout has 8 bound views; the view at slot 2 includes my_offer_error_layout, whose
        // binding takes slot 3.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2, includedLayoutNames, includedLayoutIndexes, includedLayoutIds);
        // The remaining views have no expressions and map their ids to slots 4 to 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.no_current_offer_layout, 4);
        viewIdMap.put(R.id.noofferTextView, 5);
        viewIdMap.put(R.id.loadofferTextView, 6);
        viewIdMap.put(R.id.overlapviewpager, 7);
    }
}
