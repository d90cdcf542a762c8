package com.nornenix.flagship.android.app.ui.shop.adapter;

/**
 * Posted by animateFavourite 1000 ms after a favourite was added: removes the selection highlight
 * from the row's favourite icon.
 */
public final class ShopSearchResultAdapter$32 implements Runnable {
    public final ProductViewHolder2 holder;

    public ShopSearchResultAdapter$32(ProductViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.favIcon.setForeground(null);
    }
}
