package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract helper for bindings controlled by a boolean
 * {@code visible} value.
 */
public abstract class LinearStateBinding extends ViewDataBinding {

  /** Root {@link LinearLayout}; visibility is updated in {@link #executeBindings()}. */
  public final LinearLayout root;

  /** Boolean flag that determines visibility of the bound view hierarchy. */
  public Boolean visible;

  /**
   * root is stored apart from the view handed to ViewDataBinding and is the layout whose
   * visibility subclasses bind.
   */
  public LinearStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull LinearLayout root) {
    // The cast selects the Object-component constructor; 0 means no observable fields.
    super((Object) bindingComponent, view, 0);
    this.root = root;
  }
}
