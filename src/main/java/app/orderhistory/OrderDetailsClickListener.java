/*
 * Handles the two buttons of the order details screen, chosen by actionType: 0 opens the returns
 * screen and any other value starts a reorder. Both paths report analytics only when the order id
 * is non-empty. The reorder path checks connectivity first. It then shows one of two
 * non-cancelable dialogs built from the same layout, whose buttons delegate to
 * ReorderDialogClickListener with actions 0, 1 or 2. The offline alert's retry button delegates to
 * OrderDialogClickListener.
 */
package app.orderhistory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;

import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.dialog.DialogDismissListener;

public final class OrderDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the returns link and every other value is reorder.
     */
    public final int actionType;
    public final OrderDetailsActivity activity;

    public OrderDetailsClickListener(OrderDetailsActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        OrderDetailsActivity b = this.activity;
        switch (this.actionType) {
            case 0:
                if (!TextUtils.isEmpty(b.orderId)) {
                    CheckoutHelper.trackOrderAction(b, "bootsapp.returnHyperlink", b.orderId, "app_OrderDetails");
                    // The page call receives the same action name with dots turned into
                    // underscores, so "a.b" becomes "a_b".
                    CheckoutHelper.trackOrderPage(b, "bootsapp.returnHyperlink".replace(".", "_"), b.orderId, "app_OrderDetails");
                }
                // The returns screen opens even when orderId is empty, and it receives that id,
                // possibly empty or null, under "Key-Order-Id".
                intent = new Intent(b, OrderReturnActivity.class);
                intent.putExtra("Key-Order-Id", b.orderId);
                b.startActivity(intent);
                return;
            default:
                if (!TextUtils.isEmpty(b.orderId)) {
                    CheckoutHelper.trackOrderAction(b, "bootsapp.reorderClick", b.orderId, "app_OrderDetails");
                    CheckoutHelper.trackOrderPage(b, "bootsapp.reorderClick".replace(".", "_"), b.orderId, "app_OrderDetails");
                }
                // When offline, the alert offers retry and close. Retry uses
                // OrderDialogClickListener action 3, which falls to its default branch and
                // refetches the order details. Close is handled by DialogDismissListener(5).
                if (!AppHelper.isNetworkConnected(b)) {
                    b.hideProgress();
                    CustomDialog.showAlert(b, "",
                            b.getString(com.nornenix.flagship.android.login.R.string.common_ui_alert_InternetConnection),
                            b.getString((com.nornenix.flagship.android.login.R.string.alert_button_try_again)),
                            new OrderDialogClickListener(b, 3), b.getString((com.nornenix.flagship.android.login.R.string.alert_button_close)),
                            new DialogDismissListener(5));
                } else {
                    ArrayList arrayList = b.offerList;
                    // With nothing to reorder, only the OK button stays. It is wired to
                    // ReorderDialogClickListener action 2, which just dismisses and tracks.
                    if (arrayList == null || arrayList.isEmpty()) {
                        b.hideProgress();
                        final View inflate = b.getLayoutInflater().inflate(R.layout.dialog_add_all_basket_error, null);
                        final FontTextView tvOk = inflate.findViewById(R.id.tvOkayDialog);
                        final FontTextView tvContinue = inflate.findViewById(R.id.tvContinueDialog);
                        final FontTextView tvCancel = inflate.findViewById(R.id.tvCancelDialog);
                        final AlertDialog create = new AlertDialog.Builder(b).setView(inflate).setCancelable(false).create();
                        tvOk.setOnClickListener(new ReorderDialogClickListener(b, create, 2));
                        tvContinue.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        create.show();
                    } else {
                        // With items present, OK is hidden and Cancel and Continue are shown.
                        // Continue (action 1) builds the basket request by iterating offerList,
                        // which is why that button is wired only here, where the list is known to
                        // be non-empty.
                        final View inflate = b.getLayoutInflater().inflate(R.layout.dialog_add_all_basket_error, null);
                        final FontTextView tvOk = inflate.findViewById(R.id.tvOkayDialog);
                        final FontTextView tvContinue = inflate.findViewById(R.id.tvContinueDialog);
                        final FontTextView tvCancel = inflate.findViewById(R.id.tvCancelDialog);
                        final AlertDialog create = new AlertDialog.Builder(b).setView(inflate).setCancelable(false).create();
                        create.setCanceledOnTouchOutside(false);
                        tvCancel.setOnClickListener(new ReorderDialogClickListener(b, create, 0));
                        tvContinue.setOnClickListener(new ReorderDialogClickListener(b, create, 1));
                        tvOk.setVisibility(View.GONE);
                        create.show();
                    }
                }
                return;
        }
    }
}
