/*
 * Starts logging a one-off dose when the adapter has a dateFormatListener. It sends an analytics
 * event, sets isEditable on the adapter and opens a dialog whose result goes to that listener.
 * Unlike editing a taken time, it presets no time and stores no entry key.
 */
package com.calberel.android.application.ui.adapter;

import android.content.Context;
import android.view.View;

import app.config2.ShopUtils;
import app.common2.DialogActionHandler;
import com.calberel.mobile.android.pillreminderui.R;

public final class TakeOneOffClickListener
  implements View.OnClickListener
{
  public final ReminderHistoryAdapter host;

  public TakeOneOffClickListener(ReminderHistoryAdapter paramReminderHistoryAdapter)
  {
    this.host = paramReminderHistoryAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.host.dateFormatListener != null)
    {
      Context localContext = this.host.activity;
      ShopUtils.sendAnalytics(localContext, localContext.getString(R.string.omnitureTakeOneOffMedication));
      // Set to true before the dialog opens; the taken-time edit flow sets the same flag to false.
      this.host.isEditable = true;
      DialogActionHandler localDialogActionHandler = new DialogActionHandler();
      Context localDialogContext = this.host.activity;
      localDialogActionHandler.show(localDialogContext, this.host.dateFormatListener, localDialogContext.getString(R.string.done), null, -1);
    }
  }
}
