package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

/**
 * DataBinding implementation for the rebuy favourites section.
 * Controls the visibility of the first layout based on the binding variable.
 */
public final class RebuyFavouritesBinding extends TripleViewBinding {
  /**
   * Each layout view id is keyed to its slot index (1 to 9) in the mapped view array. Indices must
   * stay unique.
   */
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.no_favourites_layout, 1);
    VIEW_INDICES.put(R.id.rebuy_divider_top, 2);
    VIEW_INDICES.put(R.id.rebuy_divider_bottom, 3);
    VIEW_INDICES.put(R.id.tv_your_favourites_header, 4);
    VIEW_INDICES.put(R.id.rebuy_accordin_imgv, 5);
    VIEW_INDICES.put(R.id.tv_view_all, 6);
    VIEW_INDICES.put(R.id.rebuy_view, 7);
    VIEW_INDICES.put(R.id.recycler_view_fav_items_container, 8);
    VIEW_INDICES.put(R.id.loader, 9);
  }

  /**
   * Dirty bits. 1 means the visibility variable changed; 2 means invalidateAll asked for a full
   * rebind. Any nonzero value counts as pending.
   */
  public long pendingFlags;

  public RebuyFavouritesBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RelativeLayout noFavouritesLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    super(bindingComponent, root,noFavouritesLayout,dividerTop,dividerBottom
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
    // Only this variable id is accepted. Any other id leaves every field untouched and returns
    // false.
    if (12 == variableId) {
      // A non-Boolean value throws ClassCastException here, before any flag is set. Null is
      // accepted and later treated as false.
      this.visible = (Boolean) value;
      synchronized(this) {
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made mid-pass starts another pass instead of being lost.
        pendingFlags |= 1L;
      }
      notifyPropertyChanged(12);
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
      // Snapshot and clear in one locked step. Bits set after this point belong to the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityInt = 0;
    boolean isVisible = false;
    // Acts on bit 1 or bit 2. With neither set, the layout's visibility is left as it is.
    if ((dirtyFlags & 3L) != 0) {
      // Evaluate the visibility condition
      isVisible = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 3L) != 0) {
        dirtyFlags |= isVisible ? 0x8L : 0x4L;
      }
      // Null or false gives GONE, so the layout takes no space; it never becomes INVISIBLE.
      visibilityInt = isVisible ? View.VISIBLE : View.GONE;
    }
    // Update the visibility in the layout
    if ((dirtyFlags & 0x3L) != 0) {
      relativeLayout.setVisibility(visibilityInt);
    }
  }

  /**
   * Invalidates all pending bindings and forces a complete rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This replaces rather than ORs the flags. Bit 2 alone still passes the 3 mask in
      // executeBindings.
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
