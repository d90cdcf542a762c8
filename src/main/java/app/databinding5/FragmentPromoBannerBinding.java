/*
 * Keeps one dirty bit for a layout with nothing to bind: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it in between, each under the
 * binding's lock.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.custom.HeightWrappingViewPager;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of fragment_promo_banner (PromoCarouselFragment's pager and its dots). The layout binds
 * no expressions, so a pass only clears the dirty state.
 */
public final class FragmentPromoBannerBinding extends PagerFlexBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The four views reached by id, each given its own slot from 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.pager, 3);
    sViewsWithIds.put(R.id.tags_container, 4);
  }

  /**
   * Only the value 1 is ever set: pending rebind; 0 means current.
   */
  public long mDirtyFlags;

  public FragmentPromoBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull ConstraintLayout rootLayout, @NonNull HeightWrappingViewPager pager,
      @NonNull FlexboxLayout tagsContainer, @NonNull View divider) {
    super(bindingComponent, root, rootLayout, pager, tagsContainer, divider);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The pass has nothing to bind, so it only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The flag is set first, so hasPendingBindings answers true until the scheduled pass runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable field is bound, so no change asks for a rebind.
    return false;
  }
}
