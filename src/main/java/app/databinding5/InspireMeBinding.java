/*
 * Binds the inspire-me section and shows or hides its ConstraintLayout from the nullable visible
 * flag, stored under variable id 19. setVariable records the value, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock. When either bit is set, it makes the layout VISIBLE for true and GONE for false
 * or null. The views arrive ready-made through the constructor, so nothing here maps the layout.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

public final class InspireMeBinding extends ConstraintVisibilityBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a new visible value and bit 0x2 a full invalidation. It is accessed only under
   * the instance lock.
   */
  public long dirtyFlags;

  static {
    // Table from view id to slot index, with indices 1 to 7, built once at class load.
    viewIdMap.put(R.id.view2, 1);
    viewIdMap.put(R.id.ivInspireMe, 2);
    viewIdMap.put(R.id.fontTextView, 3);
    viewIdMap.put(R.id.view_all_inspire_me, 4);
    viewIdMap.put(R.id.inspire_me_RecyclerView, 5);
    viewIdMap.put(R.id.fragment_container, 6);
    viewIdMap.put(R.id.fontTextViewVaccination, 7);
  }

  /**
   * The constructor sets no dirty bit, so hasPendingBindings stays false and the layout keeps its
   * inflated visibility until setVariable or invalidateAll runs.
   */
  public InspireMeBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout,
      View bannerView) {
    super(bindingComponent, root, constraintLayout, bannerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll replaces any pending bits with 0x2. executeBindings treats that value the
        // same way as 0x1, because it tests the mask 0x3.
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
    // Only variable id 19 is accepted. Other ids change nothing and return false.
    if (19 == variableId) {
      // A non-Boolean value throws ClassCastException before any flag is set.
      this.visible = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      notifyPropertyChanged(19);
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
      // Taking and clearing the bits in one locked step lets a concurrent setVariable set fresh
      // bits for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityViewVisible0 = 0;

    // For example, after invalidateAll the local copy is 2, and 2 & 3 = 2. With visible still
    // null, the layout is set to GONE.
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
