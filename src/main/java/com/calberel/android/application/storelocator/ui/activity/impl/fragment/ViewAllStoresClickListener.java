/*
 * Toggles the store list between two states, with pendingCount used as a 0/1 flag. From 0 it sets
 * permissionGranted to true, colours the button and, in product mode, sends tracking events. From
 * 1 it sets the button back to white and permissionGranted to false. Both branches install a new
 * adapter, and the list's height is then set to the sum of all its row heights.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

import java.util.ArrayList;

public final class ViewAllStoresClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public ViewAllStoresClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // The clicked view's background must be a GradientDrawable, or this cast throws.
    GradientDrawable drawable = (GradientDrawable)view.getBackground();
    StoreListFragment fragment = this.fragment;
    if (fragment.pendingCount == 0)
    {
      fragment.permissionGranted = Boolean.TRUE;
      ListView listView = fragment.storeListView;
      ArrayList storeList = (ArrayList)fragment.storeList;
      listView.setAdapter(fragment.createAdapter(storeList));
      drawable.setColor(fragment.getResources().getColor(R.color.view_all_txt_color));
      fragment.pendingCount = 1;
      if (fragment.isProductMode)
      {
        CheckoutHelper.trackProductAction(fragment.getActivity(), "bootsapp.viewnearest", fragment.productId, "appPDP_FindinStore");
        fragment.trackOmnitureEvent("bootsapp.viewnearest".replace(".", "_"), fragment.productId, "appPDP_FindinStore");
      }
    }
    else
    {
      drawable.setColor(fragment.getResources().getColor(R.color.colorWhite));
      fragment.pendingCount = 0;
      fragment.permissionGranted = Boolean.FALSE;
      ListView listView = fragment.storeListView;
      ArrayList storeList = (ArrayList)fragment.storeList;
      listView.setAdapter(fragment.createAdapter(storeList));
    }
    ViewGroup.LayoutParams layoutParams = fragment.storeListView.getLayoutParams();
    ListView listView = fragment.storeListView;
    ArrayList storeList = (ArrayList)fragment.storeList;
    // The row count comes from another new adapter over the same store list, while the rows
    // themselves come from the installed adapter.
    int size = fragment.createAdapter(storeList).getCount();
    Adapter listAdapter = listView.getAdapter();
    int totalHeight = 0;
    for (int cell = 0; cell < size; cell++)
    {
      View item = listAdapter.getView(cell, null, listView);
      // Rows are measured with unspecified width and height, so each one reports its natural size.
      item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      // Each row adds 3 to the total; for example, rows of 100, 120 and 80 give a list height of
      // 306.
      totalHeight += item.getMeasuredHeight() + 3;
    }
    layoutParams.height = totalHeight;
    layoutParams.width = fragment.storeListView.getLayoutParams().width;
    fragment.storeListView.setLayoutParams(layoutParams);
  }
}
