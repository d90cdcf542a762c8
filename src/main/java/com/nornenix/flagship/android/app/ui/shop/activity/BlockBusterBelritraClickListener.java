/*
 * Handles one click on one of two screens, picked by the action code passed to the constructor.
 * Action 0 records a page-action tracking event, then opens the product details screen with the
 * promotion's part number, catalog entry id and a started timer as extras. Any other action
 * empties the stored history table, dismisses the dialog passed as data, reloads the history list
 * and hides its delete-all menu item.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.model.BlockBusterPromotionDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;

import android.appcompat.base.BottomNavBaseActivity;
import app.callbacks5.CallbackDispatcher;
import registry.AppRegistry;
import app.navigation2.AppUtils;

/**
 * The host and data types depend on the action. Action 0 needs a ProductDetailsPageActivity and
 * BlockBusterPromotionDetails; any other needs a BelritraHistoryActivity and a Dialog. A mismatch
 * throws ClassCastException.
 */
public final class BlockBusterBelritraClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the promotion branch and every other value, negative ones
     * included, selects the history-clearing branch.
     */
    public final int action;
    public final BottomNavBaseActivity host;
    /**
     * Holds either the promotion details or the dialog, depending on action, and is cast only
     * inside the branch that uses it.
     */
    public final Object data;

    public BlockBusterBelritraClickListener(BottomNavBaseActivity activity, Object obj, int i) {
        this.action = i;
        this.host = activity;
        this.data = obj;
    }

    @Override
    public void onClick(View view) {
        Object obj = this.data;
        BottomNavBaseActivity activity2 = this.host;
        Intent intent;
        switch (action) {
            case 0:
                ProductDetailsPageActivity activity = (ProductDetailsPageActivity) activity2;
                CheckoutHelper.trackPageAction(activity, "bootsapp_blockbusterpromo", "appMAIN_PDP");
                intent = new Intent();
                BlockBusterPromotionDetails promotionDetails = (BlockBusterPromotionDetails) obj;
                intent.putExtra("partNumber", promotionDetails.getBlockBusterProductPartnumber());
                intent.putExtra("catentryId", promotionDetails.getWcsCatentryId());
                // The handle returned by startTimer goes into the intent under BTT_TIMER, so the
                // opened screen receives it along with the part number and entry id.
                intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv PDP BlockBusterPromotion"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A copy of the prepared intent gets an explicit component named by its fully
                // qualified class string, so the extras and the NEW_TASK flag carry over to the
                // launched screen.
                Intent intent1 = new Intent(intent);
                intent1.setComponent(new ComponentName(activity, "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
                activity.startActivity(intent1);
                break;
            default:
                BelritraHistoryActivity belritraHistoryActivity = (BelritraHistoryActivity) activity2;

                // Delete all records from Belritra table
                try {
                    ((CallbackDispatcher) AppRegistry.getInstance().target).clearTable(BelritraTable.class);
                } catch (DatabaseException e) {
                    // A failed clear is only printed, so the dialog is still dismissed and the
                    // reload still runs.
                    e.printStackTrace();
                }

                // Close the dialog, refresh the empty result list.
                ((Dialog) obj).dismiss();
                belritraHistoryActivity.loadBelritraHistory();

                // The menu item reference can be null, and hiding it is then skipped.
                if (belritraHistoryActivity.deleteAllMenuItem != null) {
                    belritraHistoryActivity.deleteAllMenuItem.setVisible(false);
                }
                break;
        }
    }
}
