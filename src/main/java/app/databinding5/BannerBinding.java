package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

/**
 * DataBinding implementation for the banner layout.
 * Controls the visibility of the root layout based on the binding variable.
 */
public final class BannerBinding extends ConstraintStateBinding {
  /**
   * Each view id is keyed to its slot index (1 to 4). Nothing in this class reads the map.
   */
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.imageViewBanner, 1);
    VIEW_INDICES.put(R.id.textViewTitle, 2);
    VIEW_INDICES.put(R.id.textViewDescription, 3);
    VIEW_INDICES.put(R.id.btn_book_now, 4);
  }

  /**
   * Bit 1 means the visibility variable changed; bit 2 means a full rebind. Nonzero means pending.
   */
  public long pendingFlags;

  /**
   * partialDescriptionBanner becomes the base's root field, the view whose visibility is bound.
   */
  public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ConstraintLayout partialDescriptionBanner) {
    super(bindingComponent, root,partialDescriptionBanner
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
    // This id must match the one passed to notifyPropertyChanged; any other id returns false.
    if (33 == variableId) {
      // A non-Boolean value throws ClassCastException before any flag changes. Null later reads as
      // false.
      this.visible = (Boolean) value;
      synchronized(this) {
        // Same lock as executeBindings, so a change during a pass schedules another one.
        pendingFlags |= 1L;
      }
      notifyPropertyChanged(33);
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
      // Snapshot and clear together; later changes wait for the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityInt = 0;
    boolean isVisible = false;
    // Acts on bit 1 or bit 2; otherwise root visibility is left alone.
    if ((dirtyFlags & 3L) != 0) {
      // Evaluate the visibility condition
      isVisible = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 3L) != 0) {
        dirtyFlags |= isVisible ? 0x8L : 0x4L;
      }
      // Null or false gives GONE, so the banner takes no space.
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
      // Replaces the flags with the full-rebind bit, which passes the 3 mask.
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
