/*
 * Abstract base for a layout with a FrameLayout and a RelativeLayout, plus a nullable visible
 * flag. AdvCardMaskBinding fills both containers from mapped slots and drives its root's
 * visibility from the flag.
 */
package app.databinding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRelativeBinding extends ViewDataBinding {
  /**
   * Null is allowed, and AdvCardMaskBinding reads it as false.
   */
  public Boolean visible;

  public final FrameLayout frameContainer;

  public final RelativeLayout relativeContainer;

  public FrameRelativeBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameContainer, RelativeLayout relativeContainer) {
    super((Object) _bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
  }
}
