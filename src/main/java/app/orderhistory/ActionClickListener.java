/*
 * Handles taps on the controls of one order line in the order details list, choosing what to do
 * from an action code fixed when the listener is built. Code 0 looks through the item's messages
 * for a VAT exemption form entry, records analytics and opens that entry's link through the
 * hosting OrderDetailsActivity. Codes 1 to 3 open product details. Any other code records
 * analytics and starts the offers list screen with the item's filtered promotions. Context and
 * adapter are read through the holder, so the holder's context must be an OrderDetailsActivity for
 * codes 0 to 3 and an Activity for the rest.
 */
package app.orderhistory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsOffersListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.Message;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class ActionClickListener implements View.OnClickListener
{
    /**
     * The order line this listener acts on. It is fixed at construction, so each bind creates
     * fresh listeners that capture the current item.
     */
    public final OrderItem item;
    /**
     * Supplies the context used as the hosting activity and, for the offers action, the adapter
     * that carries the order id.
     */
    public final OrderItemViewHolder holder;

    /**
     * Type of action
     * 0 - VAT exempt form, 1 to 3 - product details, otherwise - applied offers
     */
    public final int actionType;

    public ActionClickListener(OrderItemViewHolder holder, OrderItem orderItem, int type)
    {
        actionType = type;
        this.holder = holder;
        item = orderItem;
    }

    @Override
    public void onClick(View v)
    {
        switch(actionType)
        {
            case 0:

                // The cast requires the holder's context to be the order details screen; any other
                // context throws ClassCastException on tap.
                OrderDetailsActivity orderDetailsActivity = (OrderDetailsActivity) holder.context;
                // An item with no messages makes this tap do nothing.
                if(item.messages != null && item.messages.size() > 0)
                {
                    for (Iterator<Message> iterator = item.messages.iterator(); iterator.hasNext();)
                    {
                        Message message = iterator.next();
                        // Matching is case-insensitive, and only the first message with this code
                        // is considered.
                        if(message.messageCode.equalsIgnoreCase("VatExempted form"))
                        {
                            if(!TextUtils.isEmpty(message.messageText))
                            {
                                // Analytics are sent only when the activity has an order id. With
                                // a part number, the product id is attached; without one, the
                                // plain action and page calls are used. Each pair sends the same
                                // event name twice, once with dots and once with the dots replaced
                                // by underscores.
                                if(!TextUtils.isEmpty(orderDetailsActivity.orderId))
                                {
                                    if(!TextUtils.isEmpty(item.partNumber))
                                    {
                                        CheckoutHelper.trackOrderDetails(orderDetailsActivity, "bootsapp.viewVATExemptForm", orderDetailsActivity.orderId, "app_OrderDetails", "productid", item.partNumber);
                                        CheckoutHelper.trackOrderEvent(orderDetailsActivity, "bootsapp.viewVATExemptForm".replace(".", "_"), orderDetailsActivity.orderId, "app_OrderDetails", "productid", item.partNumber);
                                    }
                                    else
                                    {
                                        CheckoutHelper.trackOrderAction(orderDetailsActivity, "bootsapp.viewVATExemptForm", orderDetailsActivity.orderId, "app_OrderDetails");
                                        CheckoutHelper.trackOrderPage(orderDetailsActivity, "bootsapp.viewVATExemptForm".replace(".", "_"), orderDetailsActivity.orderId, "app_OrderDetails");
                                    }
                                }

                                // The message text is the form URL. If it lacks the page source
                                // marker, the marker is appended with an ampersand, so
                                // "…/form?id=7" becomes "…/form?id=7&pageSource=orderDetails".
                                String url = message.messageText;
                                if(!url.contains("pageSource=orderDetails"))
                                {
                                    url = url + "&pageSource=orderDetails";
                                }
                                orderDetailsActivity.openRegistrationPage(orderDetailsActivity, url);
                            }
                            // Ends the search at the first matching message, even when its text
                            // was empty and nothing was opened.
                            break;
                        }
                    }
                }

                break;
                // Codes 1, 2 and 3 are wired to the title, image and arrow in
                // OrderItemViewHolder.bind, and all three open the same product details.
                case 1:
                    ((OrderDetailsActivity)holder.context).openProductDetails(item);
                    break;
            case 2:
                ((OrderDetailsActivity)holder.context).openProductDetails(item);
                break;
            case 3:
                ((OrderDetailsActivity)holder.context).openProductDetails(item);
                break;
            default:

                // Here the order id comes from the adapter rather than the activity; the analytics
                // pairing matches the VAT form branch.
                if (!TextUtils.isEmpty(holder.adapter.orderId))
                {
                    if(!TextUtils.isEmpty(item.partNumber))
                    {
                        CheckoutHelper.trackOrderDetails((Activity) holder.context, "bootsapp.viewAppliedOffers", holder.adapter.orderId, "app_OrderDetails", "productid", item.partNumber);
                        CheckoutHelper.trackOrderEvent((Activity) holder.context, "bootsapp.viewAppliedOffers".replace(".", "_"), holder.adapter.orderId, "app_OrderDetails", "productid", item.partNumber);
                    }
                    else
                    {
                        CheckoutHelper.trackOrderAction((Activity) holder.context, "bootsapp.viewAppliedOffers", holder.adapter.orderId, "app_OrderDetails");
                        CheckoutHelper.trackOrderPage((Activity) holder.context, "bootsapp.viewAppliedOffers".replace(".", "_"), holder.adapter.orderId, "app_OrderDetails");
                    }
                }

                // Uses the same filter that decides whether the applied-offer link is shown, so
                // the list screen receives exactly the offers the row counted.
                ArrayList filteredOffers = OrderItemViewHolder.filterPromotions(item.orderItemLevelAppliedPromotions, item.isVatExempt);

                Intent offerList = new Intent(holder.context, OrderDetailsOffersListActivity.class);
                // The order id is always sent, and the product id only when it is non-empty. The
                // list goes through putExtra's Serializable overload, so its elements must be
                // serializable.
                offerList.putExtra("orderId", holder.adapter.orderId);
                if(!TextUtils.isEmpty(item.partNumber))
                {
                    offerList.putExtra("productId", item.partNumber);
                }
                offerList.putExtra("isPremiumTemplateBrand", ShopUtils.isPremiumBrand(item.brandName));
                offerList.putExtra("native_order_offer_list", filteredOffers);
                holder.context.startActivity(offerList);
                break;
        }

    }
}
