/*
 * Tap handler for a BundleProductAdapter row; it reports the position captured at bind time,
 * together with the adapter's whole items list, to the adapter's itemsListener.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener
{
    public final int position;
    public final BundleProductAdapter adapter;

    public ListItemClickListener(final BundleProductAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.itemsListener.onItemsUpdated(this.position, this.adapter.items);
    }
}
