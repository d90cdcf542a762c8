package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.offers.databinding.ContainerBindingBase;

import com.nornenix.flagship.android.R;

/**
 * DataBinding implementation for the favourites section.
 * Accepts the visibility variable but binds nothing.
 */
public final class FavouritesBinding extends ContainerBindingBase {
  /**
   * Each view id is keyed to its slot index (1 to 6). Nothing in this class reads the map.
   */
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.no_favourites_layout, 1);
    VIEW_INDICES.put(R.id.tv_your_favourites_header, 2);
    VIEW_INDICES.put(R.id.rebuy_accordin_imgv, 3);
    VIEW_INDICES.put(R.id.recycler_view_fav_items, 4);
    VIEW_INDICES.put(R.id.tv_view_all, 5);
    VIEW_INDICES.put(R.id.loader, 6);
  }

  /**
   * Any nonzero value counts as pending. executeBindings only clears it and reads no bits.
   */
  public long pendingFlags;

  public FavouritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull RelativeLayout noFavouritesLayout) {
    super(bindingComponent, root,noFavouritesLayout
    );
  }


  /**
   * Accepts the visibility variable without using it.
   *
   * @param variableId The ID of the binding variable.
   * @param value The new value of the binding variable.
   * @return A boolean indicating whether the binding variable was handled.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    // The id is reported as handled. The cast still throws ClassCastException for a non-Boolean
    // value, but the value is never stored and no rebind is requested.
    if (12 == variableId) {
      // The value is not used by this layout.
      Boolean visible = (Boolean) value;
    } else {
      // Any other id returns false without side effects.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Executes pending binding operations.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound here; a pass only clears the dirty state, which makes hasPendingBindings
      // false.
      pendingFlags = 0;
    }
  }

  /**
   * Invalidates all pending bindings and forces a complete rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 marks a full rebind. Since executeBindings ignores the bits, only the nonzero value
      // matters.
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
