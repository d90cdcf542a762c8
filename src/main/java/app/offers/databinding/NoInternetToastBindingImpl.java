/*
 * Binds the no-internet toast layout, which has no binding expressions. It tracks a dirty-flag
 * word for the data binding runtime and accepts the card view model variable (id 20) without
 * keeping it. Bit 1 marks a change reported for slot 0, bit 2 marks a full invalidation, and
 * executeBindings only clears them. The constructor passes the binding component, root view and
 * slot count straight to ToastBaseBinding.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class NoInternetToastBindingImpl extends ToastBaseBinding {
    /**
     * Maps view ids to slots in the layout's view array, so the toast's views can be looked up
     * without expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.showNoInternetConnectionLayout, 1);
        viewIdMap.put(R.id.closeToast, 2);
    }
    public long dirtyFlags;

    public NoInternetToastBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            dirtyFlags = 2;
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
    public boolean onFieldChange(int field, Object object, int arg) {
        // Slot 0 is the only slot handled; others report no change.
        switch (field) {
            case 0:
               {
                return onChangeValue((MyCardViewModel) object, arg);
            }
        }
        return false;
    }
    private boolean onChangeValue(MyCardViewModel object, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // this layout binds no expressions
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type throws ClassCastException; ids other than 20 return false.
        boolean variableSet = true;
            // 20 is the id of the view model variable
            if (20 == variableId) {
                // only the type is checked, the value is not kept
                MyCardViewModel model = (MyCardViewModel) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
