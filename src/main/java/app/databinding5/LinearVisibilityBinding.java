package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding implementation with a {@link LinearLayout} root.
 * Controls the visibility of the root layout based on the binding variable.
 */
public final class LinearVisibilityBinding extends LinearStateBinding {
  /**
   * Bit 1 means the visibility variable changed; bit 2 means a full rebind. Nonzero means pending.
   */
  public long pendingFlags;

  public LinearVisibilityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull LinearLayout itemContainerLinear) {
    super(bindingComponent, root,itemContainerLinear
    );
  }


  /**
   * Stores the visibility variable and schedules a rebind.
   *
   * @param variableId The ID of the binding variable.
   * @param value The new value of the binding variable.
   * @return A boolean indicating whether the binding variable was handled.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // This id must match the one passed to notifyPropertyChanged; any other id returns false
    // untouched.
    if (24 == variableId) {
      // A non-Boolean value throws ClassCastException before any flag is set. Null is stored and
      // later read as false.
      this.visible = (Boolean) value;
      synchronized(this) {
        // Shares the lock with executeBindings, so a change arriving mid-pass triggers another
        // pass.
        pendingFlags |= 1L;
      }
      notifyPropertyChanged(24);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Executes pending binding operations by updating the view's visibility.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear in one locked step.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityInt = 0;
    boolean isVisible = false;
    // Bit 1 or bit 2 triggers the update; with neither set, root keeps its visibility.
    if ((dirtyFlags & 3L) != 0) {
      // Evaluate the visibility condition
      isVisible = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 3L) != 0) {
        dirtyFlags |= isVisible ? 0x8L : 0x4L;
      }
      // Null or false gives GONE, so the container takes no space.
      visibilityInt = isVisible ? View.VISIBLE : View.GONE;
    }
    // Update the visibility in the layout
    if ((dirtyFlags & 0x3L) != 0) {
      root.setVisibility(visibilityInt);
    }
  }

  /**
   * Invalidates all pending bindings and forces a complete rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-rebind bit.
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Checks if there are pending binding updates.
   *
   * @return True if there are pending bindings, false otherwise.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Handles field change callbacks (not used in this implementation).
   *
   * @param localFieldId ID of the field that changed.
   * @param object The new value of the changed field.
   * @param fieldId An additional field ID indicating change context.
   * @return A boolean indicating whether the field change was handled.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

}
