/*
 * Abstract base that holds one ConstraintLayout and a nullable visible flag.
 * PopularDepartmentBinding turns the flag into that layout's visibility.
 */
package app.databinding5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleConstraintBinding extends ViewDataBinding {
  /**
   * Null is allowed, and PopularDepartmentBinding reads it as false.
   */
  public Boolean visible;

  public final ConstraintLayout constraintLayout;

  public SingleConstraintBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
  }
}
