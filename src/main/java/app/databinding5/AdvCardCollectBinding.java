/*
 * Binding for the collect card that takes its views ready-made, passes them to AdvCardBinding and
 * binds no data to them. One dirty bit tracks pending work: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class AdvCardCollectBinding extends AdvCardBinding {

  /**
   * Pending-change bits, read and written only under the instance lock. Any non-zero value means a
   * rebind is due.
   */
  public long mDirtyFlags;

  /**
   * Static table from layout view id to slot index, filled once when the class loads. Its indices
   * run from 1 to 8.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.iv_adv_card_angle, 1);
    viewIdMap.put(R.id.adv_card_points, 2);
    viewIdMap.put(R.id.iv_adv_card_collapsible, 3);
    viewIdMap.put(R.id.adv_card_collapsible_view, 4);
    viewIdMap.put(R.id.adv_card_not_linked_description, 5);
    viewIdMap.put(R.id.tv_collect_points_label, 6);
    viewIdMap.put(R.id.join_now_btn, 7);
    viewIdMap.put(R.id.add_my_card_btn, 8);
  }

  public AdvCardCollectBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout,
      AppCompatImageView imageView, FontTextView textView) {
    super(bindingComponent, root, linearLayout, imageView, textView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing is enough, because 1 is the only bit this class uses.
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
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing under the same lock that invalidateAll uses makes hasPendingBindings false
    // afterwards. No view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
