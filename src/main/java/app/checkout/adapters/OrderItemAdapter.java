/*
 * Shows one product image per basket item in the checkout summary list, using the same item layout
 * for every position. Binding resolves the item's image URL and display name, loads the image
 * through Glide and labels it for accessibility.
 */
package app.checkout.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.appcompat.base.OfferCodeActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public final class OrderItemAdapter extends RecyclerView.Adapter {
    /**
     * List of BasketOrderItem entries, cast on every access; its size is the row count.
     */
    public List items;
    public final OfferCodeActivity context;
    public CheckoutSummaryHelper headerSection;

    public int getItemCount() {
        return this.items.size();
    }

    public OrderItemAdapter(OfferCodeActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_landing_summary_item, null);
        return (RecyclerView.ViewHolder)(new OrderSummaryItemViewHolder(layout));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderSummaryItemViewHolder view = (OrderSummaryItemViewHolder)holder;
        String url = ((BasketOrderItem)this.items.get(position)).getItem().getImageUrl();
        String name = ((BasketOrderItem)this.items.get(position)).getItem().getParentName();
        // The parent name is preferred; when it is null or empty, the item's own name is used
        // instead.
        name = TextUtils.isEmpty(name) ? ((BasketOrderItem)this.items.get(position)).getItem().getName() : name;

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((Activity) context).load(url).placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.plp_default_image)).error( com.nornenix.flagship.android.app.ui.shop.R.drawable.plp_default_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view.itemImage);
        // No separator is added, so a name of Shampoo gives the description ShampooImage.
        String contentDescription = name + "Image";
        view.itemImage.setContentDescription(contentDescription);
        view.itemView.setOnClickListener(new androidx.navigation.b(this, position, 9));
    }
}
