/*
 * On each page selection in the product pager, it marks the selected page's carousel indicator
 * active and its two neighbours inactive. Scroll callbacks are ignored.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import androidx.viewpager.widget.ViewPager;

public final class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
  public final ProductDetailsPageActivity activity;

  public ProductPageChangeListener(ProductDetailsPageActivity activity) { this.activity = activity; }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageSelected(int position) {
    ProductDetailsPageActivity a = this.activity;
    ProductDetailsPageActivity.updateCarouselIndicator(a, true, position);
    // For the first page this passes -1, and for the last page an index one past the end.
    ProductDetailsPageActivity.updateCarouselIndicator(a, false, position - 1);
    ProductDetailsPageActivity.updateCarouselIndicator(a, false, position + 1);
  }

  @Override
  public final void onPageScrollStateChanged(int state) { }
}
