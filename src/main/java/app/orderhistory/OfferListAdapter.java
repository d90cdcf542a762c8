/*
 * Shows a list of applied item promotions in a RecyclerView, one text row per promotion, colouring
 * each row by the promotion's sub-type or in black for premium brands. The caller sets activity,
 * offers and premium before the list is shown. The activity supplies the strings that sub-types
 * are compared against and resolves the colours.
 */
package app.orderhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderDetailsOffersListActivity;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ItemLevelAppliedPromotionModel;

import java.util.ArrayList;

public class OfferListAdapter extends RecyclerView.Adapter
{
    public OrderDetailsOffersListActivity activity;
    /**
     * Raw list in which every element is cast to ItemLevelAppliedPromotionModel when bound.
     */
    public ArrayList offers;
    /**
     * Boxed flag that is unboxed during binding, so it must be set before the first row is bound.
     */
    public Boolean premium;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view;
        LayoutInflater itemLayoutInflater = LayoutInflater.from(parent.getContext());

        view = itemLayoutInflater.inflate(R.layout.item_order_detail_offer, parent, false);
        // The views are looked up once here and cached on the holder for reuse across binds.
        OfferViewHolder2 viewHolder = new OfferViewHolder2(view);
        viewHolder.offerText = view.findViewById(R.id.offer_comment_order_detail);
        viewHolder.divider = view.findViewById(R.id.view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        OfferViewHolder2 offerViewHolder = ((OfferViewHolder2)holder);
        String offerText = ((ItemLevelAppliedPromotionModel)offers.get(position)).description;
        String offerType = ((ItemLevelAppliedPromotionModel)offers.get(position)).subType;
        ItemLevelAppliedPromotionModel adCardPromotionSTWEntity = (ItemLevelAppliedPromotionModel)offers.get(position);

        // Colours follow an order of precedence. A premium brand always gets black. Otherwise the
        // sub-type is compared case-insensitively against two string resources, and anything else
        // gets the default offer colour. Sub-type must be non-null when premium is false.
        int colorId;
        if(premium)
        {
            colorId = R.color.black;
        }
        else if(offerType.equalsIgnoreCase(activity.getString(R.string.str_telreza)))
        {
            colorId = R.color.adcard_pink;
        }
        else if(offerType.equalsIgnoreCase(activity.getString(R.string.str_expressoffer)))
        {
            colorId = R.color.prod_deliv_status_color;
        }
        else
        {
            colorId = R.color.ism_offer_title;
        }

        offerViewHolder.offerText.setTextColor(activity.getColor(colorId));
        // The description is trimmed of surrounding whitespace, and the divider is shown on every
        // row.
        offerViewHolder.offerText.setText(offerText.trim());
        offerViewHolder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount()
    {
        return offers.size();
    }
}
