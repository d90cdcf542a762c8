/*
 * Dialog button handler whose four object fields change meaning by mode. The five-argument
 * constructor serves mode 0 (open a web page from the details screen) and the default (confirm an
 * action on a ShopDialogOwner). The four-argument constructor fixes mode 1, which opens a search
 * hit from the search widget. The field names follow the default mode's use, not mode 1's.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.nornenix.flagship.android.app.ui.shop.fragment.ShopSearchWidgetFragment;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;

import app.offers.nav.ShopDialogOwner;

import java.net.URL;

public final class ShopSearchDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object fragmentOrParam;
    public final Object context;
    public final String text;
    public final Object owner;

    public ShopSearchDialogListener(Object owner, Context context, String text, String value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.text = text;
        this.fragmentOrParam = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                ((MyDetailsOptionsActivity) owner).openWebPage((MyDetailsOptionsActivity) this.context, this.text, (String) this.fragmentOrParam, false);
                return;
            case 1:
                ((ShopSearchWidgetFragment) this.fragmentOrParam).openUrlOrProduct((URL) this.context, this.text, (ShopSearchHits) this.owner);
                return;
            // Any mode other than 0 and 1 lands here, passing the context, text and value string
            // to the owner.
            default:
                ((ShopDialogOwner) owner).confirmActionWithValue((Context) this.context, this.text, (String) this.fragmentOrParam);
                return;
        }
    }

    /**
     * Stores the fragment in fragmentOrParam, the URL in context and the hits in owner, matching
     * the casts in mode 1.
     */
    public ShopSearchDialogListener(ShopSearchWidgetFragment shopSearchWidgetFragment, URL url, String text, ShopSearchHits shopSearchHits) {
        this.mode = 1;
        this.fragmentOrParam = shopSearchWidgetFragment;
        this.context = url;
        this.text = text;
        this.owner = shopSearchHits;
    }
}
