/*
 * Click handler that closes the store list fragment's bottom sheet dialog, which must already
 * exist when the click arrives.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public DismissDialogClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.bottomSheetDialog.dismiss();
  }
}
