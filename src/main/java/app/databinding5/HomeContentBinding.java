/*
 * Binds a home layout made of a nested scroll view and a content container, with no variables to
 * apply. A single pending flag, raised by invalidateAll and cleared by executeBindings, is the
 * whole binding state and is read and written under the instance lock.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;

public final class HomeContentBinding extends HomeScrollBinding {
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.nested_scroll_view_home, 1);
    VIEW_INDICES.put(R.id.tab_content_container, 2);
    VIEW_INDICES.put(R.id.progress_bar, 3);
  }

  public long pendingFlags;

  public HomeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull NestedScrollView nestedScrollViewHome, @NonNull LinearLayout tabContentContainer) {
    super(bindingComponent, root, nestedScrollViewHome, tabContentContainer);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // Accepts any variable id and reports it handled, discarding the value.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a rebind does here, so hasPendingBindings turns false after the
      // first pass.
      pendingFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
