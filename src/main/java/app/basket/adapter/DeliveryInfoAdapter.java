/*
 * Builds the single delivery-summary row of the basket, telling the shopper how much more to spend
 * for free standard delivery and for free click and collect, or that they already qualify.
 * saveThresholds stores the response and writes both thresholds to preferences, divided by the
 * loyalty conversion rate when points mode is on. onBindViewHolder reads the same response plus
 * config strings, writes the loyalty rate to preferences, and sets text and visibility on the
 * holder. The standard-delivery block runs first and the click-and-collect block reads the
 * visibility it left, so the two blocks must stay in that order.
 */
package app.basket.adapter;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.CookieHelper;
import app.basket2.BasketUtils;
import app.basket3.BasketItemViewHolder;

import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketPriceDetails;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.CustomTypeFaceFontSpan;
import com.calberel.android.application.model.PreferenceStore;

public final class DeliveryInfoAdapter extends RecyclerView.Adapter {
  public final ShopBasketActivity activity;
  public BasketItemsResponse response;

  public DeliveryInfoAdapter(ShopBasketActivity activity, BasketItemsResponse response) {
    this.activity = activity;
    this.response = response;
  }

  /**
   * Replaces the response even when it is null, then returns without writing preferences if
   * details or either threshold is missing, so previously saved thresholds stay in place.
   */
  public final void saveThresholds(BasketItemsResponse response) {
    this.response = response;
    if (response == null || response.getBasketDetails() == null) return;
    BasketItemsDetails details = response.getBasketDetails();
    if (details == null
        || details.getFreeStandardDeliveryThreshold() == null
        || details.getFreeStoreCollectionThreshold() == null) return;

    double standardThreshold = details.getFreeStandardDeliveryThreshold().getAmount();
    double storeThreshold = details.getFreeStoreCollectionThreshold().getAmount();
    // A missing loyalty card gives a rate of 0, which sends the method to the unconverted branch.
    int conversionRate =
        details.getLoyaltyCard() != null ? details.getLoyaltyCard().pointsToCurrencyConversionRate : 0;

    boolean pointsEnabled = BasketUtils.isPointsToggleOn();
    ShopBasketActivity activity = this.activity;
    // Dividing only when the rate is positive avoids division by zero. For example, a threshold of
    // 2500 with rate 100 is saved as 25.0.
    if (pointsEnabled && conversionRate > 0) {
      double convertedStandard = standardThreshold / conversionRate;
      PreferenceStore.putDouble(activity, "ThresholdAmountFreeDelivery", convertedStandard);
      double convertedStore = storeThreshold / conversionRate;
      PreferenceStore.putDouble(activity, "ThresholdAmountFreeCollect", convertedStore);
    } else {
      PreferenceStore.putDouble(activity, "ThresholdAmountFreeDelivery", standardThreshold);
      PreferenceStore.putDouble(activity, "ThresholdAmountFreeCollect", storeThreshold);
    }
  }

