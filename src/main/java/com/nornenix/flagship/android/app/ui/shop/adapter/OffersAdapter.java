/*
 * Lists a product's offers as rows, each with its offer line and a link for browsing the offer's
 * products. The mode is fixed at construction. In advantage mode the rows come from a list of
 * plain strings and filtered lists open from the OfferAvailableActivity. Otherwise the rows come
 * from the offers of one ShopSearchHits. bindOfferText formats and colours each line and gives the
 * link a TelreZaClickListener that carries the row's offer string.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.OfferAvailableActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.SearchProductFragment;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.google.gson.GsonBuilder;
import com.calberel.android.application.model.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

public final class OffersAdapter extends RecyclerView.Adapter {
  /**
   * Offer strings for advantage mode; null in the other mode.
   */
  public ArrayList offerTexts;
  /**
   * Source hit for the non-advantage mode; null in advantage mode.
   */
  public ShopSearchHits hits;
  public FragmentActivity activity;
  public OfferAvailableActivity offerActivity;
  public final SearchProductFragment fragment;
  public final boolean isAdvantageMode;
  public final boolean highlighted;

  /**
   * Returns false, not null, for a null comment, because the boxed result is unboxed where it is
   * tested below.
   */
  public static Boolean containsTelreZa(String comment) {
    return comment != null && comment.contains("with Advantage Card");
  }

  public final void bindOfferText(OfferViewHolder2 offerViewHolder, String offerString) {
    String showText;
    if (containsTelreZa(offerString)) {
      // The link text is HTML so that Html.fromHtml renders it underlined.
      showText = "<u>Shop all Price Advantage offers</u>";
    } else {
      showText = "<u>Shop all products in this offer</u>";
    }

    TextView showAllProducts = offerViewHolder.showAllProducts;
    showAllProducts.setText(Html.fromHtml(showText));
    // The price is the part before the card phrase with the currency string removed, then run
    // through formatPriceString. When the phrase is absent, the whole string is used and the
    // result is not shown.
    String price = ShopUtils.formatPriceString(offerString.split("with Advantage Card")[0]
        .replace(CookieHelper.application.getString(R.string.currency), ""));
    // Only strings that contain the phrase are rebuilt as currency, formatted price and phrase;
    // all others are shown unchanged.
    if (offerString.contains("with Advantage Card")) {
      offerViewHolder.offerComment.setText(CookieHelper.application.getString(R.string.currency) + price + " with Advantage Card");
    } else {
      offerViewHolder.offerComment.setText(offerString);
    }

    if (this.isAdvantageMode) {
      // Offers flagged with "_dms" and "_ed=1" are shown in the delivery status colour
      if (offerString.contains("_dms") && offerString.contains("_ed=1")) {
        String[] offerText = offerString.split("_");
        offerViewHolder.offerComment.setText(offerText[0]);
        int deliveryColor = ContextCompat.getColor(CookieHelper.application, R.color.prod_deliv_status_color);
        offerViewHolder.offerComment.setTextColor(deliveryColor);
      } else {
        offerViewHolder.offerComment.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.shop_search_offer));
      }
    } else {
      ShopSearchHits hits = this.hits;
      // A missing map, a null list from get6 or an empty list falls back to the default offer
      // colour.
      if (hits.getChannelPromotionalTextMap() != null && hits.getChannelPromotionalTextMap().get6() != null
          && hits.getChannelPromotionalTextMap().get6().size() > 0) {
        // Each non-empty code sets the colour until a matching marked code sets the delivery
        // colour and ends the loop.
        for (String offerCode : hits.getChannelPromotionalTextMap().get6()) {
          if (offerCode != null && !offerCode.isEmpty()) {
            // A code matches when it contains the whole offer string along with both markers.
            if (offerCode.contains(offerString) && offerCode.contains("_dms") && offerCode.contains("_ed=1")) {
              offerViewHolder.offerComment.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.prod_deliv_status_color));
              break;
            }
            offerViewHolder.offerComment.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.shop_search_offer));
          }
        }
      } else {
        offerViewHolder.offerComment.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.shop_search_offer));
      }
    }

    // Highlighting is applied last, so black overrides whichever colour was chosen above.
    if (this.highlighted) {
      offerViewHolder.offerComment.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.black));
    }

    // Each bind creates a new listener that carries this row's offer string, so a recycled view
    // never keeps an earlier row's string.
    offerViewHolder.showAllProducts.setOnClickListener(new TelreZaClickListener(this, offerString));
  }

  /**
   * Opens ShopSearchListActivity filtered to one promotion, using offerActivity, which the
   * constructor sets only in advantage mode. A code with both markers is cut to the part before
   * its first "_". A non-empty code then goes into three maps: under "promotionalText", into the
   * filter list under "Promotions", and as an empty selection under "Promotions". An empty code
   * leaves all three maps empty.
   */
  public final void openFilteredList(String offerCode) {
    String promotionCode = offerCode;
    if (offerCode.contains("_dms") && offerCode.contains("_ed=1")) {
      promotionCode = offerCode.split("_")[0];
    }

    HashMap promotionalText = new HashMap<>();
    HashMap filteredList = new HashMap<>();
    HashMap selectedType = new HashMap<>();
    if (promotionCode != null && !promotionCode.isEmpty()) {
      ArrayList promotionList = new ArrayList<>();
      promotionList.add(promotionCode);
      promotionalText.put("promotionalText", promotionList);
      filteredList.put("Promotions", promotionList);
      selectedType.put("Promotions", new ArrayList<>());
    }

    // The offer screen's header, sort and filter views are hidden and its title is cleared before
    // the list activity starts.
    OfferAvailableActivity offerActivity = this.offerActivity;
    offerActivity.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_new);
    offerActivity.findViewById(R.id.shop_filter_header_layout).setVisibility(View.GONE);
    offerActivity.findViewById(R.id.sortby_layout).setVisibility(View.GONE);
    offerActivity.findViewById(R.id.shop_sort_by).setVisibility(View.GONE);
    offerActivity.findViewById(R.id.gray_shadow_line).setVisibility(View.GONE);
    offerActivity.hideHomeIcon();
    offerActivity.showHeader();
    ShopBaseActivity.savedTitle = "";
    offerActivity.setPageTitle("");
    Intent intent = new Intent(offerActivity, ShopSearchListActivity.class);
    // The two filter maps travel as Gson JSON strings, while promotionalText is sent as a
    // serializable HashMap extra.
    intent.putExtra("filteredList", new GsonBuilder().create().toJson(filteredList));
    intent.putExtra("selectedItem", new GsonBuilder().create().toJson(selectedType));
    intent.putExtra("Name", "");
    // The preference defaults to false, so "variant2" is sent unless the preference is set to
    // true.
    if (!PreferenceStore.getBooleanPreference(offerActivity, "IS_PLP_VARIANT_ONE", Boolean.FALSE)) {
      intent.putExtra("Variant_type", "variant2");
    }

    intent.putExtra("Promotional_Text", promotionalText);
    intent.putExtra("sortby", "");
    offerActivity.startActivity(intent);
  }

  @Override
  public final int getItemCount() {
    // The row count follows the mode and reads the only source that mode stores.
    int count;
    if (this.isAdvantageMode) {
      count = this.offerTexts.size();
    } else {
      count = this.hits.getOffers().size();
    }

    return count;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (this.isAdvantageMode) {
      this.bindOfferText((OfferViewHolder2) holder, (String) this.offerTexts.get(position));
    } else {
      this.bindOfferText((OfferViewHolder2) holder, this.hits.getOffers().get(position).getText());
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_search_offeritem, parent, false);
    OfferViewHolder2 offerViewHolder = new OfferViewHolder2(itemView);
    offerViewHolder.offerComment = (TextView) itemView.findViewById(R.id.offer_comment);
    offerViewHolder.showAllProducts = (TextView) itemView.findViewById(R.id.show_all_prod);
    return offerViewHolder;
  }

  /**
   * Only the fields of the chosen mode are stored. Arguments meant for the other mode are ignored,
   * and their fields stay null.
   */
  public OffersAdapter(FragmentActivity activity, SearchProductFragment fragment, ShopSearchHits hits, boolean isAdvantageMode, OfferAvailableActivity offerActivity, ArrayList offerTexts, boolean highlighted) {
    this.fragment = fragment;
    this.isAdvantageMode = isAdvantageMode;
    if (isAdvantageMode) {
      this.offerActivity = offerActivity;
      this.offerTexts = offerTexts;
    } else {
      this.activity = activity;
      this.hits = hits;
    }

    this.highlighted = highlighted;
  }
}
