/*
 * Binds each basket order item of a checkout summary into a product tile, showing its image and a
 * title with a styled part number. The tile also carries quantity, savings, price, the first
 * variant attribute, a pharmacy badge, supplier-delivery remove controls and per-item messages.
 * onCreateViewHolder looks up the tile's views once and hands each holder the activity and
 * inflater stored on the adapter. onBindViewHolder then sets text and visibility on those views.
 * Several steps first reset visibility or clear child views because holders are recycled between
 * items, and later steps override earlier ones, so their order matters.
 */
package app.checkout.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import app.home.ColorTarget;
import app.home.ImageLoadListener;
import app.storeutil.AppUtils;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemAttributes;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderSummaryActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CustomTypeFaceFontSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calberel.android.framework.font.FontTextView;
import checkout.DeleteItemClickListener;
import checkout.OrderItemViewHolder;

import java.util.List;

public final class OrderSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of BasketOrderItem, read and cast per position. getItemCount uses it directly, so
     * setItems must run before the adapter is asked for rows.
     */
    public List items;
    /**
     * summaryActivity, inflater and checkoutActivity are copied into each holder when it is
     * created. They must therefore be assigned before the first onCreateViewHolder call, and
     * holders built earlier keep the old references.
     */
    public OrderSummaryActivity summaryActivity;
    public LayoutInflater inflater;
    public OrderSummaryActivity checkoutActivity;

    /**
     * Replaces the list reference and redraws every row, with no diffing.
     */
    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
        Object basketReviewOrderItem = this.items.get(position);
        BasketOrderItem item = (BasketOrderItem) basketReviewOrderItem;

        // Uses the same default drawable both as the placeholder and for a failed load, and caches
        // both original and transformed data on disk.
        Glide.with((Context) itemViewHolder.summaryActivity).load(item.getItem().getImageUrl()).placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.plp_default_image).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.plp_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemViewHolder.thumbnailView);
        if (item.getItem() != null && item.getItem().getPartNumber() != null) {
            String partText = item.getItem().getPartNumber();
            FontTextView titleView = itemViewHolder.titleText;
            Typeface custom = Typeface.createFromAsset(itemViewHolder.summaryActivity.getAssets(), itemViewHolder.summaryActivity.getResources().getString(R.string.font_robotoRegular));
            // The title is the parent name, a space and the part number, or the part number alone
            // when there is no parent name. The three spans cover the last partText.length()
            // characters. With parent "Soap" and part "X1", the text "Soap X1" has length 7, so
            // the spans run from 5 to 7 and style only "X1" in mid grey, at 12 dp, in the typeface
            // loaded from the asset named by R.string.font_robotoRegular.
            SpannableString title = new SpannableString(item.getItem() != null && item.getItem().getParentName() != null ? (item.getItem().getParentName() + " " + partText) : partText);

            title.setSpan(new ForegroundColorSpan(CookieHelper.application.getColor(R.color.mid_grey)), title.length() - partText.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new AbsoluteSizeSpan(12, true), title.length() - partText.length(), title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            title.setSpan(new CustomTypeFaceFontSpan(custom), title.length() - partText.length(), title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            titleView.setText(title);
            // The content description is the displayed text passed through
            // AppUtils.spaceOutDigits, so screen readers get that form of the title.
            String formattedPartText = AppUtils.spaceOutDigits(titleView.getText().toString());
            titleView.setContentDescription(formattedPartText);
        } else {
            // Without a part number the title is the parent name alone, with no spans.
            itemViewHolder.titleText.setText(item.getItem().getParentName());
        }
        String quantity = "Quantity: " + item.getQuantity();
        itemViewHolder.discountText.setText(quantity);
        // The savings line appears only when a savings object exists with a positive amount and a
        // currency symbol. Zero or missing savings hides it.
        if (item.getSavings() != null && item.getSavings().getAmount() > 0 && item.getSavings().getCurrencySymbol() != null) {
            itemViewHolder.statusText.setText(itemViewHolder.summaryActivity.getString(R.string.checkout_item_saving_price, ShopUtils.getFormattedAmount(item.getSavings().getCurrencySymbol().toString(), item.getSavings().getAmount(), false)));
            itemViewHolder.statusText.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.statusText.setVisibility(View.GONE);
        }
        // Any amount not above zero, including exactly 0, shows the literal text Free instead of a
        // formatted price.
        if (item.getDiscountedSubTotal().getAmount() > 0) {
            itemViewHolder.totalText.setText(itemViewHolder.summaryActivity.getString(R.string.checkout_price_value_string, ShopUtils.getFormattedAmount(item.getDiscountedSubTotal().getCurrencySymbol().toString(), item.getDiscountedSubTotal().getAmount(), false)));
        } else {
            itemViewHolder.totalText.setText("Free");
        }

        // Reset before the attribute check because the holder may have shown a colour swatch or
        // size for a previous item. Without it, those views would stay visible on items with no
        // matching attribute.
        itemViewHolder.removeIcon.setVisibility(View.GONE);
        itemViewHolder.priceText.setVisibility(View.GONE);
        if (item.getItem().getAttributes() != null && !item.getItem().getAttributes().isEmpty()) {
            // Only the first attribute is examined. "Colour" must match exactly, while "size" is
            // matched ignoring case. A colour shows the swatch, loaded as a bitmap, plus the first
            // attribute value; a size shows just its first value.
            if (((BasketItemAttributes) graphics.paths.VectorPaths.getOrderItemAttribute(item, 0)).getAttributeName().equals("Colour")) {
                Glide.with((Context) itemViewHolder.summaryActivity).asBitmap().load(item.getItem().getSwatchImageUrl()).dontAnimate().listener(new ImageLoadListener(itemViewHolder, 14)).into(new ColorTarget(itemViewHolder, 8));
                itemViewHolder.removeIcon.setVisibility(View.VISIBLE);
                itemViewHolder.priceText.setText(item.getItem().getAttributes().get(0).getAttribute().getValues().get(0).getValue());
                itemViewHolder.priceText.setVisibility(View.VISIBLE);
            } else if (((BasketItemAttributes) graphics.paths.VectorPaths.getOrderItemAttribute(item, 0)).getAttributeName().equalsIgnoreCase("size")) {
                itemViewHolder.priceText.setText(((BasketItemAttributes) graphics.paths.VectorPaths.getOrderItemAttribute(item, 0)).getAttribute().getValues().get(0).getValue());
                itemViewHolder.priceText.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the attribute block so that a pharmacy item hides the variant views and
        // quantityText again, even if a colour or size was just shown.
        if (item.isPMED()) {
            itemViewHolder.badgeImage.setVisibility(View.VISIBLE);
            itemViewHolder.subtitleText.setVisibility(View.VISIBLE);
            itemViewHolder.removeIcon.setVisibility(View.GONE);
            itemViewHolder.priceText.setVisibility(View.GONE);
            itemViewHolder.quantityText.setVisibility(View.GONE);
        } else {
            itemViewHolder.badgeImage.setVisibility(View.GONE);
            itemViewHolder.subtitleText.setVisibility(View.GONE);
            itemViewHolder.quantityText.setVisibility(View.VISIBLE);
        }

        // Read from a static flag on OrderSummaryActivity, so every row follows the same setting
        // at bind time. Rows already on screen change only when they are rebound.
        if (OrderSummaryActivity.isDeliveryBySuppliers) {
            itemViewHolder.rootView.setVisibility(View.VISIBLE);
            itemViewHolder.noteText.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.rootView.setVisibility(View.GONE);
            itemViewHolder.noteText.setVisibility(View.GONE);
        }

        // Messages are shown only with a non-empty message list, a positive unit discounted price
        // and supplier delivery off. Otherwise the container is emptied and hidden.
        if (item.getMessages() != null && !item.getMessages().isEmpty() && item.getUnitDiscountedPrice().getAmount() > 0 && !OrderSummaryActivity.isDeliveryBySuppliers) {
            // Cleared first because a recycled holder may still contain message views from an
            // earlier item. Skipping this would stack duplicates on each rebind.
            itemViewHolder.detailsLayout.removeAllViews();
            itemViewHolder.footerText.setVisibility(View.VISIBLE);
            itemViewHolder.detailsLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < item.getMessages().size(); i++) {
                int messageLayoutId = R.layout.checkout_summary_product_tile_info;
                View view = itemViewHolder.layoutInflater.inflate(messageLayoutId, (ViewGroup) null);
                ImageView messageTypeImage = (ImageView) view.findViewById(R.id.img_tile_message_info);
                TextView infoDescription = (TextView) view.findViewById(R.id.tv_tile_message_info);
                infoDescription.setText(item.getMessages().get(i).getMessageText());
                // Only messages typed Error, ignoring case, get the tinted icon and text colour.
                // Other types keep the freshly inflated layout's colours.
                if ("Error".equalsIgnoreCase(item.getMessages().get(i).getMessageType())) {
                    messageTypeImage.setColorFilter(ContextCompat.getColor(itemViewHolder.summaryActivity, R.color.auto_applied_promo_code_offer_color));
                    infoDescription.setTextColor(ContextCompat.getColor(itemViewHolder.summaryActivity, R.color.auto_applied_promo_code_offer_color));
                }

                itemViewHolder.detailsLayout.addView(view);
            }
        } else {
            itemViewHolder.detailsLayout.removeAllViews();
            itemViewHolder.detailsLayout.setVisibility(View.GONE);
            itemViewHolder.footerText.setVisibility(View.GONE);
        }
        String parentName = item.getItem().getParentName();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // item name.
        itemViewHolder.thumbnailView.setContentDescription(
                TextUtils.isEmpty(parentName) ? item.getItem().getName() : parentName);
        // The listener captures the position at bind time and keeps that index until the row is
        // rebound.
        itemViewHolder.noteText.setOnClickListener(new DeleteItemClickListener(itemViewHolder, item, position));
        // The savings text colour depends on the brand: black for premium brands and the offer
        // title colour otherwise.
        if (ShopUtils.isPremiumBrand(item.getItem().getBrand())) {
            itemViewHolder.statusText.setTextColor(ContextCompat.getColor(itemViewHolder.summaryActivity, R.color.black));
        } else {
            itemViewHolder.statusText.setTextColor(ContextCompat.getColor(itemViewHolder.summaryActivity, R.color.ism_offer_title));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One tile layout serves every viewType. Its child views are looked up once here and
        // stored on the holder, so binding does not repeat these lookups.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_summary_product_tile, parent, false);
        OrderItemViewHolder itemViewHolder = new OrderItemViewHolder(itemView);
        itemViewHolder.summaryActivity = this.summaryActivity;
        itemViewHolder.layoutInflater = this.inflater;
        itemViewHolder.activity = this.checkoutActivity;
        itemViewHolder.thumbnailView = (AppCompatImageView) itemView.findViewById(R.id.product_image);
        itemViewHolder.titleText = (FontTextView) itemView.findViewById(R.id.product_title);
        AppCompatImageView removeIcon = (AppCompatImageView) itemView.findViewById(R.id.img_item_variant_color);
        itemViewHolder.removeIcon = removeIcon;
        itemViewHolder.priceText = (FontTextView) itemView.findViewById(R.id.txt_variant_color);
        itemViewHolder.quantityText = (FontTextView) itemView.findViewById(R.id.txt_size_variant_desc);
        itemViewHolder.badgeImage = (ImageView) itemView.findViewById(R.id.img_pharmacy_item);
        itemViewHolder.subtitleText = (FontTextView) itemView.findViewById(R.id.tv_pharmacy_desc);
        itemViewHolder.discountText = (FontTextView) itemView.findViewById(R.id.txt_item_quantity);
        itemViewHolder.totalText = (FontTextView) itemView.findViewById(R.id.item_price);
        itemViewHolder.statusText = (FontTextView) itemView.findViewById(R.id.item_saving);
        itemViewHolder.noteText = (FontTextView) itemView.findViewById(R.id.tv_remove_this_item);
        itemViewHolder.rootView = itemView.findViewById(R.id.remove_view);
        itemViewHolder.detailsLayout = (LinearLayoutCompat) itemView.findViewById(R.id.container_tile_message);
        View messageIcon = removeIcon != null ? (ImageView) removeIcon.findViewById(R.id.img_tile_message_info) : null;
        FontTextView messageText = (FontTextView) itemView.findViewById(R.id.tv_tile_message_info);
        itemViewHolder.footerText = (FontTextView) itemView.findViewById(R.id.product_tile_message_line);
        return itemViewHolder;
    }
}
