/*
 * One click listener serves several list rows and picks its action from the mode code fixed at
 * construction: 0 reveals the delivery instruction editor, 1 opens a brand, 2 opens a parcel
 * tracking link, and any other value opens an order. target and payload are cast to different
 * types in each mode, so the objects passed in must match the mode or the click throws
 * ClassCastException. Parcel and order clicks send two analytics calls before they navigate, and
 * only when an order number or id is present.
 */
package app.checkout.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ExtParcelInformation;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.holding.GarteRenLookup;
import app.orderhistory.OrderViewHolder;
import app.orderhistory.ParcelAdapter;
import app.orderhistory.ParcelViewHolder;
import app.shared.util.AppUtils;
import ui.shop.atoz.BrandAdapter;

public final class OrderActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public OrderActionListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The brand constructor ignores its mode argument and always uses mode 1.
     */
    public OrderActionListener(BrandAdapter target, int mode, BrandListResponse.ListView payload) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DeliveryOptionAdapter adapter = (DeliveryOptionAdapter)target;
                DeliveryNoteViewHolder holder = (DeliveryNoteViewHolder)payload;
                holder.deliveryInstructionNote.setVisibility(View.GONE);
                holder.deliveryInstructionView.setVisibility(View.VISIBLE);
                // The flag is recorded on the adapter, then notifyDataSetChanged rebinds every
                // row.
                adapter.instructionLinkShown = true;
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                BrandAdapter adapter = (BrandAdapter)target;
                BrandListResponse.ListView brand = (BrandListResponse.ListView)payload;
                adapter.clickListener.openBrand(brand);
                return;
            }
            case 2: {
                ParcelViewHolder holder = (ParcelViewHolder)target;
                ExtParcelInformation parcel = (ExtParcelInformation)payload;
                // A null or empty tracking link only shows a toast; no tracking call is made and
                // no tab is opened.
                if (TextUtils.isEmpty(parcel.trackingLink)) {
                    Toast.makeText(holder.context, "Invalid Tracking URL", Toast.LENGTH_SHORT).show();
                    return;
                }

                ParcelAdapter adapter = holder.adapter;
                // Without an order number the analytics calls are skipped, but the tracking tab
                // still opens.
                if (!TextUtils.isEmpty(adapter.orderNumber)) {
                    Activity activity = (Activity)holder.context;
                    String trackingLink = parcel.trackingLink;
                    CheckoutHelper.trackOrderDetails(activity, "bootsapp.trackParcel", adapter.orderNumber, "app_OrderDetails", "trackinglink", trackingLink);
                    // The second event name has each dot replaced by an underscore, so
                    // "bootsapp.trackParcel" becomes "bootsapp_trackParcel".
                    String eventName = "bootsapp.trackParcel".replace(".", "_");
                    activity = (Activity)holder.context;
                    String page = "app_OrderDetails";
                    String link = parcel.trackingLink;
                    CheckoutHelper.trackOrderEvent(activity, eventName, adapter.orderNumber, page, "trackinglink", link);
                }

                AppUtils.openChromeTab(holder.context, parcel.trackingLink);
                return;
            }
            default: {
                OrderViewHolder holder = (OrderViewHolder)target;
                OrderModel order = (OrderModel)payload;
                // As with parcels, an empty order id skips analytics but navigation still happens.
                if (!TextUtils.isEmpty(order.getOrderId())) {
                    OrderHistoryActivity activity = holder.activity;
                    CheckoutHelper.trackOrderAction(activity, "bootsapp.viewDetails", order.getOrderId(), "app_OrderHistory");
                    String eventName = "bootsapp.viewDetails".replace(".", "_");
                    CheckoutHelper.trackOrderPage(activity, eventName, order.getOrderId(), "app_OrderHistory");
                }

                // A holding page configured for orders replaces the details screen.
                int position = GarteRenLookup.indexOf("ORDERS", PreferenceStore.getValue(holder.activity, "HOLDING_PAGE_RESPONCES"));
                // GarteRenLookup returns -1 when no entry matches; any other value is passed on as
                // the position to launch.
                if (position != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("HEADER_TEXT", holder.activity.getString(R.string.my_orders));
                    LaunchIntentManager.launchGarteRen(holder.activity, intent, position);
                    return;
                }

                Intent intent = new Intent(holder.activity, OrderDetailsActivity.class);
                // The details screen gets the order id under Key-Order-Id and a timer started for
                // "Ntv Order Details" under BTT_TIMER.
                intent.putExtra("Key-Order-Id", order.getOrderId());
                intent.putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Order Details"));
                holder.activity.startActivity(intent);
                return;
            }
        }
    }
}
