/*
 * Abstract base for data bindings over a layout with three FrameLayout slots; it registers no
 * observable local fields and only holds the containers for subclasses.
 */
package app.databinding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutsBinding extends ViewDataBinding {

  public final FrameLayout leftContainer;

  public final FrameLayout middleContainer;

  public final FrameLayout rightContainer;

  public FrameLayoutsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout middleContainer,
      @NonNull FrameLayout rightContainer) {
    super((Object) bindingComponent, view, 0);
    // Stored in argument order, so BarcodeBinding's barcode, linked-card and offer containers
    // become left, middle and right.
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.rightContainer = rightContainer;
  }
}
