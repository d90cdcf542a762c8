/*
 * Binds a promo card and shows or hides its FrameLayout from the nullable visible flag, stored
 * under variable id 15. setVariable records the value, sets dirty bit 0x1 and schedules a rebind,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit was set, it makes the frame VISIBLE for true and GONE for false or null. The frame
 * comes ready-made through the constructor.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

public final class PromoCardBinding extends FrameVisibilityBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a new visible value and bit 0x2 a full invalidation. It is guarded by the
   * instance lock.
   */
  public long dirtyFlags;

  static {
    // Table from view id to slot index, with indices 1 to 8, built once at class load.
    viewIdMap.put(R.id.tv_new, 1);
    viewIdMap.put(R.id.primaryImage, 2);
    viewIdMap.put(R.id.placeHolderText, 3);
    viewIdMap.put(R.id.secondaryImage, 4);
    viewIdMap.put(R.id.tvDescription, 5);
    viewIdMap.put(R.id.layout_learn_more, 6);
    viewIdMap.put(R.id.tv_learn_more, 7);
    viewIdMap.put(R.id.cta, 8);
  }

  /**
   * No dirty bit is set on construction, so the frame keeps its inflated visibility until
   * setVariable or invalidateAll runs.
   */
  public PromoCardBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout frameLayout) {
    super(bindingComponent, root, frameLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which still passes the 0x3 test, so the next pass
        // reapplies the visibility.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 15 is accepted. Other ids return false and leave state untouched.
    if (15 == variableId) {
      // A non-Boolean value throws ClassCastException before the dirty bit is set.
      this.visible = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen in one locked step, so a setVariable arriving mid-update schedules
      // its own pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityViewVisible0 = 0;

    // For example, setVariable(15, true) on a clean binding gives 1, and 1 & 3 != 0, so the frame
    // becomes VISIBLE. A later invalidateAll with visible still true reapplies VISIBLE.
    if ((dirtyFlags & 0x3l) != 0) {
          // a null flag counts as false
          boolean visibleBoolean = ViewDataBinding.safeUnbox(visible);
          if((dirtyFlags & 0x3l) != 0) {
            if(visibleBoolean) {
                dirtyFlags |= 0x8l;
            }
            else {
                dirtyFlags |= 0x4l;
            }
          }

            visibilityViewVisible0 = ((visibleBoolean) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3l) != 0) {

        this.frameLayout.setVisibility(visibilityViewVisible0);
    }
  }
}
