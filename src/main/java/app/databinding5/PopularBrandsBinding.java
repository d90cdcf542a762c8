/*
 * Binds the popular-brands section, mapping its views itself and showing or hiding the root
 * ConstraintLayout from the nullable visible flag under variable id 26. The public constructor
 * maps six slots. The private one hands slot 3 to ViewVisibilityBinding, keeps slot 0 as
 * rootLayout, tags the root and calls invalidateAll. setVariable sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears both under the lock and sets
 * rootLayout VISIBLE for true and GONE for false or null.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class PopularBrandsBinding extends ViewVisibilityBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a changed visible value and bit 0x2 a full invalidation. It is accessed only
   * under the instance lock.
   */
  public long dirtyFlags;

  /**
   * Slot 0 of the mapped array, the layout's root. executeBindings sets the visibility of this
   * view, not the rootView held by the base.
   */
  public final ConstraintLayout rootLayout;

  static {
    // Slot indices 1 to 5. The constructor casts slots 1 and 2 to FontTextView, slot 3 to View,
    // slot 4 to RecyclerView and slot 5 to FrameLayout, so each id must name a view of that type.
    viewIdMap.put(R.id.fontTextView, 1);
    viewIdMap.put(R.id.view_all_p_brands, 2);
    viewIdMap.put(R.id.view2, 3);
    viewIdMap.put(R.id.popular_brands_RecyclerView, 4);
    viewIdMap.put(R.id.fragment_container, 5);
  }

  public PopularBrandsBinding(DataBindingComponent bindingComponent, View root) {
    // Size 6 covers slot 0 plus indices 1 to 5, so every new id in viewIdMap needs a larger size
    // here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // The layout's views are mapped once and the resulting array is shared.
  private PopularBrandsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (view2) becomes the base class's rootView.
    super(bindingComponent, root, (View) bindings[3]);
    // invalidateAll at the end of this constructor overwrites this value with 2.
    dirtyFlags = -1L;
    // Each cast throws ClassCastException if the layout holds a view of another type, so a
    // mismatched layout fails here during construction.
    final FontTextView fontTextView = (FontTextView) bindings[1];
    final FrameLayout fragmentContainer = (FrameLayout) bindings[5];
    final RecyclerView popularBrandsRecyclerView = (RecyclerView) bindings[4];
    final FontTextView viewAllPBrands = (FontTextView) bindings[2];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag only served mapBindings. setRootTag then attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind. With visible unset, flags are 2, 2 & 3 != 0 and null counts as
    // false, so rootLayout becomes GONE.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 26 is accepted. Any other id returns false and stores nothing.
    if (26 == variableId) {
      // A value that is not a Boolean throws ClassCastException before the dirty bit is set.
      this.visible = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      notifyPropertyChanged(26);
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
      // Copy-and-clear in one locked step keeps a setVariable made during the update from being
      // lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityViewVisible0 = 0;

    // For example, setVariable(26, true) on a clean binding leaves flags at 1, and 1 & 3 != 0, so
    // rootLayout is set to VISIBLE.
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

        this.rootLayout.setVisibility(visibilityViewVisible0);
    }
  }
}