  @Override
  public final int getItemCount() {
    // Always one row; bind shows or hides the sections inside it.
    return 1;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BasketItemViewHolder holder = (BasketItemViewHolder) viewHolder;
    BasketItemsResponse response = this.response;
    // Without basket details nothing is bound, so the holder keeps whatever it showed before.
    if (response == null || response.getBasketDetails() == null) return;
    BasketItemsDetails details = response.getBasketDetails();
    // The bold typeface is loaded from assets on each bind and is later applied to the highlighted
    // part of both messages.
    Typeface createFromAsset =
        Typeface.createFromAsset(
            CookieHelper.application.getAssets(),
            CookieHelper.application.getResources().getString(R.string.font_boots_sharp_bold));
    BasketPriceDetails totalAdjustedPrice = details.getTotalAdjustedPrice();
    if (totalAdjustedPrice != null
        && details.getFreeStandardDeliveryThreshold() != null) {
      double standardThreshold = details.getFreeStandardDeliveryThreshold().getAmount();
      double totalAmount = details.getTotalAdjustedPrice().getAmount();
      // Used as the displayed "from" amount in currency mode and, scaled by the rate, in points
      // mode; it is trimmed before use.
      String deliveryAmountString = app.config2.ShopUtils.lookupString("Basket", "deliveryStandardAmount");
      // Rate order: the loyalty card's positive rate, else the configured loyaltyPointsPrice
      // parsed as an integer, else 1.
      int loyaltyRate = 1;
      if (details.getLoyaltyCard() != null
          && details.getLoyaltyCard().pointsToCurrencyConversionRate > 0) {
        loyaltyRate = details.getLoyaltyCard().pointsToCurrencyConversionRate;
      } else {
        String pricesStr = app.config2.ShopUtils.lookupString("Basket", "loyaltyPointsPrice");
        if (!TextUtils.isEmpty(pricesStr.trim())) {
          loyaltyRate = Integer.parseInt(pricesStr.trim());
        }
      }
      // A rate of zero or below is stored as 1.
      PreferenceStore.putInt(CookieHelper.application, loyaltyRate > 0 ? loyaltyRate : 1, "LOYALTY_POINTS_VALUE");

      // An empty config amount counts as 1.0, the value is scaled to points, and a result that is
      // not positive becomes 1.0. For example, 3.5 with rate 100 gives 350.
      double deliveryDouble =
          Double.parseDouble(
              TextUtils.isEmpty(deliveryAmountString.trim()) ? "1.0" : deliveryAmountString.trim());
      double deliveryFromPoints = deliveryDouble * (double) loyaltyRate;
      if (!(deliveryFromPoints > 0.0)) deliveryFromPoints = 1.0;

      // Remaining spend, used only when the total is below a positive threshold, so it is positive
      // there. For example, threshold 25.0 and total 18.5 give 6.5.
      double remaining = standardThreshold - totalAmount;
      TextView standardDeliveryFromLabel = holder.standardDeliveryFromLabel;
      // A threshold of zero or less, or a total at or above it, counts as qualified and shows the
      // qualified layout instead of the prompt.
      if (standardThreshold > 0.0 && totalAmount < standardThreshold) {
        boolean pointsEnabled = BasketUtils.isPointsToggleOn();
        String deliveryText;
        if (pointsEnabled) {
          String potentialFree = ShopUtils.formatPrice(remaining);
          // In points mode the formatted remainder is truncated to a whole number, so a remainder
          // of 6.5 shows as 6.
          potentialFree = String.valueOf((int) Double.parseDouble(potentialFree));
          // The threshold's currency symbol is lowercased and prefixed with a space to serve as
          // the unit after the number.
          String info = " " + details.getFreeStandardDeliveryThreshold().getCurrencySymbol().toLowerCase();
          standardDeliveryFromLabel.setText(
              CookieHelper.application.getString(
                  R.string.delivery_from, String.valueOf((int) deliveryFromPoints), info));
          String freeDeliveryFormat =
              CookieHelper.application.getString(R.string.free_standard_delivery);
          String deliveryValue = potentialFree + info;
          deliveryText = String.format(freeDeliveryFormat, deliveryValue);
        } else {
          // Currency mode shows the adjusted-price symbol with the raw config string, while the
          // remainder uses the total price's symbol.
          String deliveryFrom =
              CookieHelper.application.getString(
                  R.string.delivery_from,
                  details.getTotalAdjustedPrice().getCurrencySymbol(),
                  deliveryAmountString);
          standardDeliveryFromLabel.setText(deliveryFrom);
          String freeDeliveryFormat =
              CookieHelper.application.getString(R.string.free_standard_delivery);
          String symbol = details.getTotalPrice().getCurrencySymbol();
          String formatted = ShopUtils.formatPrice(remaining);
          String deliveryText2 = symbol + formatted;
          deliveryText = String.format(freeDeliveryFormat, deliveryText2);
        }

        // The colour and bold spans start at index 6 and end where the trailing phrase begins, so
        // the formatted string resource must contain that exact phrase after the amount.
        SpannableString spanString = new SpannableString(deliveryText);
        String tagOne = "more for FREE standard delivery.";
        int spanSize = spanString.toString().indexOf(tagOne);
        Application application = CookieHelper.application;
        int color = application.getColor(R.color.qty_selector_backgrnd);
        spanString.setSpan(
            new ForegroundColorSpan(color), 6, spanSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        CustomTypeFaceFontSpan font = new CustomTypeFaceFontSpan(createFromAsset);
        spanString.setSpan(font, 6, spanSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.standardDeliveryLabel.setText(spanString);
        // The prompt and the qualified layout are mutually exclusive; the click-and-collect block
        // below reads which one is visible.
        holder.stdDeliveryLayout.setVisibility(View.VISIBLE);
        holder.qualifiedStdDeliveryLayout.setVisibility(View.GONE);
      } else {
        holder.stdDeliveryLayout.setVisibility(View.GONE);
        holder.qualifiedStdDeliveryLayout.setVisibility(View.VISIBLE);
      }
    }
    // Without an adjusted total or a store-collection threshold, the click-and-collect section is
    // left as it was.
    if (details.getTotalAdjustedPrice() == null || details.getFreeStoreCollectionThreshold() == null)
      return;

    // Same rate order as the standard block; here a null config string also falls back to 1.
    int loyaltyRate;
    if (details.getLoyaltyCard() != null
        && details.getLoyaltyCard().pointsToCurrencyConversionRate > 0) {
      loyaltyRate = details.getLoyaltyCard().pointsToCurrencyConversionRate;
    } else {
      String pricesStr = app.config2.ShopUtils.lookupString("Basket", "loyaltyPointsPrice");
      if (pricesStr != null && !TextUtils.isEmpty(pricesStr.trim())) {
        loyaltyRate = Integer.parseInt(pricesStr.trim());
      } else {
        loyaltyRate = 1;
      }
    }
    PreferenceStore.putInt(CookieHelper.application, loyaltyRate, "LOYALTY_POINTS_VALUE");

    double storeThreshold = details.getFreeStoreCollectionThreshold().getAmount();
    double totalAmount = details.getTotalAdjustedPrice().getAmount();
    String storeConfig = app.config2.ShopUtils.lookupString("Basket", "deliveryClickCollectAmount");
    // An empty or missing config amount counts as 1.0, and the amount is scaled to points. For
    // example, 2.0 × 100 gives 200.
    double storePoints =
        Double.parseDouble(
                storeConfig == null || TextUtils.isEmpty(storeConfig.trim()) ? "1.0" : storeConfig.trim())
            * (double) loyaltyRate;

    // Items that cannot be collected or are drop-shipped hide the click & collect info.
    int i = 0;
    // Checks every message of every order item; the first match, compared ignoring case, ends the
    // bind. Items with null or empty message lists are skipped.
    while (i < details.getOrderItems().size()) {
      if (details.getOrderItems().get(i).getProductLineInformationMessages() != null) {
        if (details.getOrderItems().get(i).getProductLineInformationMessages().isEmpty()) {
          i++;
          continue;
        }
        int j = 0;
        while (j < details.getOrderItems().get(i).getProductLineInformationMessages().size()) {
          if ("ITEM_CLICK_AND_COLLECT_NOT_AVAILABLE"
                  .equalsIgnoreCase(
                      details.getOrderItems().get(i)
                                  .getProductLineInformationMessages()
                                  .get(j)
                          .getMessageCode())
              || "ITEM_DROPSHIP"
                  .equalsIgnoreCase(
                      details.getOrderItems().get(i)
                                  .getProductLineInformationMessages()
                                  .get(j)
                          .getMessageCode())) {
            holder.clickCollectLayout.setVisibility(View.GONE);
            holder.qualifiedClickCollectLayout.setVisibility(View.GONE);
            // The center line is hidden only while the standard-delivery prompt is visible;
            // otherwise its state is left unchanged.
            if (holder.stdDeliveryLayout.getVisibility() == View.VISIBLE)
              holder.centerLine.setVisibility(View.GONE);
            return;
          }
          j++;
        }
      }
      i++;
    }

    // Qualified means no positive threshold or a total at or above it, the same test as standard
    // delivery.
    boolean thresholdMet = !(storeThreshold > 0.0 && totalAmount < storeThreshold);
    if (thresholdMet) {
      holder.clickCollectLayout.setVisibility(View.GONE);
      holder.qualifiedClickCollectLayout.setVisibility(View.VISIBLE);
      // Chooses from what the standard block left: both qualified merges into the single
      // free-delivery layout; standard still needing spend keeps only the click-and-collect
      // qualified layout; otherwise, as when the standard block was skipped, both qualified
      // layouts show.
      if (holder.qualifiedStdDeliveryLayout.getVisibility() == View.VISIBLE
          && holder.qualifiedClickCollectLayout.getVisibility() == View.VISIBLE) {
        holder.freeDeliveryLayout.setVisibility(View.VISIBLE);
        holder.qualifiedStdDeliveryLayout.setVisibility(View.GONE);
        holder.qualifiedClickCollectLayout.setVisibility(View.GONE);
      } else if (holder.stdDeliveryLayout.getVisibility() == View.VISIBLE) {
        holder.freeDeliveryLayout.setVisibility(View.GONE);
        holder.qualifiedStdDeliveryLayout.setVisibility(View.GONE);
        holder.qualifiedClickCollectLayout.setVisibility(View.VISIBLE);
      } else {
        holder.freeDeliveryLayout.setVisibility(View.GONE);
        holder.qualifiedStdDeliveryLayout.setVisibility(View.VISIBLE);
        holder.qualifiedClickCollectLayout.setVisibility(View.VISIBLE);
      }
      return;
    }

    // Remaining spend for free collection, positive here because the qualified case returned
    // above.
    double potentialStorePts = storeThreshold - totalAmount;
    boolean pointsEnabled = BasketUtils.isPointsToggleOn();
    TextView clickCollectFromLabel = holder.clickCollectFromLabel;
    String clickText;
    if (pointsEnabled) {
      String potentialPtsStr = ShopUtils.formatPrice(potentialStorePts);
      // Truncated to whole points as in the standard block.
      int potentialPts = (int) Double.parseDouble(potentialPtsStr);
      String info = " " + details.getFreeStoreCollectionThreshold().getCurrencySymbol().toLowerCase();
      clickCollectFromLabel.setText(
          CookieHelper.application.getString(R.string.click_collect_from, String.valueOf((int) storePoints), info));
      String freeClickFormat = CookieHelper.application.getString(R.string.free_click_collect);
      String clickValue = potentialPts + info;
      clickText = String.format(freeClickFormat, clickValue);
    } else {
      // Currency mode passes the config string as-is, so a null or empty config shows as given
      // rather than as 1.0.
      String collectFrom =
          CookieHelper.application.getString(
              R.string.click_collect_from,
              details.getTotalAdjustedPrice().getCurrencySymbol(),
              storeConfig);
      clickCollectFromLabel.setText(collectFrom);
      String freeClickFormat = CookieHelper.application.getString(R.string.free_click_collect);
      String symbol = details.getTotalPrice().getCurrencySymbol();
      String formatted = ShopUtils.formatPrice(potentialStorePts);
      String clickValue = symbol + formatted;
      clickText = String.format(freeClickFormat, clickValue);
    }

    // Same span rule as the standard message: the text must contain this trailing phrase for the
    // span end to be found.
    SpannableString spanString = new SpannableString(clickText);
    String tagTwo = "more for FREE Click & Collect.";
    int spanSize = spanString.toString().indexOf(tagTwo);
    Application application = CookieHelper.application;
    int color = application.getColor(R.color.qty_selector_backgrnd);
    spanString.setSpan(
        new ForegroundColorSpan(color), 6, spanSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    CustomTypeFaceFontSpan font = new CustomTypeFaceFontSpan(createFromAsset);
    spanString.setSpan(font, 6, spanSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    holder.clickCollectLabel.setText(spanString);
    holder.clickCollectLayout.setVisibility(View.VISIBLE);
    holder.qualifiedClickCollectLayout.setVisibility(View.GONE);
    // When both prompts need more spend, the combined free-delivery layout is hidden.
    if (holder.stdDeliveryLayout.getVisibility() == View.VISIBLE
        && holder.clickCollectLayout.getVisibility() == View.VISIBLE) {
      holder.freeDeliveryLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_delivery_view, parent, false);
    return new BasketItemViewHolder(view);
  }
}
