/*
 * Applies a quantity typed into a basket row's field when the keyboard's Done action fires. It
 * restores the current quantity when the text is empty or unreadable, and raises 0 to 1. For a
 * real change it records an added or removed status, sends tracking events, starts a timer and
 * calls updateBasketItem on the holder. An unchanged quantity only hides the keyboard.
 */
package app.basket3;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.navigation2.AppUtils;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.ItemEnum;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class QuantityEditorListener implements TextView.OnEditorActionListener {
  public final BasketItemHolder host;
  public final int quantity;
  public final BasketOrderItem item;

  public QuantityEditorListener(int quantity, BasketOrderItem item, BasketItemHolder host) {
    this.host = host;
    this.quantity = quantity;
    this.item = item;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean result = false;
    // Only the Done action is handled and consumed; other actions return false so the view's
    // default handling runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // The constructor's quantity value is stored as host.itemIndex, and the item's current
      // quantity as host.quantityValue, before the edit is applied.
      host.itemIndex = quantity;
      BasketOrderItem basketItem = item;
      host.quantityValue = basketItem.getQuantity();

      // Check if the EditText has any text
      if (!host.itemValueEdit.getText().toString().isEmpty()) {
        int newQuantity;
        try {
          // Text such as abc, or digits beyond the int range, throws here. The fallback writes the
          // current quantity back, so the comparison below finds no change and only the keyboard
          // is hidden.
          newQuantity = Integer.parseInt(host.itemValueEdit.getText().toString());
        } catch (NumberFormatException e) {
          // Put back the item's current quantity when the text cannot be read as a quantity
          newQuantity = (int) basketItem.getQuantity();
          host.itemValueEdit.setText(String.valueOf(newQuantity));
        }
        if (newQuantity != basketItem.getQuantity()) {
          // if quantity is 0, add with quantity as 1
          if (newQuantity == 0) {
            // For a current quantity of 3, typing 0 becomes 1, which is below 3 and so takes the
            // removed branch.
            newQuantity = 1;
            host.itemValueEdit.setText(String.valueOf(newQuantity));
          }
          // if old quantity is less than new quantity then items added
          Timer qtyTimer;
          // With a current quantity of 3, typing 5 takes this branch, starts the increase timer
          // and updates the item to 5.
          if (newQuantity > basketItem.getQuantity()) {
            host.statusMessage = "Added to basket";
            CheckoutHelper.sendPageActionEvent(
                host.activity,
                "bootsapp_AddQuantity",
                "NativeBasket");
            CheckoutHelper.trackNativePage(
                host.activity,
                "bootsapp_AddQuantity",
                "NativeBasket");
            qtyTimer = AppUtils.startTimer("Ntv Basket Increasequantity");
            host.itemAction = ItemEnum.ITEM_QUANTITY_ADDED;
            host.actionMessage = host.activity.getString(R.string.str_increase_cart_quantity);
          } else {
            // else items removed
            host.statusMessage = "Removed from basket";
            CheckoutHelper.sendPageActionEvent(
                host.activity,
                "bootsapp_RemoveQuantity",
                "NativeBasket");
            CheckoutHelper.trackNativePage(
                host.activity,
                "bootsapp_RemoveQuantity",
                "NativeBasket");
            qtyTimer = AppUtils.startTimer("Ntv Basket Decreasequantity");
            host.itemAction = ItemEnum.ITEM_QUANTITY_REMOVED;
            host.actionMessage = host.activity.getString(R.string.str_decrease_cart_quantity);
          }
          AppUtils.markTimerInteractive(qtyTimer);
          host.updateBasketItem(basketItem, newQuantity, qtyTimer);
        } else {
          // If quantity is still the same then just hide the keyboard
          InputMethodManager imm =
              (InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(host.itemValueEdit.getApplicationWindowToken(), 0);
        }
      } else {
        // If the quantity field is empty, put back the item's current quantity
        host.itemValueEdit.setText(String.valueOf(basketItem.getQuantity()));
      }
      // Focus is cleared on every Done path, including the empty and unchanged cases.
      host.itemValueEdit.clearFocus();
      result = true;
    }
    return result;
  }
}
