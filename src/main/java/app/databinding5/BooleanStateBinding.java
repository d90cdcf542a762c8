package app.databinding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract helper for bindings controlled by a boolean
 * {@code visible} value.
 */
public abstract class BooleanStateBinding extends ViewDataBinding {

  /** Boolean flag that determines visibility of the bound view hierarchy. */
  public Boolean visible;

  /**
   * localFieldCount sizes the observable-field slots; HealthCareBinding passes 0.
   */
  public BooleanStateBinding(@Nullable Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
