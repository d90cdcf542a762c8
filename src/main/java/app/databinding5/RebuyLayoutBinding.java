/*
 * Abstract base for data bindings over a rebuy section made of two RelativeLayouts and top and
 * bottom divider views. It stores the four views in constructor order, registers no observable
 * local fields, and declares the visible flag that RebuyServiceErrorBinding sets and reads.
 */
package app.databinding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RebuyLayoutBinding extends ViewDataBinding {

  // View reference for visibility binding
  public final RelativeLayout rebuyLayout;
  public final View dividerTop;
  public final View dividerBottom;
  public final RelativeLayout favouritesLayout;

  public RebuyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull RelativeLayout rebuyLayout, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull RelativeLayout favouritesLayout) {
    super((Object) bindingComponent, root, 0);
    this.rebuyLayout = rebuyLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    // RebuyServiceErrorBinding passes its service-error layout into this field.
    this.favouritesLayout = favouritesLayout;
  }

  // Boolean variable for visibility
  public Boolean visible;
}
