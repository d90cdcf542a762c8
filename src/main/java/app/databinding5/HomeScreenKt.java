package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of the promotion card (fragment_mypromo): the root card, its image, divider, call to
 * action, title and subtitle.
 */
public abstract class HomeScreenKt extends ViewDataBinding {
  public final MaterialCardView promoRootLayout;

  /** The same root card, under the name the binder mapper clears its tag through. */
  public final MaterialCardView rootCard;

  public final ImageView imageView;

  public final View lineView;

  public final FontButton promotionCTA;

  public final FontTextView tvPromotionTile;

  public final FontTextView tvPromotionText;

  public HomeScreenKt(DataBindingComponent bindingComponent, View root, MaterialCardView promoRootLayout,
      ImageView imageView, View lineView, FontButton promotionCTA, FontTextView tvPromotionTile,
      FontTextView tvPromotionText) {
    super((Object) bindingComponent, root, 0);
    this.promoRootLayout = promoRootLayout;
    this.rootCard = promoRootLayout;
    this.imageView = imageView;
    this.lineView = lineView;
    this.promotionCTA = promotionCTA;
    this.tvPromotionTile = tvPromotionTile;
    this.tvPromotionText = tvPromotionText;
  }
}
