package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

/**
 * Toggles the promotion filter row at a position fixed when the listener is created.
 */
public final class CompactTextLambda implements View.OnClickListener {
    public final PromotionFilterAdapter adapter;
    public final PromotionViewHolder holder;
    public final int position;

    public CompactTextLambda(PromotionFilterAdapter adapter, PromotionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(holder, position);
    }
}
