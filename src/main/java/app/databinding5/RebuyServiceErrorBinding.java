/*
 * Keeps a Boolean visibility variable and applies it to the rebuy layout through a two-bit pending
 * mask. setVariable for id 17 stores the value and sets bit 1, invalidateAll replaces the mask
 * with bit 2, and executeBindings copies and clears the mask under the instance lock before
 * updating the view.
 */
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
 * DataBinding for the rebuy section with a service error view.
 * Controls the visibility of the first layout based on the binding variable.
 */
public final class RebuyServiceErrorBinding extends RebuyLayoutBinding {
  public static final SparseIntArray VIEW_INDICES;
  static {
    VIEW_INDICES = new SparseIntArray();
    // Slot indices start at 2 here, so 0 and 1 are not given to any of these ids.
    VIEW_INDICES.put(R.id.rebuy_service_error, 2);
    VIEW_INDICES.put(R.id.no_favourites_layout, 3);
    VIEW_INDICES.put(R.id.rebuy_divider_top, 4);
    VIEW_INDICES.put(R.id.rebuy_divider_bottom, 5);
    VIEW_INDICES.put(R.id.header, 6);
    VIEW_INDICES.put(R.id.tv_rebuy_header, 7);
    VIEW_INDICES.put(R.id.rebuy_accordin_imgv, 8);
    VIEW_INDICES.put(R.id.rebuy_view, 9);
    VIEW_INDICES.put(R.id.recycler_view_fav_items_container, 10);
    VIEW_INDICES.put(R.id.loader, 11);
  }

  public long pendingFlags;

  public RebuyServiceErrorBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull RelativeLayout rebuyLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull RelativeLayout serviceErrorLayout) {
    super(bindingComponent, root, rebuyLayout, dividerTop, dividerBottom, serviceErrorLayout);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (17 == variableId) {
      // A value that is not a Boolean throws ClassCastException before any flag is set.
      this.visible = (Boolean) value;
      synchronized (this) {
        pendingFlags |= 1L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the mask in one locked step means a setVariable that runs after this
    // point leaves bit 1 set for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Boolean isVisible = visible;
    int visibility = 0;
    // Either bit triggers the update: after invalidateAll the mask is 2, and 2 & 3 = 2, so
    // visibility is applied even if no variable was set.
    if ((dirtyFlags & 3L) != 0) {
      // safeUnbox maps null to false, so an unset variable hides the layout with View.GONE.
      boolean unboxed = ViewDataBinding.safeUnbox(isVisible);
      if ((dirtyFlags & 3L) != 0) {
        dirtyFlags |= unboxed ? 8L : 4L;
      }
      visibility = unboxed ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 3L) != 0) {
      rebuyLayout.setVisibility(visibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
