/*
 * Binds a card mask layout whose root RelativeLayout is shown or hidden by the nullable visible
 * flag. The public constructor maps the layout's views into a four-slot array and hands it to the
 * private one. That constructor fills the FrameRelativeBinding fields, tags the root and calls
 * invalidateAll. setVariable stores visible and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock, then sets the root to VISIBLE for
 * true and GONE for false or null.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

public final class AdvCardMaskBinding extends FrameRelativeBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a changed visible value and bit 0x2 a full invalidation. Both are read and
   * cleared under the instance lock.
   */
  public long dirtyFlags;

  public final RelativeLayout rootLayout;

  /** The banner shown while the card's data is from an earlier load. */
  public final TextView cacheInfoBanner;

  static {
    // The constructor casts slot 1 to FrameLayout, slot 2 to RelativeLayout and slot 3 to
    // TextView, so these ids must name views of those types or construction throws
    // ClassCastException.
    viewIdMap.put(R.id.adv_card_container, 1);
    viewIdMap.put(R.id.mask_view, 2);
    viewIdMap.put(R.id.cache_info_banner, 3);
  }

  public AdvCardMaskBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root and slots 1 to 3 come from viewIdMap. The size 4 must grow with every id
    // added to the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // The layout's views are mapped once and the resulting array is shared.
  private AdvCardMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1], (RelativeLayout) bindings[2]);
    // invalidateAll below overwrites this value, so after construction the flags hold 2.
    dirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.cacheInfoBanner = (TextView) bindings[3];
    // The root's layout tag was only needed by mapBindings to place it in slot 0. setRootTag then
    // stores this binding on the root view, so the binding can be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind. If visible is never set, executeBindings sees 2 & 3 != 0, reads
    // null as false and sets the root to GONE.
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
    // Only variable id 3 is accepted. Any other id changes no state and returns false.
    if (3 == variableId) {
      // A value that is not a Boolean throws ClassCastException here, before any flag changes.
      this.visible = (Boolean) variable;
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      // Observers of property 3 are told first. requestRebind only schedules the rebind and does
      // not run executeBindings here.
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the base passes 0, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits in one locked step keeps a setVariable that arrives during
      // the update from being lost. It sets fresh bits and schedules its own rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.visible;
    int visibilityViewVisible0 = 0;

    // 0x3 covers both the visible bit and the invalidate bit. For example, setVariable(3, false)
    // right after construction gives 2 | 1 = 3, so the root becomes GONE. With no bit set, the
    // view is left as it is.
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
