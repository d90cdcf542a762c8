/*
 * Boolean checks over checkout and shop objects: basket items, delivery dates and options, payment
 * methods, warnings, brand list entries, order items, promotions, orders and packages. test casts
 * its argument to the class that the selected case expects, so any other class throws
 * ClassCastException. String fields are dereferenced without null checks. Cases 12 and 13 and
 * cases 20 and 21 are exact negations of each other, and case 28 is true only where 26 and 27 both
 * fail, so filtering one list with each case of a group splits it into disjoint parts.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.SideSelector;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.Hit;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;
import com.nornenix.flagship.android.app.ui.shop.model.PackageModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ItemLevelAppliedPromotionModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryOption;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectPaymentActivity;
import com.nsoftware.ipworks3ds.sdk.Warning;
import com.zentero.mobile.connect.payment.BrandInfo;
import com.zentero.mobile.connect.payment.token.Token;
import com.zentero.mobile.connect.provider.model.response.BrandValidation;
import com.zentero.mobile.connect.provider.model.response.CheckoutInfoResponse;
import com.zentero.mobile.connect.provider.parser.AbstractResponseParser;
import com.zentero.mobile.connect.provider.parser.CheckoutInfoResponseParser;

import cz.msebera.android.httpclient.util.TextUtils;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.function.Predicate;

import app.orderhistory.OrderItemEntry;

// Shared predicate; the type passed to the constructor selects which check runs.
public final class ShopItemFilter implements Predicate {
    /**
     * Fixed once the object is built; the values 0 to 28 pick a case, and any other value,
     * including a negative one, takes the default branch.
     */
    public final int type;

    public ShopItemFilter(int i) {
        this.type = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Result holder for cases 12 and 20, which start at false and set it true on a match.
        boolean z2 = false;
        switch (this.type) {
            case 0:
                // True when a hit's title is empty, so this case selects hits without a title.
                return TextUtils.isEmpty(((Hit) obj).getTitle());
            case 1:
                BasketOrderItem basketOrderItem = (BasketOrderItem) obj;
                Boolean bool = CheckoutLandingActivity.isCheckoutInProgress;
                // Cases 1 and 4 keep items with a unit price that is present and above zero, so
                // 1.50 passes while 0.00, a negative amount or no price gives false.
                if (basketOrderItem.getUnitPrice() == null || basketOrderItem.getUnitPrice().getAmount() <= 0.0d) {
                    return false;
                }
                return true;
            case 2:
                BasketOrderItem basketOrderItem2 = (BasketOrderItem) obj;
                Boolean bool2 = CheckoutLandingActivity.isCheckoutInProgress;
                // Cases 2 and 5 apply the same rule to the discounted unit price.
                if (basketOrderItem2.getUnitDiscountedPrice() == null || basketOrderItem2.getUnitDiscountedPrice().getAmount() <= 0.0d) {
                    return false;
                }
                return true;
            case 3:
                // Cases 3 and 6 return the element's own selected flag unchanged.
                return ((DeliveryDate) obj).getSelectedDate();
            case 4:
                BasketOrderItem basketOrderItem3 = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse = OrderConfirmationActivity.orderResponse;
                if (basketOrderItem3.getUnitPrice() == null || basketOrderItem3.getUnitPrice().getAmount() <= 0.0d) {
                    return false;
                }
                return true;
            case 5:
                BasketOrderItem basketOrderItem4 = (BasketOrderItem) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse2 = OrderConfirmationActivity.orderResponse;
                if (basketOrderItem4.getUnitDiscountedPrice() == null || basketOrderItem4.getUnitDiscountedPrice().getAmount() <= 0.0d) {
                    return false;
                }
                return true;
            case 6:
                return ((DeliveryOption) obj).getIsSelected();
            case 7:
                AvailablePaymentMethod availablePaymentMethod = (AvailablePaymentMethod) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse3 = SelectPaymentActivity.sharedCheckoutResponse;
                // Cases 7, 8 and 9 run the same test: the method name equals this fixed text,
                // ignoring case.
                return availablePaymentMethod.getName().equalsIgnoreCase("adcard");
            case 8:
                AvailablePaymentMethod availablePaymentMethod2 = (AvailablePaymentMethod) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse4 = SelectPaymentActivity.sharedCheckoutResponse;
                return availablePaymentMethod2.getName().equalsIgnoreCase("adcard");
            case 9:
                AvailablePaymentMethod availablePaymentMethod3 = (AvailablePaymentMethod) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse5 = SelectPaymentActivity.sharedCheckoutResponse;
                return availablePaymentMethod3.getName().equalsIgnoreCase("adcard");
            case 10:
                AvailablePaymentMethod availablePaymentMethod4 = (AvailablePaymentMethod) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse6 = SelectPaymentActivity.sharedCheckoutResponse;
                // Unlike the cases above, contains is case-sensitive and matches anywhere in the
                // name, so a capitalised name does not match.
                return availablePaymentMethod4.getName().contains("klarna");
            case 11:
                Warning warning = (Warning) obj;
                CheckoutInitialiseResponse checkoutInitialiseResponse7 = SelectPaymentActivity.sharedCheckoutResponse;
                // True when the string form of c is HIGH and a is SW01, or when a is SW02, SW03 or
                // SW04 with any c, all compared ignoring case. Example: a = "sw03" gives true,
                // while a = "SW01" with c not HIGH gives false.
                if (!"HIGH".equalsIgnoreCase(warning.c.toString()) || !"SW01".equalsIgnoreCase(warning.a)) {
                    if (!("SW02".equalsIgnoreCase(warning.a) || "SW03".equalsIgnoreCase(warning.a))) {
                        if (!"SW04".equalsIgnoreCase(warning.a)) {
                            return false;
                        }
                    }
                }
                return true;
            case 12:
                BasketOrderItem basketOrderItem5 = (BasketOrderItem) obj;
                // Only the first message is checked, so messages [OTHER, ITEM_DROPSHIP] give false
                // here, and null or empty messages also give false.
                if (basketOrderItem5.getMessages() != null && !basketOrderItem5.getMessages().isEmpty() && basketOrderItem5.getMessages().get(0).getMessageCode().contains("ITEM_DROPSHIP")) {
                    z2 = true;
                }
                return z2;
            case 13:
                BasketOrderItem basketOrderItem6 = (BasketOrderItem) obj;
                // Exact negation of case 12, so null or empty messages give true here.
                if (basketOrderItem6.getMessages() == null || basketOrderItem6.getMessages().isEmpty() || !basketOrderItem6.getMessages().get(0).getMessageCode().contains("ITEM_DROPSHIP")) {
                    return true;
                }
                return false;
            case 14:
                BrandInfo brandInfo = (BrandInfo) obj;
                // Cases 14, 16 and 18 test only that the element is not null.
                return Objects.nonNull(brandInfo);
            case 15:
                // Cases 15 and 17 pass the array unchanged to static parser methods and return
                // their result.
                return AbstractResponseParser.l((Type[]) obj);
            case 16:
                BrandValidation brandValidation = (BrandValidation) obj;
                return Objects.nonNull(brandValidation);
            case 17:
                CheckoutInfoResponse.Config.Registration[] registrationArr = (CheckoutInfoResponse.Config.Registration[]) obj;
                return CheckoutInfoResponseParser.u(registrationArr);
            case 18:
                Token token = (Token) obj;
                return Objects.nonNull(token);
            case 19:
                char[] cArr = SideSelector.LETTERS;
                // True for the brand list entry whose section text is "#", compared ignoring case.
                return ((BrandListResponse.ListView) obj).sectionText.equalsIgnoreCase("#");
            case 20:
                OrderItemEntry orderItemEntry = (OrderItemEntry) obj;
                int i = OrderDetailsActivity.NO_FLAGS;
                // Matches either of two fixed labels, ignoring case; case 21 is the exact
                // negation.
                if (orderItemEntry.label.equalsIgnoreCase("boots") || orderItemEntry.label.equalsIgnoreCase("knapp")) {
                    z2 = true;
                }
                return z2;
            case 21:
                OrderItemEntry orderItemEntry2 = (OrderItemEntry) obj;
                int i2 = OrderDetailsActivity.NO_FLAGS;
                return !orderItemEntry2.label.equalsIgnoreCase("boots") && !orderItemEntry2.label.equalsIgnoreCase("knapp");
            case 22:
                OrderItem orderItem = (OrderItem) obj;
                int i3 = OrderDetailsActivity.NO_FLAGS;
                // True only when none of the three flags is set, so any one flag excludes the
                // item.
                return (orderItem.isPMED || orderItem.isVatExempt || orderItem.isFreeGift) ? false : true;
            case 23:
                ItemLevelAppliedPromotionModel itemLevelAppliedPromotionModel = (ItemLevelAppliedPromotionModel) obj;
                int i4 = OrderDetailsActivity.NO_FLAGS;
                // Matches one fixed promotion code, ignoring case; case 24 keeps every code except
                // a different fixed one.
                return itemLevelAppliedPromotionModel.code.equalsIgnoreCase("Boots VAT Adjustment");
            case 24:
                ItemLevelAppliedPromotionModel itemLevelAppliedPromotionModel2 = (ItemLevelAppliedPromotionModel) obj;
                int i5 = OrderDetailsActivity.NO_FLAGS;
                // true ^ b is the same as !b.
                return true ^ itemLevelAppliedPromotionModel2.code.equalsIgnoreCase("Boots Staff Discount Promotion");
            case 25:
                OrderModel orderModel = (OrderModel) obj;
                boolean z3 = OrderHistoryActivity.isOffline;
                // A placed date that is null, empty or only whitespace gives false.
                if (orderModel.getPlacedDate() == null || android.text.TextUtils.isEmpty(orderModel.getPlacedDate().trim())) {
                    return false;
                }
                return true;
            case 26:
                // Cases 26 and 27 each match one subType, and case 28 is true only when neither
                // does, so the three cases split promotions with no overlap.
                return ((ItemLevelAppliedPromotionModel) obj).subType.equalsIgnoreCase("TelreZa");
            case 27:
                return ((ItemLevelAppliedPromotionModel) obj).subType.equalsIgnoreCase("ExpressOffer");
            case 28:
                ItemLevelAppliedPromotionModel itemLevelAppliedPromotionModel3 = (ItemLevelAppliedPromotionModel) obj;
                return !itemLevelAppliedPromotionModel3.subType.equalsIgnoreCase("TelreZa") && !itemLevelAppliedPromotionModel3.subType.equalsIgnoreCase("ExpressOffer");
            default:
                // A null or empty estimated delivery date gives false.
                return !android.text.TextUtils.isEmpty(((PackageModel) obj).getEstimatedDeliveryDate());
        }
    }
}
