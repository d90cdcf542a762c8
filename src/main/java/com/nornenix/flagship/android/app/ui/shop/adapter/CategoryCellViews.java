/*
 * Plain holder of view references for one category cell: a title, two images, a container and a
 * divider.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryCellViews {
   public TextView titleText;
   public View container;
   public ImageView primaryImage;
   public ImageView secondaryImage;
   public View divider;
}
