/*
 * Base binding that exposes its container as a ViewGroup, so either a LinearLayout or a
 * RelativeLayout can fill it. The LinearLayout constructor reserves one observable slot, while the
 * RelativeLayout constructor reserves none.
 */
package app.offers.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
    public final ViewGroup container;

    public ContainerBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super((Object) bindingComponent, root, 1);
        this.container = container;
    }

    public ContainerBindingBase(DataBindingComponent bindingComponent, View root, RelativeLayout container) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
    }
}
