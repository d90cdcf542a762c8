/*
 * Toggles the product description between its full length and a 12-line limit, and tracks each
 * direction. The current state is read from the toggle's own label, which each branch then swaps.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.core.text.HtmlCompat;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;

public final class ShowMoreToggleListener implements View.OnClickListener {

  public final ProductDetailsPageActivity activity;

  public ShowMoreToggleListener(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View view) {
    ProductDetailsPageActivity w = activity;
    // The branch is chosen by comparing the label, ignoring case, with the literal Show more.
    if (w.showMoreText.getText().toString().equalsIgnoreCase("Show more")) {
      CheckoutHelper.trackProductAction(w, "bootsapp.showmore", w.productId, w.analyticsPageName);
      w.sendTrackingEvent("bootsapp.showmore".replace(".", "_"), w.productId, w.analyticsPageName);
      w.productDetailText.setMaxLines(Integer.MAX_VALUE);
      // Both branches set the same HTML, priceBuilder followed by selectedSizeCode parsed in
      // legacy mode, so only the line limit and the label differ.
      w.productDetailText.setText(HtmlCompat.fromHtml(
          w.priceBuilder + w.selectedSizeCode, HtmlCompat.FROM_HTML_MODE_LEGACY));
      w.showMoreText.setText(R.string.show_less);
    } else {
      CheckoutHelper.trackProductAction(w, "bootsapp.showless", w.productId, w.analyticsPageName);
      w.sendTrackingEvent("bootsapp.showless".replace(".", "_"), w.productId, w.analyticsPageName);
      w.showMoreText.setText(R.string.show_more);
      w.productDetailText.setText(HtmlCompat.fromHtml(
          w.priceBuilder + w.selectedSizeCode, HtmlCompat.FROM_HTML_MODE_LEGACY));
      // The text is set before the limit is restored, so the view clamps the fresh content to 12
      // lines.
      w.productDetailText.setMaxLines(12);
      // Scrolls so that the description's top, its parent's top plus its own offset, sits at the
      // top of the scroll view after shrinking.
      w.scrollView.scrollTo(0,
          ((View) w.productDetailText.getParent()).getTop() + w.productDetailText.getTop());
    }
  }
}
