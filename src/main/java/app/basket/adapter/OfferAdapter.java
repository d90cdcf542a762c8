/*
 * Binds basket promotions to rows, each showing a title, an optional uses-left and expiry line,
 * and an applied or not-applied badge. The constructor sets the list and two flags: isYourOffers
 * picks the row layout in onCreateViewHolder, and isBlackTitle picks the title colour in
 * onBindViewHolder. setAppliedStyle styles the badge from resource ids through the application
 * context. openPromotionUrl reads the url field, which starts empty and must hold a full URL
 * before the call, and opens it in ShopWebActivity with cookie and basket extras.
 */
package app.basket.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import android.appcompat.base.BottomNavBaseActivity;
import app.basket2.BasketUtils;
import app.common2.AppHelper;

import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter {
    public final String filteredListKey;
    public final BottomNavBaseActivity activity;
    public final DialogManager utils;
    public final CompositeHandler clickListener;
    public boolean isBlackTitle = false;
    /**
     * Raw list whose entries are cast to BasketItemPromotion when bound. A null list makes
     * getItemCount return 0, so onBindViewHolder is never reached for it.
     */
    public final ArrayList items;
    public boolean isYourOffers = false;
    /**
     * Target of openPromotionUrl. While it is still empty, new URL throws and no screen opens.
     */
    public String url = "";
    public String selectedTitle = "";
    public final String promotionalTextKey = "Promotional_Text";
    public final String selectedItemKey = "selectedItem";
    public final String sortByKey = "sortby";
    public final String promotionsKey = "Promotions";

    public OfferAdapter(BottomNavBaseActivity activity, ArrayList items, boolean isYourOffers, boolean isBlackTitle) {
        this.filteredListKey = "filteredList";
        this.utils = DialogManager.getInstance();
        this.clickListener = new CompositeHandler(this, 19);
        this.activity = activity;
        this.items = items;
        this.isYourOffers = isYourOffers;
        this.isBlackTitle = isBlackTitle;
    }

    /**
     * The intent gets WEB_URL first, and then the same string is parsed. The cookie extras are
     * added and the activity started only after the parse succeeds. COOKIE_DOMAIN is just the host
     * part of the URL, without scheme, port or path.
     */
    public final void openPromotionUrl() {
        Context context = this.activity;
        Intent intent = new Intent(context, ShopWebActivity.class);
        intent.putExtra("WEB_URL", this.url);
        try {
            URL url = new URL(this.url);
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("SHOP_CATEGORY_TIER_FROM_INTEGRATED_SHOP", false);
            intent.putExtra("COOKIE_DOMAIN", url.getHost());
            // The two search flags are added only when the shop says the flow came
            // from search.
            if (app.config2.ShopUtils.isFromShopSearch) {
                intent.putExtra("IS_FROM_SHOP_SEARCH", true);
                intent.putExtra("is_from_search_fragment", true);
            }
            intent.putExtra("HEADER", false);
            intent.putExtra("IS_FROM_NATIVE_BASKET", true);
            context.startActivity(intent);
        } catch (MalformedURLException unused) {
            String str = AppHelper.defaultText;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OfferViewHolder2 offerViewHolder2 = (OfferViewHolder2) viewHolder;
        ArrayList arrayList2 = this.items;
        // For a promotion whose amount is null the texts, badge and click handler are cleared, so
        // a reused holder shows nothing of the row it last showed.
        if (((BasketItemPromotion) arrayList2.get(i)).getAmount() != null) {
            // Only a PriceAdvantage promotion (any letter case) that has a price gets the
            // offer_value_string title. Any other type, or a missing price, shows the bare
            // description.
            if ("PriceAdvantage".equalsIgnoreCase(((BasketItemPromotion) arrayList2.get(i)).getType()) && ((BasketItemPromotion) arrayList2.get(i)).getPriceAdvantagePrice() != null) {
                // With the points toggle on, the amount is truncated to an int and the symbol is
                // lowercased with a leading space, so 150.7 with symbol "PTS" gives "150" and "
                // pts". Otherwise the symbol comes first and the amount goes through
                // ShopUtils.formatPrice.
                if (BasketUtils.isPointsToggleOn()) {
                    offerViewHolder2.titleView.setText(this.activity.getString(R.string.offer_value_string, String.valueOf((int) ((BasketItemPromotion) arrayList2.get(i)).getPriceAdvantagePrice().getAmount()), " " + ((BasketItemPromotion) arrayList2.get(i)).getPriceAdvantagePrice().getCurrencySymbol().toLowerCase(), ((BasketItemPromotion) arrayList2.get(i)).getDescription()));
                } else {
                    offerViewHolder2.titleView.setText(this.activity.getString(R.string.offer_value_string, ((BasketItemPromotion) arrayList2.get(i)).getPriceAdvantagePrice().getCurrencySymbol(), ShopUtils.formatPrice(((BasketItemPromotion) arrayList2.get(i)).getPriceAdvantagePrice().getAmount()), ((BasketItemPromotion) arrayList2.get(i)).getDescription()));
                }
            } else {
                offerViewHolder2.titleView.setText(((BasketItemPromotion) arrayList2.get(i)).getDescription());
            }
            // Today's date, in the date_format pattern, is used only as the fallback when the
            // expiry date can't be parsed, yet it is computed on every bind.
            String currentDateFormatted = TelreZaUtils.getCurrentDateFormatted(CookieHelper.application.getString(R.string.date_format));
            if (((BasketItemPromotion) arrayList2.get(i)).getExpiryDate() != null) {
                offerViewHolder2.descriptionView.setVisibility(View.VISIBLE);
                try {
                    // The expiry string is read as yyyyMMdd and shown as dd/MM/yy, so eight digits
                    // of year, month and day become day/month/two-digit year. The uses-left count
                    // is passed as a string.
                    offerViewHolder2.descriptionView.setText(CookieHelper.application.getResources().getString(R.string.adv_offer_sub_desc, "" + ((BasketItemPromotion) arrayList2.get(i)).getNumberOfUsesLeft(), new SimpleDateFormat("dd/MM/yy").format(new SimpleDateFormat("yyyyMMdd").parse(((BasketItemPromotion) arrayList2.get(i)).getExpiryDate()))));
                } catch (ParseException e) {
                    // An expiry string that can't be parsed still gives a line, with today's date
                    // in its place.
                    offerViewHolder2.descriptionView.setText(CookieHelper.application.getResources().getString(R.string.adv_offer_sub_desc, "" + ((BasketItemPromotion) arrayList2.get(i)).getNumberOfUsesLeft(), currentDateFormatted));
                    e.printStackTrace();
                }
            } else {
                // The description is made visible again when a promotion with an
                // expiry date is bound to this holder.
                offerViewHolder2.descriptionView.setVisibility(View.GONE);
            }
            // Applied promotions get a light green badge in the applied colour, and others get a
            // grey badge with blue text.
            if (((BasketItemPromotion) arrayList2.get(i)).isApplied()) {
                setAppliedStyle(offerViewHolder2, R.drawable.light_green_bg, R.color.applied_promo_code_offer_color, R.string.adv_applied);
            } else {
                setAppliedStyle(offerViewHolder2, R.drawable.light_grey_bg, R.color.blue_color, R.string.adv_not_applied);
            }
            offerViewHolder2.itemView.setOnClickListener(new androidx.navigation.b(this, i, 6));
            // The colour is set on every bind because holders are reused across rows.
            if (this.isBlackTitle) {
                offerViewHolder2.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
            } else {
                offerViewHolder2.titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ism_offer_title));
            }
        } else {
            offerViewHolder2.titleView.setText("");
            offerViewHolder2.descriptionView.setText("");
            offerViewHolder2.appliedView.setText("");
            offerViewHolder2.appliedView.setBackground(null);
            offerViewHolder2.itemView.setOnClickListener(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (this.isYourOffers) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.your_offter_item_layout, viewGroup, false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.applied_offter_item_layout, viewGroup, false);
        }
        return new OfferViewHolder2(inflate);
    }

    /**
     * Static, so it needs no adapter. i is the background drawable, i2 the text colour and i3 the
     * label string, all resource ids read through CookieHelper.application.
     */
    public static void setAppliedStyle(OfferViewHolder2 offerViewHolder, int i, int i2, int i3) {
        offerViewHolder.appliedView.setBackground(CookieHelper.application.getDrawable(i));
        int color = CookieHelper.application.getResources().getColor(i2);
        TextView textView = offerViewHolder.appliedView;
        textView.setTextColor(color);
        textView.setText(CookieHelper.application.getResources().getString(i3));
    }
}
