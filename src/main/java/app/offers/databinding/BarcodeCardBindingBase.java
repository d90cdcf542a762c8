/*
 * Base type for the barcode card binding; it passes the binding component, root view and
 * observable slot count straight to ViewDataBinding.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BarcodeCardBindingBase extends ViewDataBinding {
    public BarcodeCardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
