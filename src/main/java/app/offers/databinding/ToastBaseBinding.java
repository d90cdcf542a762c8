/*
 * Common base for toast bindings, passing the binding component, root view and count of observable
 * slots straight to ViewDataBinding.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToastBaseBinding extends ViewDataBinding {

    public ToastBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
