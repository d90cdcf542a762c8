/*
 * Binds the barcode card layout, which has no binding expressions. It only keeps a dirty-flag word
 * so the data binding runtime can ask whether a rebind is pending, and it accepts the card view
 * model variable without storing it. Bit 1 marks a change reported for local slot 0 and bit 2
 * marks a full invalidation. executeBindings just clears both bits.
 */
package app.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class MyCardBarcodeBindingImpl extends ContainerBindingBase {
    /**
     * Maps view resource ids to their slot numbers in the layout's view array, so these views can
     * be looked up without binding expressions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.img_my_advantage_card, 1);
        viewIdMap.put(R.id.barcode_image, 2);
        viewIdMap.put(R.id.text_barcode, 3);
    }
    /**
     * Bit 1 is set by a view model change and bit 2 by invalidateAll; zero means there is nothing
     * to rebind.
     */
    public long dirtyFlags;

    public MyCardBarcodeBindingImpl(DataBindingComponent dataBindingComponent, View root, LinearLayout bindings) {
        super(dataBindingComponent, root, bindings);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced, but the nonzero value still
            // makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int arg) {
        // Local slot 0 is the only slot handled; any other slot reports no change.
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
        // Returns false for any id other than 20, and a value of another type throws
        // ClassCastException from the cast.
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
