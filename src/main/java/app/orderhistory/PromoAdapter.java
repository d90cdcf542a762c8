/*
 * Feeds a promotions list into a RecyclerView, inflating the same applied-promotion layout for
 * every row and binding each through PromoDiscountViewHolder.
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

final public class PromoAdapter extends RecyclerView.Adapter {
    public ArrayList promotions;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return promotions == null ? 0 : promotions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseItemViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applied_promo_order_level, parent, false);
        // The holder reads context and promotions from this adapter when binding, so both must be
        // set first.
        return new PromoDiscountViewHolder(this, view);
    }
}
