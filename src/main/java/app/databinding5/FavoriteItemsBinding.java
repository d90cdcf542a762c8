/*
 * Binding for a favorites list layout that takes its progress bar, container, recycler view and
 * title ready-made and passes them to FavoritesListBinding. It binds no data. One dirty bit is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which updates
 * no view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class FavoriteItemsBinding extends FavoritesListBinding {

  /**
   * Pending-change bit, accessed only under the instance lock.
   */
  public long mDirtyFlags;

  /**
   * Table from view id to slot index for this layout, with indices 1 to 4, filled once at class
   * load.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.recycler_view_fav_items, 1);
    viewIdMap.put(R.id.tv_view_all, 2);
    viewIdMap.put(R.id.fav_tile_pb_container, 3);
    viewIdMap.put(R.id.fav_tile_pb, 4);
  }

  /**
   * Views arrive in the order progress bar, container, recycler view, title. This matches the
   * parameter order of FavoritesListBinding, not its field order.
   */
  public FavoriteItemsBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
      RelativeLayout container, RecyclerView recyclerView, FontTextView titleText) {
    super(bindingComponent, root, progressBar, container, recyclerView, titleText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so a change report never causes a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the pending bit, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
