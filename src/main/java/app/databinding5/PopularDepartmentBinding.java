/*
 * Binds the popular-department section, showing or hiding its ConstraintLayout from the nullable
 * visible flag under variable id 27. setVariable stores the value, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and applies VISIBLE for true or GONE for false and null. The layout arrives
 * ready-made through the constructor.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

public final class PopularDepartmentBinding extends SingleConstraintBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 means visible changed and bit 0x2 means a full invalidation. It is touched only under
   * the instance lock.
   */
  public long dirtyFlags;

  static {
    // Table from view id to slot index, with indices 1 to 4, filled once at class load.
    viewIdMap.put(R.id.fontTextView, 1);
    viewIdMap.put(R.id.view_all_p_department, 2);
    viewIdMap.put(R.id.popular_department_RecyclerView, 3);
    viewIdMap.put(R.id.progressBar_list, 4);
  }

  /**
   * No dirty bit is set here, so nothing is applied until setVariable or invalidateAll is called.
   */
  public PopularDepartmentBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout constraintLayout) {
    super(bindingComponent, root, constraintLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 replaces any pending 0x1, and both still pass the 0x3 test in
        // executeBindings.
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
    // Only variable id 27 is accepted. Other ids return false with no state change.
    if (27 == variableId) {
      // A non-Boolean value throws ClassCastException before the dirty bit changes.
      this.visible = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      notifyPropertyChanged(27);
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
      // Reading and clearing the bits together under the lock keeps a concurrent setVariable's bit
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityViewVisible0 = 0;

    // For example, setVariable(27, null) gives flags 1, and 1 & 3 != 0. safeUnbox reads null as
    // false, so the layout is set to GONE.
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

        this.constraintLayout.setVisibility(visibilityViewVisible0);
    }
  }
}
