/*
 * Handles a selection from a variant bottom sheet. It copies the selection state onto the
 * presenter, dismisses the presenter's progress indicator and requests an inventory check for the
 * chosen variant's part number, with the presenter's update callback. Last, it closes the sheet.
 */
package app.basket3;

import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;

import app.basket4.BasketRequests;
import app.callbacks4.CardListener;

import java.util.ArrayList;

public final class VariantSelectListener implements CardListener {

    public final BasketItemHolder presenter;
    public final ArrayList items;
    public final ArrayList variants;
    public final BasketOrderItem item;
    public final int position;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public VariantSelectListener(BasketItemHolder presenter, ArrayList items, ArrayList variants, BasketOrderItem item, int position, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.presenter = presenter;
        this.items = items;
        this.variants = variants;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onCardAction(String selectedText, String actionType, String productId) {
        // selectedText must be a decimal integer string, or parseInt throws NumberFormatException.
        // The same number becomes lastQuantity and also indexes variants, so it must lie in
        // 0..size-1. Example: "2" sets lastQuantity to 2 and picks variants.get(2).
        this.presenter.lastQuantity = Integer.parseInt(selectedText);
        // The selection state is stored on the presenter before the inventory request is started.
        this.presenter.pendingList = items;
        this.presenter.removedList = variants;
        this.presenter.selectedItem = item;
        this.presenter.position = position;

        this.presenter.dismissProgress(this.presenter.activity);
        // The raw list element is cast to BasketVariantDropdownItem, so any other element type
        // throws ClassCastException here.
        BasketRequests.checkInventory(this.presenter.activity, this.presenter.updateCallback, ((BasketVariantDropdownItem) variants.get(Integer.parseInt(selectedText))).getPartNumber());
        // The sheet is closed only after the inventory request has been issued.
        dialog.dismiss();
    }
}
