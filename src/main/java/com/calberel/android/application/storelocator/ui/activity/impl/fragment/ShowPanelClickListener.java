/*
 * Click handler that only asks the store list fragment to open its colour bottom sheet; all the
 * work happens in showColorBottomSheet.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;

public final class ShowPanelClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public ShowPanelClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.showColorBottomSheet();
  }
}
