/*
 * Supplies a RecyclerView with one payment card row per MultiTenderPaymentDetail. It inflates the
 * payment card layout into a PaymentViewHolder tied back to this adapter. The holder reads items,
 * context and total from here while binding: context supplies strings and drawables, and total is
 * the order amount from which gift card payments are subtracted when more than one tender is
 * listed.
 */
package app.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.MultiTenderPaymentDetail;

import java.util.ArrayList;

public final class PaymentAdapter extends RecyclerView.Adapter {
    public ArrayList<MultiTenderPaymentDetail> items;
    public Context context;
    /**
     * Read only when items holds more than one entry.
     */
    public double total;
    @Override
    public int getItemCount() {
        ArrayList<MultiTenderPaymentDetail> arrayList = items;
        // A null list yields zero rows, so bind is never reached with missing data.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseItemViewHolder baseItemViewHolder = (BaseItemViewHolder) viewHolder;
        baseItemViewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_order_details_payment_card, viewGroup, false);

        return new PaymentViewHolder(this,view);
    }
}
