/*
 * Opens details for the first prescription on the host's reminder when the device is online, and
 * otherwise shows a non-cancelable no-connection alert. Type 2 starts a shop product screen by
 * explicit component name, with the drug id and manual name as extras. Type 1 starts a drug
 * information screen with the id and name in a Bundle. Any other type does nothing.
 */
package com.calberel.android.application.ui.adapter;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltatia.mobile.walgreen.app.util.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import app.common2.AppHelper;

public final class DrugDetailClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;

  public DrugDetailClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter)
  {
    this.host = paramReminderHistoryAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    if (AppHelper.isNetworkConnected(this.host.activity))
    {
      // Only the first prescription decides the target screen, even when the reminder has several.
      if (this.host.reminder.getPrescriptions().get(0).getPrescriptionType() == 2)
      {
        Intent localIntent = new Intent();
        // The screen is named only by a string, so if no matching activity is declared the launch
        // fails at run time with ActivityNotFoundException.
        localIntent.setComponent(new ComponentName(this.host.activity, "com.mobile.walgreen.shop.ShopProductDetailActivity"));
        localIntent.putExtra("SHOP_PRODUCT_ID", this.host.reminder.getPrescriptions().get(0).getDrugId());
        // The SKU extra is sent as an empty string rather than left out, so the receiver reads a
        // non-null value.
        localIntent.putExtra("SHOP_SKU_ID", "");
        localIntent.putExtra("SHOP_PRODUCT_URL", this.host.reminder.getPrescriptions().get(0).getManualDrName());
        localIntent.putExtra("IS_FROM_SHOP_SEARCH", false);
        localIntent.putExtra("isFromScanShop", true);
        this.host.activity.startActivity(localIntent);
      }
      else if (this.host.reminder.getPrescriptions().get(0).getPrescriptionType() == 1)
      {
        Bundle localBundle = new Bundle();
        localBundle.putString("drugId", this.host.reminder.getPrescriptions().get(0).getDrugId());
        localBundle.putString("drugName", this.host.reminder.getPrescriptions().get(0).getTitle());
        // Hands the bundle and a class name to a helper, which builds and starts the intent.
        ReminderUtils.launchActivity(this.host.activity, localBundle, "com.calberel.android.application.pharmacy.ui.activity.impl.DrugInfoActivity");
      }
    }
    else
    {
      Context localContext = this.host.activity;
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(localContext);
      localBuilder.setTitle(R.string.common_ui_alert_InternetConnection_title);
      localBuilder.setMessage(R.string.common_ui_alert_InternetConnection);
      localBuilder.setPositiveButton(localContext.getString(R.string.common_ui_button_OK), null);
      // Not cancelable, so the user must press OK; the null listener makes OK simply dismiss the
      // dialog.
      localBuilder.setCancelable(false);
      localBuilder.show();
    }
  }
}
