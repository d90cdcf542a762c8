/*
 * Runnable that, when run, asks the detail fragment's sliding layout to lay itself out again.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

final class StoreDetailsFragment$4 implements Runnable
{
  public final StoreDetailFragment fragment;

  public StoreDetailsFragment$4(StoreDetailFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    this.fragment.slidingLayout.requestLayout();
  }
}
