/*
 * Binds a promotion card layout whose views are handed in by the caller and passed unchanged to
 * its superclass; no variables are applied. invalidateAll raises one pending flag and requests a
 * rebind, executeBindings lowers it, and hasPendingBindings reports it, each under the instance
 * lock.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nornenix.flagship.android.R;
import com.google.android.material.card.MaterialCardView;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

public final class PromotionCardBinding extends HomeScreenKt {
  public static final SparseIntArray VIEW_INDICES;

  static {
    VIEW_INDICES = new SparseIntArray();
    // Maps the five inner view ids to slot indices 1 through 5.
    VIEW_INDICES.put(R.id.imageView2, 1);
    VIEW_INDICES.put(R.id.line_View, 2);
    VIEW_INDICES.put(R.id.tvPromotionTile, 3);
    VIEW_INDICES.put(R.id.tvSubTitle, 4);
    VIEW_INDICES.put(R.id.promotionCTA, 5);
  }

  public long pendingFlags;

  public PromotionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull MaterialCardView promotionCta, @NonNull ImageView imageView2, @NonNull View lineView,
      @NonNull FontButton promotionCTa, @NonNull FontTextView tvPromotionTile,
      @NonNull FontTextView tvSubTitle) {
    // promotionCta is the MaterialCardView and promotionCTa the FontButton; their names differ
    // only in case, so keep the card before the button as the superclass expects.
    super(bindingComponent, root, promotionCta, imageView2, lineView, promotionCTa, tvPromotionTile, tvSubTitle);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object value) {
    // Any variable id is accepted and its value discarded.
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
