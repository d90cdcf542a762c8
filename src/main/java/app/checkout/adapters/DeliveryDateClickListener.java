/*
 * Handles a tap on one row of a DeliveryDateAdapter's date list, with the row's position and
 * holder fixed when the listener is created. A tap on a date whose getValidDate is false does
 * nothing. A valid tap records the position as the adapter's selection, passes the row's shown
 * text and the date's delivery date to the DeliveryDateSelectionActivity, and shows its confirm
 * button. It then hides the adapter header and rebinds every row so the selection mark moves.
 */
package app.checkout.adapters;

import android.view.View;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryDateSelectionActivity;

public final class DeliveryDateClickListener implements View.OnClickListener {
    public final DeliveryDateAdapter adapter;
    public final int position;
    public final OptionListViewHolder holder;

    public DeliveryDateClickListener(DeliveryDateAdapter adapter, int position, OptionListViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (((DeliveryDate) adapter.dates.get(position)).getValidDate()) {
            adapter.selectedPosition = position;
            String time = holder.itemText.getText().toString();
            String deliveryDate = ((DeliveryDate) adapter.dates.get(position)).getDeliveryDate();
            DeliveryDateSelectionActivity dateSelectionActivity = adapter.dateSelectionActivity;
            dateSelectionActivity.confirmButton.setVisibility(View.VISIBLE);
            dateSelectionActivity.selectedDeliveryTime = time;
            dateSelectionActivity.deliveryDateLabel = deliveryDate;
            adapter.setHeaderVisible(false);
            adapter.notifyDataSetChanged();
        }
    }
}
