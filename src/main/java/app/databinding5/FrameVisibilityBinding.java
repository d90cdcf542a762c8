/*
 * Abstract base that holds a FrameLayout and a nullable visible flag. PromoCardBinding turns the
 * flag into the frame's visibility.
 */
package app.databinding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameVisibilityBinding extends ViewDataBinding {
  /**
   * Null is allowed, and PromoCardBinding reads it as false.
   */
  public Boolean visible;

  public final FrameLayout frameLayout;

  public FrameVisibilityBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
