/*
 * Supplies rows for the order details item list, choosing a section header or an order line row
 * from each OrderItem's isSectionHeader flag. Callers set orders, context and orderId directly.
 * OrderItemViewHolder reads orders and orderId back from this adapter when binding rows and
 * handling taps. Binding is delegated to each holder's bind(position).
 */
package app.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;

import java.util.ArrayList;

public class OrderItemsAdapter extends RecyclerView.Adapter
{
    private static final int SECTION_HEADER_VIEW = 2;
    private static final int ORDER_VIEW = 1;
    public ArrayList orders;

    public Context context;

    public String orderId;

    @Override
    public int getItemViewType(int position) {
        // Every entry must be an OrderItem; the header flag alone picks the row type.
        return ((OrderItem) orders.get(position)).isSectionHeader ? SECTION_HEADER_VIEW : ORDER_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater itemLayoutInflater ;
        switch(viewType)
        {
            case SECTION_HEADER_VIEW:
                itemLayoutInflater = LayoutInflater.from(parent.getContext());
                view = itemLayoutInflater
                        .inflate(R.layout.item_order_items_section_header, parent, false);
                viewHolder = new SectionHeaderViewHolder(this, view);
                break;
            case ORDER_VIEW:
                itemLayoutInflater = LayoutInflater.from(parent.getContext());
                view = itemLayoutInflater
                        .inflate(R.layout.item_order_detail_orderitem, parent, false);
                // The holder receives the adapter's stored context rather than the parent's, and
                // its tap handling casts that context to the order details activity.
                viewHolder = new OrderItemViewHolder(this, context, view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final BaseItemViewHolder orderViewHolder = (BaseItemViewHolder) holder;
        orderViewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return orders == null ? 0 : orders.size();
    }
}
