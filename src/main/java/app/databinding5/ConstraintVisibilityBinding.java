/*
 * Abstract binding base that holds a ConstraintLayout and a banner view as final fields. It also
 * carries a nullable visible flag, which InspireMeBinding turns into the layout's visibility.
 */
package app.databinding5;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintVisibilityBinding extends ViewDataBinding {
  /**
   * Null is allowed, and InspireMeBinding reads null as false.
   */
  public Boolean visible;

  public final ConstraintLayout constraintLayout;

  public final View bannerView;

  public ConstraintVisibilityBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout constraintLayout, View bannerView) {
    super((Object) _bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.bannerView = bannerView;
  }
}
