/*
 * Starts a store search from the typed text. A blank query does nothing, and plain mode proceeds
 * at once. Colour or size mode needs a selected article number first, or it shows the colour
 * error. Each path that searches calls proceedWithLocation(false) and then sends the same two
 * tracking events for the product.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class FindStoresClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public FindStoresClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    StoreListFragment fragment = this.fragment;
    // Trimming means a query made only of spaces counts as empty, so the click is ignored.
    if (!TextUtils.isEmpty(fragment.searchEdit.getText().toString().trim()))
      if ((!fragment.isColourMode) && (!fragment.isSizeMode))
      {
        fragment.proceedWithLocation(false);
        CheckoutHelper.trackProductAction(fragment.getActivity(), "bootsapp.FindStoresCTA", fragment.productId, "appPDP_FindinStore");
        // The same event name is sent a second time with its dots replaced by underscores,
        // together with the same product id and page name.
        fragment.trackOmnitureEvent("bootsapp.FindStoresCTA".replace(".", "_"), fragment.productId, "appPDP_FindinStore");
      }
      else
        if (TextUtils.isEmpty(fragment.selectedArticleNumber))
        {
          StoreListFragment.showColorError(fragment);
        }
        else
        {
          // The colour selector is taken out of its error look before the search, in the same
          // three steps the clear-search listener uses.
          fragment.colorSelectorLayout.setBackgroundResource(R.drawable.border_view_pdp_color);
          fragment.colorText.setTextColor(fragment.getResources().getColor(R.color.offers_blue_btn_color));
          fragment.colorErrorText.setVisibility(View.GONE);
          fragment.proceedWithLocation(false);
          CheckoutHelper.trackProductAction(fragment.getActivity(), "bootsapp.FindStoresCTA", fragment.productId, "appPDP_FindinStore");
          fragment.trackOmnitureEvent("bootsapp.FindStoresCTA".replace(".", "_"), fragment.productId, "appPDP_FindinStore");
        }
  }
}
