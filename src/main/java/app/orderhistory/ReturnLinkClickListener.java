/*
 * Opens a return-related link from the returns screen through AppUtils.openChromeTab. A link
 * ending in a document suffix is shown through an online document viewer and tracked as a form
 * download. Any other link opens directly and is tracked as a returns portal visit. An empty or
 * null url does nothing.
 */
package app.orderhistory;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderReturnActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import app.shared.util.AppUtils;

public final class ReturnLinkClickListener implements View.OnClickListener {
    public final OrderReturnActivity activity;
    public final String url;

    public ReturnLinkClickListener(OrderReturnActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String str = this.url;
        // The suffix test is case-sensitive, so "form.PDF" opens directly while "form.pdf" goes
        // through the viewer.
        if (!TextUtils.isEmpty(this.url)) {
            // Document links open through the Google Docs viewer, anything else opens directly.
            if (!str.endsWith(".pdf") && !this.url.endsWith(".xls") && !this.url.endsWith(".doc") &&
                    !this.url.endsWith(".xlsx") && !this.url.endsWith(".docx") && !this.url.endsWith(".txt")) {

                // Tracking is skipped when the order id is empty, but the link still opens.
                if (!TextUtils.isEmpty(activity.orderId)) {
                    CheckoutHelper.trackOrderDetails(activity, "bootsapp.ReturnsPortal", activity.orderId, "app_Returnpage", "returnsportallink", this.url);
                    CheckoutHelper.trackOrderEvent(activity, "bootsapp.ReturnsPortal".replace(".", "_"), activity.orderId, "app_Returnpage", "returnsportallink", str);
                }

                OrderReturnActivity activity2 = this.activity;
                AppUtils.openChromeTab(activity2, str);
            } else {
                if (!TextUtils.isEmpty(activity.orderId)) {
                    CheckoutHelper.trackOrderDetails(activity, "bootsapp.downloadReturnsForm", activity.orderId, "app_Returnpage", "downloadlink", str);
                    CheckoutHelper.trackOrderPage(activity, "bootsapp.downloadReturnsForm".replace(".", "_"), activity.orderId, "app_Returnpage");
                }
                OrderReturnActivity activity3 = this.activity;
                // The url is appended unchanged as the viewer's url parameter.
                AppUtils.openChromeTab(activity3, "https://docs.google.com/gview?embedded=true&url=" + str);
            }
        }
    }
}
