/*
 * Abstract base for data bindings whose layout holds a NestedScrollView wrapping a LinearLayout;
 * it stores both views for subclasses and registers zero observable local fields.
 */
package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScrollBinding extends ViewDataBinding {

  /** Nested scroll view of the bound layout. */
  public final NestedScrollView scrollView;

  /** Container inside the scroll view. */
  public final LinearLayout contentContainer;

  public HomeScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentContainer) {
    // Casting the component to Object selects the ViewDataBinding constructor that takes the
    // component as a plain Object.
    super((Object) bindingComponent, view, 0);
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
  }
}
