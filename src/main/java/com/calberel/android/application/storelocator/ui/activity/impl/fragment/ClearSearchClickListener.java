/*
 * Clears the store search box and then, in plain mode, goes straight to the location permission
 * check. In colour or size mode that check runs only once an article number has been selected;
 * otherwise the colour error is shown instead.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class ClearSearchClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public ClearSearchClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    StoreListFragment fragment = this.fragment;
    // The text is cleared before any branch, so even a click that ends in the colour error leaves
    // the search box empty.
    fragment.searchEdit.setText("");
    if ((!fragment.isColourMode) && (!fragment.isSizeMode))
    {
      StoreListFragment.checkLocationPermission(fragment);
    }
    else if (TextUtils.isEmpty(fragment.selectedArticleNumber))
    {
      StoreListFragment.showColorError(fragment);
    }
    else
    {
      fragment.colorSelectorLayout.setBackgroundResource(R.drawable.border_view_pdp_color);
      fragment.colorText.setTextColor(fragment.getResources().getColor(R.color.offers_blue_btn_color));
      fragment.colorErrorText.setVisibility(View.GONE);
      StoreListFragment.checkLocationPermission(fragment);
    }
  }
}
