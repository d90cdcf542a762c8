/*
 * Binds one order from the adapter's orders list into a history row. bind fills the order id, a
 * status badge whose styling depends on the status, the placed date, the grand total and a details
 * click listener, then builds a fresh nested package list. Products that no package accounts for
 * are gathered into an extra package with an empty estimated delivery date. Views are found once
 * in the constructor and reused across binds, so each branch of bind sets or clears what it
 * touches.
 */
package app.orderhistory;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.checkout.adapters.OrderActionListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;
import com.nornenix.flagship.android.app.ui.shop.model.OrderProductModel;
import com.nornenix.flagship.android.app.ui.shop.model.PackageModel;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderItemPredicate;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.font.FontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class OrderViewHolder extends BaseItemViewHolder {
    public final OrderHistoryActivity activity;
    public final FontTextView orderIdText;
    public final FontTextView statusText;
    public final FontTextView placedDateText;
    public final FontTextView totalText;
    public final FontTextView detailsButton;
    public final RecyclerView packageList;
    public final OrderHistoryAdapter orderAdapter;
    public PackageAdapter packageAdapter;
    /**
     * Captured before any bind so the default status case can restore the original badge look on a
     * recycled row that earlier showed a styled status.
     */
    private final Drawable defaultStatusBackground;
    private final ColorStateList defaultStatusColors;


    public OrderViewHolder(OrderHistoryAdapter adapter, OrderHistoryActivity activity, @NonNull View itemView) {
        super(itemView);
        this.orderAdapter = adapter;
        this.activity = activity;
        orderIdText = (FontTextView) itemView.findViewById(R.id.order_id);
        statusText = (FontTextView) itemView.findViewById(R.id.status);
        defaultStatusBackground = statusText.getBackground();
        defaultStatusColors = statusText.getTextColors();
        placedDateText = (FontTextView) itemView.findViewById(R.id.placed_on_date);
        totalText = (FontTextView) itemView.findViewById(R.id.total_value);
        packageList = (RecyclerView) itemView.findViewById(R.id.packageList);
        detailsButton = (FontTextView) itemView.findViewById(R.id.button_view_order_details);
    }

    @Override
    public void bind(int pos) {
        // The entry at pos must be an OrderModel; any other type throws ClassCastException.
        final OrderModel order = (OrderModel) orderAdapter.orders.get(pos);
        if (!TextUtils.isEmpty(order.getOrderId())) {
            orderIdText.setText(activity.getString(R.string.orderid, order.getOrderId()));
        } else {
            // Without an id the template is still filled, so the row never keeps a previous
            // order's id.
            orderIdText.setText(activity.getString(R.string.orderid, ""));
        }
        if (!TextUtils.isEmpty(order.getOrderTrackingStatus())) {
            statusText.setVisibility(View.VISIBLE);
            String status = order.getOrderTrackingStatus();
            String subStatus = order.getComments();
            // Two rewrites, both ignoring case: Received with comment Received_at_store becomes
            // Received in store, and Closed becomes Complete. Example: CLOSED turns into Complete,
            // upper-cases to COMPLETE and takes the fourth style group.
            if (subStatus != null && status.equalsIgnoreCase("Received") && subStatus.equalsIgnoreCase("Received_at_store")) {
                status = "Received in store";
            } else if (status.equalsIgnoreCase("Closed")) {
                status = "Complete";
            }
            // Matching ignores case; statuses not listed get the badge's initial style.
            switch (status.toUpperCase()) {
                case "RECEIVED":
                case "RECEIVED IN STORE":
                case "PROCESSING":
                    statusText.setBackgroundResource(R.drawable.background_received_status);
                    statusText.setTextColor(ContextCompat.getColor(orderAdapter.activity, R.color.offers_blue_btn_color));
                    break;
                case "CANCELLED":
                case "ON HOLD":
                    statusText.setBackgroundResource(R.drawable.background_cancelled_status);
                    statusText.setTextColor(ContextCompat.getColor(orderAdapter.activity, R.color.out_of_stock_text_color));
                    break;
                case "DELIVERED":
                case "RETURNED":
                case "COLLECTED":
                    statusText.setBackgroundResource(R.drawable.background_delivered_status);
                    statusText.setTextColor(ContextCompat.getColor(orderAdapter.activity, R.color.drak_gray));
                    break;
                case "READY FOR COLLECTION":
                case "DISPATCHED":
                case "COMPLETE":
                case "PARTIALLY DISPATCHED":
                    statusText.setBackgroundResource(R.drawable.out_of_stock_layout);
                    statusText.setTextColor(ContextCompat.getColor(orderAdapter.activity, R.color.stock_text));
                    break;
                default:
                    statusText.setBackground(defaultStatusBackground);
                    statusText.setTextColor(defaultStatusColors);
                    break;
            }
            // Shows the possibly rewritten status in its own spelling, not the upper-cased switch
            // key.
            statusText.setText(status);
        } else {
            // GONE also frees the badge's layout space for orders with no tracking status.
            statusText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getPlacedDate())) {
            String date = order.getPlacedDate();
            try {
                // "2024-03-05T10:15:30.000Z" becomes "Tuesday 05 March"; the Z marks UTC, and
                // the day is shown in the default time zone.
                DateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                formatInput.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Day and month names come out in the default locale, as no locale is given.
                DateFormat formatOutput = new SimpleDateFormat("EEEE dd MMMM");
                Date dateStr = formatInput.parse(date);
                date = formatOutput.format(dateStr);
            } catch (Exception e) {
                String tag = AppHelper.TAG;
                StoreUtils.logErrorMessage(e, "DateUtils");
            }
            placedDateText.setText(date);
        } else {
            // Cleared so a recycled row does not show another order's date.
            placedDateText.setText("");
        }
        // A null total clears the total text.
        if (order.getGrandTotal() != null) {
            StringBuilder total = new StringBuilder();
            total.append(activity.getString(R.string.currency));
            total.append("");
            // Two decimals in the ShopUtils locale, after the currency string: a total of 12.5
            // shows the currency string then 12.50, with that locale's decimal separator.
            String formattedStr = String.format(ShopUtils.getLocale(), "%.2f", order.getGrandTotal());
            total.append(formattedStr);
            totalText.setText(total);
        } else {
            totalText.setText("");
        }

        // A new listener on each bind ties the details click to this order rather than one bound
        // earlier.
        detailsButton.setOnClickListener(new OrderActionListener(3, this, order));

        // A new layout manager and adapter on each bind drop whatever packages the recycled row
        // showed before; items is created before the adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        packageList.setLayoutManager(layoutManager);
        packageAdapter = new PackageAdapter();
        packageAdapter.items = new ArrayList();
        packageAdapter.activity = activity;
        packageList.setAdapter(packageAdapter);

        if (order.getPackages() != null && order.getPackages().size() > 0) {
            ArrayList<PackageModel> packages = new ArrayList<>();
            final PackageModel unpackagedDummy = new PackageModel();
            packages.addAll(order.getPackages());
            ArrayList<OrderProductModel> packagedProducts = new ArrayList<>();
            for (PackageModel pack : order.getPackages())
                packagedProducts.addAll(pack.getProducts());
            // Only counts are compared: unpackaged products are searched for only when the order
            // lists more products than all packages hold together. Example: 5 products against
            // packages holding 2 and 1 gives 5 > 3, so each of the 5 is matched with
            // OrderItemPredicate, and the 2 without a match go into the extra package.
            if (order.getProducts().size() > packagedProducts.size()) {
                ArrayList<OrderProductModel> remainedProduct = new ArrayList<>();
                for (OrderProductModel product : order.getProducts()) {
                    OrderProductModel pProduct = (OrderProductModel) packagedProducts.stream().filter(new OrderItemPredicate(product, 3)).findFirst().orElse(null);
                    if (pProduct == null)
                        remainedProduct.add(product);
                }
                // The extra package has an empty estimated delivery date and is appended after the
                // real packages.
                unpackagedDummy.setEstimatedDeliveryDate("");
                unpackagedDummy.setProducts(remainedProduct);
                packages.add(unpackagedDummy);
            }
            packageAdapter.items.addAll(packages);
            packageAdapter.notifyDataSetChanged();
        } else {
            // Without packages, one extra package carries every product of the order.
            ArrayList<PackageModel> packages = new ArrayList<>();
            final PackageModel unpackagedDummy = new PackageModel();
            unpackagedDummy.setEstimatedDeliveryDate("");
            unpackagedDummy.setProducts(order.getProducts());
            packages.add(unpackagedDummy);
            packageAdapter.items.addAll(packages);
            packageAdapter.notifyDataSetChanged();
        }
    }
}
