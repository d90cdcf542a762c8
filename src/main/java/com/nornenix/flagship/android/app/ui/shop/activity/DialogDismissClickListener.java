/*
 * Dialog button handler that always dismisses the dialog first. For action 0 it then opens the
 * add-TelreZa flow through TelreZaUtils with fixed arguments, and for any other action it finishes
 * the host activity.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.DialogInterface;

import com.calberel.android.application.offers.utils.TelreZaUtils;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ShopBaseActivity host;

    public DialogDismissClickListener(ShopBaseActivity shopBaseActivity, int i) {
        this.action = i;
        this.host = shopBaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // The button index is ignored; only the action fixed at construction chooses the
                // branch.
                dialogInterface.dismiss();
                TelreZaUtils.openAddTelreZa(this.host, 0, false, false, "");
                return;
            default:
                dialogInterface.dismiss();
                this.host.finish();
                return;
        }
    }
}
