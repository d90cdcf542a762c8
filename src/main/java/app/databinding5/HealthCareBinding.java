package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

/**
 * DataBinding implementation for the health care layout.
 * Controls the visibility of the root view based on the binding variable.
 */
public final class HealthCareBinding extends BooleanStateBinding {
  /**
   * Slot indices for mapBindings. Slot 0 holds the root, so the mapped array needs 5 entries.
   */
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.healthCareRoot, 1);
    VIEW_INDICES.put(R.id.primaryImage, 2);
    VIEW_INDICES.put(R.id.tvDescription, 3);
    VIEW_INDICES.put(R.id.visit_health_hub, 4);
  }

  public final FrameLayout rootLayout;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces the value with 2.
   */
  public long pendingFlags = -1L;

  public HealthCareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills a 5-slot array: index 0 is the root, and indices 1 to 4 are the views keyed in
    // VIEW_INDICES.
    final Object[] healthCareIncludedViews = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_INDICES);
    final LinearLayout healthCareRoot = (LinearLayout) healthCareIncludedViews[1];
    final ImageView primaryImage = (ImageView) healthCareIncludedViews[2];
    final FontTextView tvDescription = (FontTextView) healthCareIncludedViews[3];
    final FontTextView visitHealthHub = (FontTextView) healthCareIncludedViews[4];
    // Throws ClassCastException if the layout root is not a FrameLayout.
    final FrameLayout layout = (FrameLayout) healthCareIncludedViews[0];
    this.rootLayout = layout;
    // Clears the tag mapBindings used to locate this view.
    rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first full bind even if setVariable is never called. With visible still null,
    // the root starts out GONE.
    invalidateAll();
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
    // This id must match the one passed to notifyPropertyChanged below; any other id returns false
    // untouched.
    if (14 == variableId) {
      // A non-Boolean value throws ClassCastException before any flag is set. Null is kept and
      // later read as false.
      this.visible = (Boolean) value;
      synchronized(this) {
        // Set under the same lock executeBindings uses to clear it, so a change during a pass
        // starts another pass.
        pendingFlags |= 1L;
      }
      notifyPropertyChanged(14);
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
      // Snapshot and clear together. Later changes set fresh bits for the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityInt = 0;
    boolean isVisible = false;
    // Reacts to bit 1 (variable set) or bit 2 (invalidateAll). With neither set, the view is
    // untouched.
    if ((dirtyFlags & 3L) != 0) {
      // Evaluate the visibility condition
      isVisible = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 3L) != 0) {
        dirtyFlags |= isVisible ? 0x8L : 0x4L;
      }
      // Null or false hides the root with GONE, so it takes no layout space.
      visibilityInt = isVisible ? View.VISIBLE : View.GONE;
    }
    // Update the visibility in the layout
    if ((dirtyFlags & 0x3L) != 0) {
      rootLayout.setVisibility(visibilityInt);
    }
  }

  /**
   * Invalidates all pending bindings and forces a complete rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags, including the initial all-bits value, with the full-rebind bit.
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
