/*
 * Forwards a tap on a variant row to the adapter's clickListener, passing the row position as a
 * string and null for the other two arguments.
 */
package app.basket.adapter;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;

import java.util.ArrayList;

public final class VariantClickListener implements View.OnClickListener {
  public final VariantAdapter adapter;
  public final int position;

  public VariantClickListener(VariantAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    VariantAdapter adapter = this.adapter;
    ArrayList arrayList = adapter.items;
    int intValue = this.position;
    // Taps are reported unless the item is inventory-available with a count of zero or less, the
    // out-of-stock case the adapter greys out.
    if (arrayList == null
        || arrayList.get(intValue) == null
        || ((BasketVariantDropdownItem) adapter.items.get(intValue)).getItemInventoryCount() > 0
        || !((BasketVariantDropdownItem) adapter.items.get(intValue)).isInventoryAvailable()) {
      String string = String.valueOf(intValue);
      adapter.clickListener.onCardAction(string, null, null);
    }
  }
}
