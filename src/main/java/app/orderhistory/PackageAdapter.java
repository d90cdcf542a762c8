/*
 * Supplies a RecyclerView with one row per PackageModel in items. It inflates the package row
 * layout and wraps each row in a PackageViewHolder that keeps a reference back to this adapter.
 * Binding is handed to the holder's bind(position), which reads items and activity straight from
 * this adapter, so both must be assigned before rows are bound.
 */
package app.orderhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.model.PackageModel;

import java.util.ArrayList;

public final class PackageAdapter extends RecyclerView.Adapter {
    public ArrayList<PackageModel> items;
    public OrderHistoryActivity activity;

    @Override
    public int getItemCount() {
        ArrayList<PackageModel> arrayList = items;
        // A null list counts as zero rows, so no holder is bound until items is assigned.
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
        View view = layoutInflater.inflate(R.layout.item_order_history_packages, viewGroup, false);

        return new PackageViewHolder(this,view);
    }
}
