/*
 * Handles a tap on an address search result and turns the tapped item's id into an address request
 * on the DeliveryAddressActivity behind the adapter. Type 0 asks for the item's addresses
 * directly. Any other type first shows the item's text and description as a group heading, then
 * asks to refine by the item's id. Both paths hide the no-address layout before the request.
 */
package app.checkout.adapters;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.directsearch.DirectSearchItems;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryAddressActivity;

public final class DirectSearchClickListener implements View.OnClickListener {
    /**
     * 0 selects the direct lookup; every other value takes the refine path.
     */
    public final int type;
    public final AddressSearchAdapter owner;
    public final DirectSearchItems item;

    public DirectSearchClickListener(AddressSearchAdapter owner, DirectSearchItems item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
            String id = item.getId();
            // The adapter's clickListener must be a DeliveryAddressActivity; otherwise this cast
            // throws ClassCastException.
            DeliveryAddressActivity activity = (DeliveryAddressActivity) owner.clickListener;
            if (activity.noAddressLayout.getVisibility() == View.VISIBLE) {
                activity.noAddressLayout.setVisibility(View.GONE);
            }
            activity.requestAddresses("getAddressDirect", id);
            break;
            default:
                AddressSearchAdapter adapter = this.owner;
                DirectSearchItems searchItem = this.item;
                String refineId = searchItem.getId();
                String text = searchItem.getText();
                String description = searchItem.getDescription();
                DeliveryAddressActivity addressActivity = (DeliveryAddressActivity) adapter.clickListener;
                addressActivity.groupTitle.setText(text);
                addressActivity.groupDescription.setText(description);
                if (addressActivity.noAddressLayout.getVisibility() == View.VISIBLE) {
                    addressActivity.noAddressLayout.setVisibility(View.GONE);
                }
                addressActivity.requestAddresses("refineAddressDirect", refineId);

        }
    }
}
