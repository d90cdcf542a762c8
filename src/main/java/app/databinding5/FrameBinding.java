/*
 * Abstract base for data bindings whose layout exposes one FrameLayout container; the constructor
 * registers zero observable local fields with ViewDataBinding and stores the container for
 * subclasses.
 */
package app.databinding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

  /** Primary container for child views. */
  public final FrameLayout container;

  public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull FrameLayout container) {
    super((Object) bindingComponent, view, 0);
    this.container = container;
  }
}
