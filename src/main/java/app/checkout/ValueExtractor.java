/*
 * Implements one java.util.Function whose behavior is fixed at construction by an integer
 * selector, so a single class serves as many small mappers over payment tokens, card-entry fields,
 * basket lines, shop search results and filter elements. apply casts its argument to the type its
 * case expects and returns a field, a derived string, a stream or a clone. A wrong argument type
 * surfaces as a ClassCastException, and a null argument fails with NullPointerException in most
 * cases as soon as a method is called on it.
 */
package app.checkout;

import android.view.ViewParent;

import com.nornenix.flagship.android.app.ui.shop.model.BasketNotificationDetails;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.zentero.mobile.connect.checkout.uicomponent.UiComponentContainer;
import com.zentero.mobile.connect.checkout.uicomponent.card.token.CardTokenUiComponentContainer;
import com.zentero.mobile.connect.checkout.uicomponent.util.view.EditTextWrapper;
import com.zentero.mobile.connect.databinding.ZenteroUiComponentContainerFragmentBinding;
import com.zentero.mobile.connect.payment.BrandInfo;
import com.zentero.mobile.connect.payment.BrandsValidation;
import com.zentero.mobile.connect.payment.token.BankAccount;
import com.zentero.mobile.connect.payment.token.Card;
import com.zentero.mobile.connect.payment.token.Token;
import com.zentero.mobile.connect.payment.token.VirtualAccount;

import java.util.List;
import java.util.function.Function;

/** Function whose mapping is selected by {@code kind}. */
public final class ValueExtractor implements Function {
    /**
     * Selects the branch taken by apply; values 0 to 28 have their own cases, and every other
     * value, negatives included, falls to the VirtualAccount clone.
     */
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Since kind is final, each instance applies the same mapping on every call.
        switch (this.kind) {
            case 0:
                // Cases 0, 22 and 26 hand the argument to static helpers of the payment UI library
                // and return whatever those return.
                return CardTokenUiComponentContainer.w0((EditTextWrapper) obj);
            case 1:
                EditTextWrapper editTextWrapper = (EditTextWrapper) obj;
                return editTextWrapper.getInput();
            case 2:
                return ((BasketNotificationDetails.OrderItem) obj).getQuantity();
            case 3:
                // Returns a Stream over the list, which suits a flatMap that flattens nested
                // lists.
                return ((List) obj).stream();
            case 4:
                return ((ShopSearchHits.CategoryItem) obj).getLabel();
            case 5: {
                // Turns a range key such as "<=10" or ">=5" into a max or min filter element.
                FilterElements elements = (FilterElements) obj;
                FilterElements rangeElement = new FilterElements();
                String key = elements.getKey();
                if (key.contains("<")) {
                    // Worked example: key "<=10" contains "<", so both "<" and "=" are stripped,
                    // giving text "10" under key "max"; ">=5" goes to the else branch and yields
                    // text "5" under key "min".
                    rangeElement.setText(key.replaceAll("<", "").replaceAll("=", ""));
                    rangeElement.setKey("max");
                    rangeElement.setLevel(elements.getLevel());
                } else {
                    // Any key without "<" lands here, so a plain "5" also becomes a "min" element
                    // with text "5"; a null key already threw NullPointerException at contains.
                    rangeElement.setText(key.replaceAll(">", "").replaceAll("=", ""));
                    rangeElement.setKey("min");
                    rangeElement.setLevel(elements.getLevel());
                }
                return rangeElement;
            }
            case 6:
                return ((FilterElements) obj).getKey();
            case 7: {
                // Cases 7 to 12 read the item name, part number, manufacturer part number, unit
                // price, discounted unit price and quantity of a basket line; prices and quantity
                // are turned into strings with String.valueOf.
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return basketOrderItem.getItem().getName();
            }
            case 8: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return basketOrderItem.getItem().getPartNumber();
            }
            case 9: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return basketOrderItem.getItem().getManufacturerPartNumber();
            }
            case 10: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return String.valueOf(basketOrderItem.getUnitPrice().getAmount());
            }
            case 11: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return String.valueOf(basketOrderItem.getUnitDiscountedPrice().getAmount());
            }
            case 12: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean checkoutInProgress = CheckoutLandingActivity.isCheckoutInProgress;
                return String.valueOf(basketOrderItem.getQuantity());
            }
            case 13: {
                // Cases 13 to 18 return the same six values as cases 7 to 12 under different case
                // numbers, and read OrderConfirmationActivity.orderResponse where those read the
                // checkout flag.
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return basketOrderItem.getItem().getManufacturerPartNumber();
            }
            case 14: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return String.valueOf(basketOrderItem.getUnitPrice().getAmount());
            }
            case 15: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return String.valueOf(basketOrderItem.getUnitDiscountedPrice().getAmount());
            }
            case 16: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return String.valueOf(basketOrderItem.getQuantity());
            }
            case 17: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return basketOrderItem.getItem().getName();
            }
            case 18: {
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                return basketOrderItem.getItem().getPartNumber();
            }
            case 19:
                // Returns the same string; a null input throws NullPointerException.
                return ((String) obj).toString();
            case 20:
                // Moves one level up the view hierarchy; the result is null at the root.
                return ((ViewParent) obj).getParent();
            case 21:
                // Works for any Token subtype, since getPaymentBrand is called through the Token
                // type.
                return ((Token) obj).getPaymentBrand();
            case 22:
                return UiComponentContainer.k0((ZenteroUiComponentContainerFragmentBinding) obj);
            case 23:
                // The primitive boolean is boxed because apply must return an Object.
                return Boolean.valueOf(((BrandInfo) obj).isCardBrand());
            case 24:
                return ((BrandInfo) obj).getCardBrandInfo();
            case 25:
                return ((BrandInfo) obj).getBrand();
            case 26:
                return BrandsValidation.Filter.b((BrandInfo) obj);
            case 27:
                return ((Card) obj).clone();
            case 28:
                return ((BankAccount) obj).clone();
            default:
                return ((VirtualAccount) obj).clone();
        }
    }
}
