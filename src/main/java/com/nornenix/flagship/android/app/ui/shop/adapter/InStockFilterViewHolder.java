/*
 * Holds the in-stock filter row. It builds a filter element keyed "inStock" and attaches a
 * checked-change handler to the row's switch; the handler receives this holder and the value 1.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.home.activity.CheckedChangeHandler;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;

public final class InStockFilterViewHolder extends RecyclerView.ViewHolder {
public final ShopFilterAdapter adapter;
public final FilterElements filter;
public final SwitchCompat outOfStockSwitch;
public InStockFilterViewHolder(ShopFilterAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;

    // Each holder creates its own filter element, so two holders never share one filter instance.
    FilterElements filterElements = new FilterElements();
    filterElements.setKey("inStock");
    this.filter = filterElements;
    this.outOfStockSwitch = (SwitchCompat)itemView.findViewById(R.id.switch_out_of_stock_items);
    this.outOfStockSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
}

}
