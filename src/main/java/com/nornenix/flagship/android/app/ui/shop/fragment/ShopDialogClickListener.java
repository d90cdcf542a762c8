/*
 * Dialog button listener that routes a click to a ShopFilterFragment2 action chosen by kind at
 * construction: 0 calls loadFilteredResults and any other value calls applyFilters; the pressed
 * button index is ignored.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

public final class ShopDialogClickListener implements DialogInterface.OnClickListener {
    public  final  int kind;
    public final ShopFilterFragment2 owner;
    public ShopDialogClickListener(ShopFilterFragment2 fragment, int k){
        this.kind = k;
        this.owner = fragment;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                owner.loadFilteredResults();
                break;
            default:
                owner.applyFilters();
                break;
        }
    }
}
