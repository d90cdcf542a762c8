/*
 * Routes clicks on the attached view to the held selection activity's onBackPressed, so the view
 * acts like the system Back key.
 */
package com.calberel.android.application.ui.impl;

import android.view.View;

public final class BackButtonListener
  implements View.OnClickListener
{
  public final ReminderSpecificSelectionActivity activity;

  public BackButtonListener(ReminderSpecificSelectionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.onBackPressed();
  }
}
