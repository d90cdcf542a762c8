/*
 * Matches an object against the part number of a reference BasketOrderItem, ignoring case,
 * wherever a Predicate is taken.
 */
package app.basket3;

import android.text.TextUtils;

import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

import java.util.function.Predicate;

public final class ItemMatchPredicate implements Predicate {
  public final int mode;
  public final BasketOrderItem reference;

  public ItemMatchPredicate(BasketOrderItem reference, int mode) {
    this.mode = mode;
    this.reference = reference;
  }

  @Override
  public final boolean test(Object o) {
    switch (mode) {
      case 0:
        LocalFavouriteCacheItems item = (LocalFavouriteCacheItems) o;
        // Mode 0 compares a favourites cache entry's own part number with the reference's
        // top-level part number.
        return item.getPartNumber().equalsIgnoreCase(reference.getPartNumber());
      default:
        BasketOrderItem basketItem = (BasketOrderItem) o;
        // Any other mode reads the nested item's part number on both sides and treats an empty one
        // on the tested item as no match.
        return !TextUtils.isEmpty(basketItem.getItem().getPartNumber())
            && basketItem.getItem().getPartNumber().equalsIgnoreCase(reference.getItem().getPartNumber());
    }
  }
}
