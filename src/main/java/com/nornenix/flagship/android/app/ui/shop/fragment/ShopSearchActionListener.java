/*
 * Dialog button handler that runs one of several actions on a search widget fragment, chosen by an
 * action code fixed at construction.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.content.DialogInterface;

public final class ShopSearchActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ShopSearchWidgetFragment fragment;
    public final String argument;

    public ShopSearchActionListener(ShopSearchWidgetFragment fragment, String argument, int action) {
        this.action = action;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0, 1 and 2 each pass the argument to a different search method on the fragment.
        // Any other code clears networkErrorShown, opens the product search results with false and
        // dismisses the dialog, and it is the only case that dismisses explicitly.
        switch (action) {
            case 0:
                fragment.runAlgoliaSearch(this.argument);
                break;
            case 1:
                fragment.performSearch(this.argument);
                break;
            case 2:
                fragment.searchProducts(this.argument);
                break;
            default:
                ShopSearchWidgetFragment shopSearchWidgetFragment = fragment;
                shopSearchWidgetFragment.networkErrorShown = false;
                shopSearchWidgetFragment.openProductSearchResults(this.argument, false);
                dialog.dismiss();

        }
    }
}
