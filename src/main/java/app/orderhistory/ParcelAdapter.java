/*
 * Feeds one order's parcels list into a RecyclerView, inflating the same package layout for every
 * row and letting ParcelViewHolder bind each one.
 */
package app.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

import java.util.ArrayList;

public final class ParcelAdapter extends RecyclerView.Adapter {
    public String orderNumber;
    public Context context;
    public boolean offline;
    public ArrayList parcels;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return parcels == null ? 0 : parcels.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseItemViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_package, parent, false);
        // context and offline must be set before rows are created and bound, as each holder reads
        // them.
        return new ParcelViewHolder(this, context, view);
    }

}
