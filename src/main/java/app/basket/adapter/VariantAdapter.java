/*
 * Lists variant choices for a bottom sheet, one row per item, marking the selected name with a
 * tick, greying out sold-out rows and loading each item's colour swatch with Glide. Each bind
 * attaches a VariantClickListener bound to that row's position, which reports taps through
 * clickListener.
 */
package app.basket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.basket3.VariantSelectListener;
import app.home.ColorTarget;
import app.home.ImageLoadListener;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class VariantAdapter extends RecyclerView.Adapter {
  public VariantSelectListener clickListener;
  /**
   * Holds BasketVariantDropdownItem entries and must be set before the list is laid out, because
   * the item count reads its size.
   */
  public ArrayList items;
  /**
   * Must not be null; an empty string means nothing is selected, so no row shows the tick.
   */
  public String selectedName;
  public ShopBasketActivity activity;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    VariantViewHolder holder = (VariantViewHolder) viewHolder;
    String str = this.selectedName;
    // Only an exact, case-sensitive name match shows the tick; other rows use INVISIBLE so the
    // tick keeps its space and text does not shift.
    boolean isSelected = !str.equals("");
    ShopBasketActivity activity = this.activity;
    ArrayList arrayList = this.items;
    if (isSelected) {
      if (str.equals(((BasketVariantDropdownItem) arrayList.get(position)).getItemName())) {
        holder.tickIcon.setVisibility(View.VISIBLE);
      } else {
        holder.tickIcon.setVisibility(View.INVISIBLE);
      }
      holder.contentText.setTypeface(null);
      int textColor = activity.getResources().getColor(R.color.text_grey_2, null);
      holder.contentText.setTextColor(textColor);
    } else {
      holder.tickIcon.setVisibility(View.INVISIBLE);
      int textColor = activity.getResources().getColor(R.color.text_grey_2, null);
      holder.contentText.setTextColor(textColor);
      holder.contentText.setTypeface(null);
    }
    if (arrayList == null || arrayList.isEmpty()) {
      holder.colorSwatch.setVisibility(View.GONE);
      String str4 = ((BasketVariantDropdownItem) arrayList.get(position)).getItemName();
      holder.contentText.setText(str4);
    } else {
      // The background is reset first because a recycled holder may still carry the grey
      // out-of-stock colour.
      holder.mainLayout.setBackgroundColor(Color.TRANSPARENT);
      // Rows not marked inventory-available show plainly; available rows with a count of zero or
      // less are greyed and labelled out of stock, and VariantClickListener does not report their
      // taps.
      if (!((BasketVariantDropdownItem) arrayList.get(position)).isInventoryAvailable()) {
        holder.contentText.setText(((BasketVariantDropdownItem) arrayList.get(position)).getItemName());
        holder.infoText.setVisibility(View.GONE);
      } else if (((BasketVariantDropdownItem) arrayList.get(position)).getItemInventoryCount() <= 0) {
        holder.constraintLayout.setClickable(false);
        int textColor = activity.getResources().getColor(R.color.bottom_nav_gray, null);
        holder.contentText.setTextColor(textColor);
        holder.contentText.setText(((BasketVariantDropdownItem) arrayList.get(position)).getItemName());
        int infoColor = activity.getResources().getColor(R.color.bottom_nav_gray, null);
        holder.infoText.setTextColor(infoColor);
        holder.infoText.setVisibility(View.VISIBLE);
        String str2 = activity.getString(R.string.out_of_stock);
        holder.infoText.setText(str2);
        int bgColor = activity.getResources().getColor(R.color.greys_light_grey, null);
        holder.mainLayout.setBackgroundColor(bgColor);
      } else {
        holder.contentText.setText(((BasketVariantDropdownItem) arrayList.get(position)).getItemName());
        holder.infoText.setVisibility(View.GONE);
      }
      if (arrayList.isEmpty() || arrayList.size() <= position) {
        holder.colorSwatch.setVisibility(View.GONE);
      } else {
        holder.colorSwatch.setVisibility(View.VISIBLE);
        // The swatch image is loaded from the item's colour value without animation; the listener
        // and the target are both given the holder.
        RequestBuilder load =
            ((RequestBuilder)
                    Glide.with((Context) activity)
                        .asBitmap()
                        .load(((BasketVariantDropdownItem) arrayList.get(position)).getItemColor())
                        .dontAnimate())
                .listener(new ImageLoadListener(holder, 9));
        ColorTarget colorTarget = new ColorTarget(holder, 5);
        load.into(colorTarget);
      }
    }
    View itemView = holder.constraintLayout;
    // A new listener is set on each bind so a recycled row carries its current position.
    itemView.setOnClickListener(new VariantClickListener(this, position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_list_item, parent, false);
    return new VariantViewHolder(view);
  }
}
