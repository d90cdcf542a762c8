/*
 * Binds a layout whose FrameLayout container includes a not-linked advantage card layout, and
 * forwards lifecycle, invalidation, pending checks and execution to that nested binding. The
 * public constructor maps the views once and hands the array to the private one, which clears view
 * tags, registers the child with setContainedBinding and ends with invalidateAll.
 */
package app.databinding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nornenix.flagship.android.R;

public final class TelreZaBinding extends FrameBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    // Declares that the view at index 1 includes fragment_advantage_card_not_linked, whose binding
    // fills slot 2 of the three-slot array.
    INCLUDES.setIncludes(1, new String[] {"fragment_advantage_card_not_linked"}, new int[] {2}, new int[] {R.layout.fragment_advantage_card_not_linked});
  }

  public long pendingFlags = -1L;

  public TelreZaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Mapping inside the this() call builds the array before super runs, since super needs the
    // container taken from slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
  }

  // Receives the views mapped once by the public constructor.
  private TelreZaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] telreZaIncludedViews) {
    super(bindingComponent, root, (FrameLayout) telreZaIncludedViews[1]);
    this.container.setTag(null);

    final LinearLayout innerRoot = (LinearLayout) telreZaIncludedViews[0];
    innerRoot.setTag(null);

    this.notLinkedFragment = (AdvCardBinding) telreZaIncludedViews[2];
    setContainedBinding(this.notLinkedFragment);

    setRootTag(root);
    // Replaces the initial -1 with 1 and invalidates the child, so both start with pending work.
    invalidateAll();
  }

  public final AdvCardBinding notLinkedFragment;

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.notLinkedFragment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      pendingFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(this.notLinkedFragment);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 0x1L;
    }
    // The child is invalidated before the rebind request, so its own flags are already raised when
    // this binding's pass calls executeBindingsOn on it.
    this.notLinkedFragment.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Pending work in the included card also counts, so a rebind is reported while only the child
    // has changes.
    if (this.notLinkedFragment.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
