/*
 * Fills one order line row in the order details list from an OrderItem and wires its tappable
 * views to ActionClickListener. bind reads the item at the given position from the adapter, uses
 * filterPromotions to decide which promotions count as applied offers, and picks at most one
 * product note from the item's messages. It then sets price, savings, colour, size and VAT
 * exemption views, hiding those without data. Views are looked up once through findViews and
 * reused on each bind, so each visibility is set on every path to clear what a previous item left.
 * filterPromotions is static so the offers tap can rebuild the same list.
 */
package app.orderhistory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ItemLevelAppliedPromotionModel;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.Message;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.OrderItem;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.bumptech.glide.Glide;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderItemViewHolder extends BaseItemViewHolder
{
    /**
     * The adapter's context, used for Glide and resources. ActionClickListener casts it to an
     * activity.
     */
    public final Context context;
    public ImageView rightArrow;
    public FontTextView titleText, skuText, appliedOfferText, qtyValue, totalValue, savingsValue, colourValue, sizeValue, productNoteValue, vatExemptView;
    public FontTextView colourLabel, sizeLabel, pharmacyCaption, vatExemptCaption;
    public AppCompatImageView productImage, pmedIcon, productNoteIcon;
    /**
     * Source of the item list, and of the order id the click listener reads.
     */
    public final OrderItemsAdapter adapter;

    public OrderItemViewHolder(OrderItemsAdapter adapter, Context context, View view)
    {
        super(view);
        this.adapter = adapter;
        this.context = context;
        findViews(view);
    }

    @Override
    public void bind(int position)
    {
        OrderItem orderItem = (OrderItem) adapter.orders.get(position);

        // If no promotion survives the filter, the applied-offer link is hidden.
        ArrayList promotions = filterPromotions(orderItem.orderItemLevelAppliedPromotions, orderItem.isVatExempt);

        if(promotions.size() > 0)
            appliedOfferText.setVisibility(View.VISIBLE);
        else
            appliedOfferText.setVisibility(View.GONE);

        // Both note views are hidden first so a recycled row does not keep the previous item's
        // note. Only the first message whose code is PMED info or guarantee info is then shown.
        productNoteIcon.setVisibility(View.GONE);
        productNoteValue.setVisibility(View.GONE);
        if(orderItem.messages != null && orderItem.messages.size() > 0)
        {
            noteIterator: for (Iterator<Message> iterator = orderItem.messages.iterator(); iterator.hasNext();)
            {
                Message message = iterator.next();

                if(message.messageCode.equalsIgnoreCase("PMED INFO"))
                {
                    productNoteIcon.setVisibility(View.VISIBLE);
                    productNoteValue.setVisibility(View.VISIBLE);
                    // PMED notes get a "Suitable for" heading line, and the HTML text is flattened
                    // to plain text.
                    productNoteValue.setText("Suitable for\n" + HtmlCompat.fromHtml(message.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                    break noteIterator;
                }
                else if(message.messageCode.equalsIgnoreCase("GUARANTEE INFO"))
                {
                    productNoteIcon.setVisibility(View.VISIBLE);
                    productNoteValue.setVisibility(View.VISIBLE);
                    productNoteValue.setText(HtmlCompat.fromHtml(message.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                    break noteIterator;
                }
            }
        }

        if(orderItem.isPMED)
        {
            pmedIcon.setVisibility(View.VISIBLE);
            pharmacyCaption.setVisibility(View.VISIBLE);
        }
        else
        {
            pmedIcon.setVisibility(View.GONE);
            pharmacyCaption.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(orderItem.itemImageUrl))
        {
            Glide.with(context)
                    .load("item.itemImageUrl")
                    .placeholder(R.drawable.ic_b_image)
                    .error(R.drawable.ic_b_image)
                    .into(productImage);
        }
        else
        {
            // The same placeholder image shows while loading and on failure.
            Glide.with(context)
                    .load(orderItem.itemImageUrl)
                    .placeholder(R.drawable.ic_b_image)
                    .error(R.drawable.ic_b_image)
                    .into(productImage);
        }

        titleText.setText(orderItem.itemName);
        // The prefix has no separator, so SKU "123" displays as "SKU123".
        skuText.setText("SKU" + orderItem.itemSKU);
        qtyValue.setText(String.valueOf(orderItem.quantity));
        // The total is cleared first and only written when a discounted subtotal exists.
        totalValue.setText("");
        if(orderItem.discountedSubTotal != null)
        {
            String currencySymbol = orderItem.discountedSubTotal.currencySymbol;
            if(TextUtils.isEmpty(currencySymbol)) currencySymbol = context.getString(R.string.currency);
            if(currencySymbol.equalsIgnoreCase("points")) currencySymbol = "pts";
            if(orderItem.isFreeGift)
            {
                totalValue.setText("FREE");
            }
            else
            {
                totalValue.setText(ShopUtils.formatPointsOrAmount(currencySymbol, orderItem.discountedSubTotal.amount, false));
            }
        }
        // Savings are shown only for a negative amount such as -1.5. Zero or a positive amount
        // hides the row.
        if(orderItem.savings != null && orderItem.savings.amount < 0.0D)
        {
            savingsValue.setVisibility(View.VISIBLE);
            String currencySymbol = orderItem.savings.currencySymbol;
            if(TextUtils.isEmpty(currencySymbol)) currencySymbol = context.getString(R.string.currency);
            if(currencySymbol.equalsIgnoreCase("points")) currencySymbol = "pts";
            savingsValue.setText("Savings " + "-" + ShopUtils.formatPointsOrAmount(currencySymbol, orderItem.savings.amount, true));
        }
        else
        {
            savingsValue.setVisibility(View.GONE);
        }

        // Premium brands show offer and savings text in black; other brands use the offer title
        // colour.
        if(ShopUtils.isPremiumBrand(orderItem.brandName))
        {
            appliedOfferText.setTextColor(ContextCompat.getColor(context, R.color.black));
            savingsValue.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        else
        {
            appliedOfferText.setTextColor(ContextCompat.getColor(context, R.color.ism_offer_title));
            savingsValue.setTextColor(ContextCompat.getColor(context, R.color.ism_offer_title));
        }



        // Colour and size labels are hidden or shown together with their values, depending on
        // whether the field is empty.
        if(TextUtils.isEmpty(orderItem.itemColor))
        {
            colourLabel.setVisibility(View.GONE);
            colourValue.setVisibility(View.GONE);
        }
        else
        {
            colourLabel.setVisibility(View.VISIBLE);
            colourValue.setVisibility(View.VISIBLE);
            colourValue.setText(orderItem.itemColor);
        }

        if(TextUtils.isEmpty(orderItem.itemSize))
        {
            sizeLabel.setVisibility(View.GONE);
            sizeValue.setVisibility(View.GONE);
        }
        else
        {
            sizeLabel.setVisibility(View.VISIBLE);
            sizeValue.setVisibility(View.VISIBLE);
            sizeValue.setText(orderItem.itemSize);
        }

        if(orderItem.isVatExempt)
        {
            vatExemptCaption.setVisibility(View.VISIBLE);
            vatExemptView.setVisibility(View.VISIBLE);
        }
        else
        {
            vatExemptCaption.setVisibility(View.GONE);
            vatExemptView.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so each captures the current item. Codes 0 to 4
        // select the action in ActionClickListener, where 4 falls through to the offers branch.
        vatExemptView.setOnClickListener(new ActionClickListener(this, orderItem, 0));
        titleText.setOnClickListener(new ActionClickListener(this, orderItem, 1));
        productImage.setOnClickListener(new ActionClickListener(this, orderItem, 2));
        rightArrow.setOnClickListener(new ActionClickListener(this, orderItem, 3));
        appliedOfferText.setOnClickListener(new ActionClickListener(this, orderItem, 4));
    }

    /**
     * Resolves each child view by id once per holder.
     */
    private void findViews(View v)
    {
        productImage = v.findViewById(R.id.product_image);
        titleText = v.findViewById(R.id.order_detail_product_title);
        skuText = v.findViewById(R.id.order_detail_product_sku);
        appliedOfferText = v.findViewById(R.id.order_detail_view_applied_offer);
        FontTextView qtyLabel = v.findViewById(R.id.order_detail_qty_label);
        qtyValue = v.findViewById(R.id.order_detail_qty_value);
        colourLabel = v.findViewById(R.id.order_detail_colour_label);
        colourValue = v.findViewById(R.id.order_detail_colour_value);
        totalValue = v.findViewById(R.id.order_detail_total_value);
        savingsValue = v.findViewById(R.id.order_detail_savings_value);
        pmedIcon = v.findViewById(R.id.uiIvPmedIcon);
        pharmacyCaption = v.findViewById(R.id.pharmacy_item_caption);
        sizeLabel = v.findViewById(R.id.order_detail_size_label);
        sizeValue = v.findViewById(R.id.order_detail_size_value);
        productNoteIcon = v.findViewById(R.id.uiIvProductNoteIcon);
        productNoteValue = v.findViewById(R.id.tvProductNoteValue);
        rightArrow = v.findViewById(R.id.right_arrow);
        vatExemptCaption = v.findViewById(R.id.vat_exempted_caption);
        vatExemptView = v.findViewById(R.id.vat_exempted_view_form);
    }

    /**
     * Returns a new list, which is empty for null or empty input. Entries with an empty code or
     * the VAT adjustment code are dropped. Non-STW promotions are kept if their sub-type is
     * PointsPromotion or their amount is non-zero. STW promotions are kept only with a non-zero
     * amount and a sub-type that is empty or neither GWP nor PWP. For example, an STW promotion of
     * sub-type "GWP" with amount -2.0 is dropped, while a non-STW "PointsPromotion" with amount 0
     * is kept.
     */
    public static ArrayList filterPromotions(ArrayList sourceArrayList, boolean isVatExempt)
    {
        ArrayList offerList = new ArrayList<>();
        if(sourceArrayList != null && sourceArrayList.size() > 0)
        {
            for(Iterator iterator = sourceArrayList.iterator(); iterator.hasNext(); )
            {
                ItemLevelAppliedPromotionModel promotion = (ItemLevelAppliedPromotionModel) iterator.next();
                if(TextUtils.isEmpty(promotion.code)) continue;
                // The flag is the same for every entry, so a VAT exempt item always yields an
                // empty list.
                if(isVatExempt) continue;
                if(promotion.code.equalsIgnoreCase("Boots VAT Adjustment")) continue;

                if(!promotion.isSTW)
                {
                    if(promotion.subType != null && promotion.subType.equalsIgnoreCase("PointsPromotion"))
                    {
                        offerList.add(promotion);
                    }
                    else if(promotion.amount != null && promotion.amount.amount != 0.0)
                    {
                        offerList.add(promotion);
                    }
                }
                else
                {
                    if(TextUtils.isEmpty(promotion.subType))
                    {
                        if(promotion.amount != null && promotion.amount.amount != 0.0)
                        {
                            offerList.add(promotion);
                        }
                    }
                    else if(!promotion.subType.equalsIgnoreCase("GWP") && !promotion.subType.equalsIgnoreCase("PWP"))
                    {
                        if(promotion.amount != null && promotion.amount.amount != 0.0)
                        {
                            offerList.add(promotion);
                        }
                    }
                }
            }
        }

        return offerList;
    }
}
