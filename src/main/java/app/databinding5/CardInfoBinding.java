/*
 * Binding for a card-info layout that receives its title text and container from the caller and
 * hands them to FontRelativeBinding. It binds no data. invalidateAll sets a single dirty bit and
 * schedules a rebind, hasPendingBindings reports that bit, and executeBindings only clears it.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class CardInfoBinding extends FontRelativeBinding {

  /**
   * Pending-change bit, accessed only under the instance lock. Any non-zero value means a rebind
   * is due.
   */
  public long mDirtyFlags;

  /**
   * Table from view id to slot index for this layout, with indices 1 to 6, built once at class
   * load.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.card_info_view, 1);
    viewIdMap.put(R.id.card_value, 2);
    viewIdMap.put(R.id.card_points, 3);
    viewIdMap.put(R.id.text_last_updated, 4);
    viewIdMap.put(R.id.view_offers_container, 5);
    viewIdMap.put(R.id.adv_card_offers_count, 6);
  }

  public CardInfoBinding(DataBindingComponent bindingComponent, View root, FontTextView titleText,
      RelativeLayout container) {
    super(bindingComponent, root, titleText, container);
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
    // The base observes 0 fields, so this never requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing under the lock ends the pending state that invalidateAll began. No view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
