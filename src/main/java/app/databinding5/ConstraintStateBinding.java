package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract helper for bindings controlled by a boolean
 * {@code visible} value.
 */
public abstract class ConstraintStateBinding extends ViewDataBinding {

  /** Root layout; visibility is updated in {@link #executeBindings()}. */
  public final ConstraintLayout root;

  /** Boolean flag that determines visibility of the bound view hierarchy. */
  public Boolean visible;

  /**
   * root is stored separately from the view handed to ViewDataBinding. It is the layout whose
   * visibility subclasses bind.
   */
  public ConstraintStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                                   @NonNull ConstraintLayout root) {
    // The cast selects the ViewDataBinding constructor that takes an Object component. Passing 0
    // means no observable fields.
    super((Object) bindingComponent, view, 0);
    this.root = root;
  }
}
