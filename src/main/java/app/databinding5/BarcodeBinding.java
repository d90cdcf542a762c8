/*
 * Binds a layout of three FrameLayout containers that carries no variables, so its only state is
 * one pending flag. invalidateAll raises the flag and requests a rebind, executeBindings lowers it
 * without touching any view, and hasPendingBindings reports it; every read and write of the flag
 * happens under the instance lock.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;

public final class BarcodeBinding extends FrameLayoutsBinding {
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    // Maps the three container ids to slot indices 1, 2 and 3 of the bound view array.
    VIEW_INDICES.put(R.id.barcode_image_container, 1);
    VIEW_INDICES.put(R.id.in_store_advantage_card_linked_container, 2);
    VIEW_INDICES.put(R.id.offer_container_new, 3);
  }

  public long pendingFlags;

  public BarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull FrameLayout barcodeImageContainer,
      @NonNull FrameLayout inStoreTelreZaLinkedContainer,
      @NonNull FrameLayout offerContainerNew) {
    super(bindingComponent, root, barcodeImageContainer, inStoreTelreZaLinkedContainer, offerContainerNew);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // Reports every variable id as handled and discards the value, since executeBindings applies
    // nothing.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so the flag is exactly 1 after any number of invalidations.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
