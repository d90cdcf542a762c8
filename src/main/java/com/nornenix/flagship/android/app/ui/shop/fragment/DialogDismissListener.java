/*
 * Handles a dialog button click, with the behavior chosen by the int type given at construction.
 * Most types, and any value outside 0 to 28, dismiss the dialog. Type 24 cancels it instead. Types
 * 11, 13, 15, 18 and 20 read a static field of a help activity and return without closing the
 * dialog themselves. Cases 10, 12, 14, 16, 17, 21 and 22 read such a field and then dismiss.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BaseHelpAndFaqActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.BillingAddressActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFaqArticleActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch; it is fixed for the listener's lifetime, so one instance always
     * gives one behavior.
     */
    public final int type;

    /**
     * Any int is accepted; values without their own case fall through to the default dismiss.
     */
    public DialogDismissListener(int i) {
        type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored; only type decides what happens.
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                int initialValue = BillingAddressActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            // This branch and the other read-only branches (13, 15, 18, 20) call neither dismiss
            // nor cancel, so any closing is left to the dialog itself.
            case 11:
                int defaultFlag = CheckoutHelpAndFAQActivity.DEFAULT_FLAG;
                return;
            case 12:
                int defaultFlag2 = CheckoutHelpAndFAQActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 13:
                int detailsValue = CheckoutHelpAndFAQCategoryDetailsActivity.DEFAULT_VALUE;
                return;
            case 14:
                int detailsValue2 = CheckoutHelpAndFAQCategoryDetailsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 15:
                int defaultInt = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                return;
            case 16:
                int defaultInt2 = CheckoutHelpAndFaqArticleActivity.DEFAULT_INT;
                dialogInterface.dismiss();
                return;
            case 17:
                Boolean aBoolean = CheckoutLandingActivity.isCheckoutInProgress;
                dialogInterface.dismiss();
                return;
            case 18:
                int defaultValue = BaseHelpAndFaqActivity.DEFAULT_VALUE;
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            case 20:
                int defaultFlag3 = HelpAndFaqCategoryActivity.DEFAULT_FLAG;
                return;
            case 21:
                int defaultFlag4 = HelpAndFaqCategoryActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 22:
                boolean deliveryBySuppliers = OrderSummaryActivity.isDeliveryBySuppliers;
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            // Uses cancel rather than dismiss, so the dialog's cancel listener runs before it is
            // dismissed.
            case 24:
                dialogInterface.cancel();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26:
                dialogInterface.dismiss();
                return;
            case 27:
                dialogInterface.dismiss();
                return;
            case 28:
                dialogInterface.dismiss();
                return;
            // Reached for negative types and any above 28; for example, new
            // DialogDismissListener(29) dismisses here.
            default:
                dialogInterface.dismiss();
        }
    }
}
