/*
 * Drives the order history list, mapping each position to a section header, an order row or a
 * loading footer, and inflating a matching layout and holder. Binding is delegated to each
 * holder's bind(position), so every holder created here must extend BaseItemViewHolder. The caller
 * sets orders and activity. removeLoader drops a trailing loader entry and notifies the list of
 * that single removal.
 */
package app.orderhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.OrderModel;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter
{
    /**
     * View type codes. They need only be distinct and match the cases in onCreateViewHolder.
     */
    private static final int FOOTER_VIEW = 0;
    private static final int ORDER_VIEW = 1;
    private static final int SECTION_HEADER_VIEW = 2;

    public ArrayList orders;

    public OrderHistoryActivity activity;

    @Override
    public int getItemViewType(int position)
    {
        // Positions 0 and 2 hold the section headers
        if(position == 0 || position == 2)
        {
            return SECTION_HEADER_VIEW;
        }
        else if(((OrderModel)orders.get(position)).isLoaderItem())
        {
            return FOOTER_VIEW;
        }
        return ORDER_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Stays null if viewType matches none of the three codes.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater itemLayoutInflater ;

        switch(viewType)
        {
            case FOOTER_VIEW:
                itemLayoutInflater = LayoutInflater.from(parent.getContext());
                View view = itemLayoutInflater
                        .inflate(R.layout.item_order_history_footer_loader, parent, false);
                viewHolder = new EmptyViewHolder(view);
                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                break;
            case ORDER_VIEW:
                itemLayoutInflater = LayoutInflater.from(parent.getContext());
                view = itemLayoutInflater
                        .inflate(R.layout.item_order_history_single_order_view, parent, false);
                // Unlike the other holders, order rows also receive the activity.
                viewHolder = new OrderViewHolder(this, activity, view);

                break;
            case SECTION_HEADER_VIEW:
                itemLayoutInflater = LayoutInflater.from(parent.getContext());
                view = itemLayoutInflater
                        .inflate(R.layout.item_order_history_section_header, parent, false);
                viewHolder = new SectionHeaderViewHolder(this, view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        BaseItemViewHolder itemViewHolder = (BaseItemViewHolder) holder;
        itemViewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Only the last entry is checked. If the list is empty, or the last entry is null or not a
     * loader, nothing changes. notifyItemRemoved reports just the one removed position instead of
     * a full refresh.
     */
    public void removeLoader() {
        if (orders.size() > 0) {
            int position = orders.size() - 1;
            OrderModel item = (OrderModel) orders.get(position);
            if (item == null || !item.isLoaderItem()) {
                return;
            }
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }
}
