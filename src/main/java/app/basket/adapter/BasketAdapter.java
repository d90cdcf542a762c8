/*
 * Binds each order item of a basket response to a swipeable product tile in a RecyclerView. The
 * constructor stores the basket, the server favourites and a local favourites cache, then collects
 * favourite part numbers, which every bind copies into the holder. Because holders are reused,
 * onBindViewHolder first hides the optional sections and then turns on the ones that apply to the
 * item at the bound position: quantity stepper limits, variant chooser, PMED and VAT notices, line
 * messages, title, prices, offers, free-gift layout and social-proof text. Clicks are handled by
 * listener objects built from the holder, the order item and the position, and favourite state is
 * looked up again on every bind.
 */
package app.basket.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.basket2.BasketUtils;
import app.basket3.BasketItemClickListener;
import app.basket3.BasketItemHolder;
import app.basket3.ItemMatchPredicate;
import app.basket3.ItemsClickListener;
import app.basket3.QuantityClickListener;
import app.basket3.QuantityEditOrSwipeClickListener;
import app.basket3.QuantityEditorListener;
import app.basket3.RemoveItemClickListener;
import app.context.CookieHelper;
import app.home.ColorTarget;
import app.home.ImageLoadListener;
import app.storeutil.AppUtils;
import app.ui.listeners.BasketResponseHandler;

import com.nornenix.flagship.android.app.ui.shop.adapter.SwipeItemAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.GetFavouriteResponse;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.widget.SwipeLayout;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemAttributes;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.BasketProductLineInformationMessages;
import com.nornenix.flagship.android.application.nativebasket.model.BasketVariantDropdownItem;
import com.nornenix.flagship.android.application.nativebasket.model.othervarients.OtherVariantsItem;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.CustomTypeFaceFontSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calberel.android.cui.util.DeviceUtils;

import java.util.ArrayList;

/**
 * The item count, and every bind, read basketItems at the moment they run, so a new response
 * assigned to the field takes effect on the next refresh of the list.
 */
public final class BasketAdapter extends SwipeItemAdapter {
  /**
   * Favourite part numbers rebuilt by collectPartNumbers; each bind copies the whole list into the
   * holder's listItems, keeping duplicates and order.
   */
  public final ArrayList<String> partNumbers;
  public final ShopBasketActivity activity;
  /**
   * Passed to each holder when it is created, so it must be assigned before the RecyclerView
   * creates holders; reassigning the field later does not change holders that already exist.
   */
  public BasketResponseHandler actionListener;
  public BasketItemsResponse basketItems;
  public GetFavouriteResponse favouriteResponse;
  /**
   * Fallback favourites, used only when the server response has no items.
   */
  public ArrayList<LocalFavouriteCacheItems> localFavourites;
  /**
   * Stays null until assigned from outside; while it is null, every tile hides the social-proof
   * section.
   */
  public TaggstarVisitResponse taggStarVisit;

  /**
   * Takes the basket and both favourite sources; the part-number list is filled at the end, so it
   * reflects the arguments given here.
   */
  public BasketAdapter(
      ShopBasketActivity aContext,
      BasketItemsResponse basketResponse,
      GetFavouriteResponse aResponse,
      ArrayList<LocalFavouriteCacheItems> localFavs) {
    DialogManager.getInstance();
    partNumbers = new ArrayList<>();
    activity = aContext;
    basketItems = basketResponse;
    favouriteResponse = aResponse;
    localFavourites = localFavs;
    collectPartNumbers();
  }

  @Override
  public int getSwipeLayoutResourceId() {
    return R.id.basket_swipe_layout;
  }

  /**
   * Server favourites take precedence: the local cache is read only when favouriteResponse is null
   * or its items are null or empty, so the two sources are never merged.
   */
  public final void collectPartNumbers() {
    // Clearing first lets this be called again after either favourites field changes without
    // leaving stale entries behind.
    partNumbers.clear();
    if (favouriteResponse != null
        && favouriteResponse.getItems() != null
        && !favouriteResponse.getItems().isEmpty()) {
      for (GetFavouriteResponse.Item item : favouriteResponse.getItems()) {
        partNumbers.add(item.getPartNumber());
      }
    } else if (localFavourites != null && !localFavourites.isEmpty()) {
      for (LocalFavouriteCacheItems item : localFavourites) {
        partNumbers.add(item.getPartNumber());
      }
    }
  }

  @Override
  public int getItemCount() {
    // Assumes the basket details and the order-item list are non-null; an empty list gives zero
    // rows.
    return basketItems.getBasketDetails().getOrderItems().size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View view = layoutInflater.inflate(R.layout.basket_product_tile, parent, false);
    return new BasketItemHolder(view, actionListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    BasketItemHolder holder = (BasketItemHolder) viewHolder;
    // Registers this row's view and position with the inherited swipeManager, which is later
    // passed to the favourite listeners.
    swipeManager.bind(holder.itemView, position);
    holder.listItems.clear();
    holder.listItems.addAll(partNumbers);
    // Must happen before any drawable or colour lookup below, because they all resolve resources
    // through holder.activity.
    holder.activity = activity;

    BasketOrderItem orderItem = basketItems.getBasketDetails().getOrderItems().get(position);
    // A recycled view may still show a previous row's swipe state, so the layout is reset to
    // closed each time it is bound.
    holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
    holder.swipeLayout.close(true, true);
    if (orderItem != null) {
      // These sections are hidden unconditionally so that a recycled holder keeps none from its
      // last item; later steps re-show only the sections that apply to this item.
      holder.dropShipInfoOneContainer.setVisibility(View.GONE);
      holder.dropShipInfoTwoContainer.setVisibility(View.GONE);
      holder.ageRestrictedContainer.setVisibility(View.GONE);
      holder.purchasedStatisticsContainer.setVisibility(View.GONE);
      holder.storeDeliveryContainer.setVisibility(View.GONE);

      // At quantity 1 the minus control is greyed and its listeners are cleared, so the quantity
      // cannot be stepped below one from here.
      if (orderItem.getQuantity() == 1) {
        holder.minusContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.activity, R.drawable.light_gray_corner_bg));

        holder.minusContainer.setOnClickListener(null);
        holder.minusButton.setOnClickListener(null);
      } else {
        holder.minusContainer.setBackground(null);
        // The container and the button get separate listeners with different codes (0 and 1), so
        // both areas respond to taps.
        holder.minusContainer.setOnClickListener(
            new QuantityClickListener(
                holder, orderItem, basketItems, position, 0));
        holder.minusButton.setOnClickListener(
            new QuantityClickListener(
                holder,
                orderItem,
                basketItems,
                position,
                1));
      }

      // Plus is disabled at quantity 99, or when the quantity equals the allowed maximum or the
      // current stock. For example, with stock 5, quantity 5 disables it and quantity 4 leaves it
      // enabled; the stock checks are skipped when the item or its inventory is null.
      if (orderItem.getQuantity() == 99
          || (orderItem.getItem() != null
          && orderItem.getItem().getInventory() != null
          && (orderItem.getQuantity()
          == orderItem.getItem().getInventory().getMaxQuantityAllowed()
          || orderItem.getQuantity()
          == orderItem.getItem().getInventory().getCurrentStockLevel()))) {
        holder.plusContainer.setBackground(
            AppCompatResources.getDrawable(
                holder.activity, R.drawable.light_gray_right_corner_bg));

        holder.plusContainer.setOnClickListener(null);
        holder.plusButton.setOnClickListener(null);
      } else {
        holder.plusContainer.setBackground(null);
        // Mirrors the minus control, using codes 2 and 3 for the container and the button.
        holder.plusContainer.setOnClickListener(
            new QuantityClickListener(
                holder, orderItem, basketItems, position, 2));
        holder.plusButton.setOnClickListener(
            new QuantityClickListener(
                holder,
                orderItem,
                basketItems,
                position,
                3));
      }

      // The variant chooser is shown only when the item lists other variants; otherwise its
      // container is hidden in the else branch.
      if (orderItem.getItem() != null
          && orderItem.getItem().getOtherVariants() != null
          && !orderItem.getItem().getOtherVariants().isEmpty()) {
        String selectedSpinnerItem = "";
        // A fresh list is built on every bind, so entries from a recycled holder never carry over.
        holder.removedList = new ArrayList<>();
        ArrayList<String> spinnerList = new ArrayList<>();
        String typeOfItem = "";
        String recentUpdatedPart = "";

        // Each variant with at least one attribute becomes one dropdown entry, in the order the
        // response gives; variants with no attributes are skipped.
        for (OtherVariantsItem otherVariantsItem : orderItem.getItem().getOtherVariants()) {
          BasketVariantDropdownItem dropdownItem = new BasketVariantDropdownItem();

          if (!otherVariantsItem.getAttributes().isEmpty()) {
            // The entry is named after the first value of the variant's first attribute.
            dropdownItem.setItemName(
                otherVariantsItem
                    .getAttributes()
                    .get(0)
                    .getAttribute()
                    .getValues()
                    .get(0)
                    .getValue());
            dropdownItem.setPartNumber(otherVariantsItem.getPartNumber());
            // Both this and typeOfItem are overwritten on each pass, so after the loop they hold
            // the attribute name and usage of the last variant that had attributes.
            recentUpdatedPart =
                otherVariantsItem.getAttributes().get(0).getAttributeName();
            if (otherVariantsItem.getInventory() != null) {
              // The count is the stock level only when it is positive and covers the current
              // quantity; for example, with quantity 3, stock 2 gives 0 and stock 5 gives 5. The
              // available flag records only whether inventory data exists at all.
              if (otherVariantsItem.getInventory().getCurrentStockLevel() > 0
                  && otherVariantsItem.getInventory().getCurrentStockLevel()
                  >= orderItem.getQuantity()) {
                dropdownItem.setItemInventoryCount(
                    otherVariantsItem.getInventory().getCurrentStockLevel());
              } else {
                dropdownItem.setItemInventoryCount(0);
              }
              dropdownItem.setInventoryAvailable(true);
            } else {
              dropdownItem.setInventoryAvailable(false);
            }
            typeOfItem =
                otherVariantsItem.getAttributes().get(0).getAttribute().getUsage();
            if (otherVariantsItem.getSwatchImageUrl() != null) {
              dropdownItem.setItemColor(otherVariantsItem.getSwatchImageUrl());
            }
            holder.removedList.add(dropdownItem);
          }
        }
        // The holder keeps the last variant's attribute name.
        holder.lastUpdatedPart = recentUpdatedPart;
        if (orderItem.getItem().getAttributes() != null) {

          // Finds the current item's attribute that has the same usage and name as the last
          // variant's first attribute; each match builds an entry for the item itself.
          for (BasketItemAttributes basketItemAttributes : orderItem.getItem().getAttributes()) {
            if (typeOfItem.equalsIgnoreCase(basketItemAttributes.getAttribute().getUsage())) {
              if (basketItemAttributes
                  .getAttributeName()
                  .equalsIgnoreCase(recentUpdatedPart)) {
                BasketVariantDropdownItem dropdownItem = new BasketVariantDropdownItem();
                // The matched value becomes both the selected text and the entry name; if nothing
                // matches, selectedSpinnerItem stays empty.
                dropdownItem.setSelectedItem(
                    basketItemAttributes.getAttribute().getValues().get(0).getValue());
                selectedSpinnerItem =
                    basketItemAttributes.getAttribute().getValues().get(0).getValue();
                dropdownItem.setItemName(
                    basketItemAttributes.getAttribute().getValues().get(0).getValue());
                dropdownItem.setPartNumber(orderItem.getPartNumber());

                // Same stock rule as for the variants above, applied to the item in the basket.
                if (orderItem.getItem().getInventory() != null) {
                  if (orderItem.getItem().getInventory().getCurrentStockLevel() > 0
                      && orderItem.getItem().getInventory().getCurrentStockLevel()
                      >= orderItem.getQuantity()) {
                    dropdownItem.setItemInventoryCount(
                        orderItem.getItem().getInventory().getCurrentStockLevel());
                  } else {
                    dropdownItem.setItemInventoryCount(0);
                  }
                  dropdownItem.setInventoryAvailable(true);
                } else {
                  dropdownItem.setInventoryAvailable(false);
                }
                if (orderItem.getItem().getSwatchImageUrl() != null) {
                  dropdownItem.setItemColor(orderItem.getItem().getSwatchImageUrl());
                }
                // Inserting at index 0 puts the current item first, ahead of the other variants,
                // so get(0) below refers to it when a match was found.
                holder.removedList.add(0, dropdownItem);
              }
            }
          }
        }
        // Shows the current value, or an empty string when no attribute matched.
        holder.variantSpinner.setText(selectedSpinnerItem);
        if (!holder.removedList.isEmpty()) {
          // Loads the swatch of the first entry as a bitmap into a ColorTarget for this holder;
          // with no entries the colour image is hidden instead.
          Glide.with((Activity) holder.activity)
              .asBitmap()
              .load(holder.removedList.get(0).getItemColor())
              .dontAnimate()
              .listener(new ImageLoadListener(holder, 12))
              .into(new ColorTarget(holder, 7));
        } else {
          holder.variantColorImage.setVisibility(View.GONE);
        }
        // A final copy is needed so the anonymous click listener can capture the selected value.
        final String selectedVariant = selectedSpinnerItem;
        holder.chooseVariantContainer.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The part-number list is rebuilt from holder.removedList at click time, so it
                // reflects that list as it stands when tapped, not as it stood at bind time.
                spinnerList.clear();
                if (holder.removedList != null) {
                  for (BasketVariantDropdownItem basketVariantDropDownItem : holder.removedList) {
                    spinnerList.add(basketVariantDropDownItem.getPartNumber());
                  }
                }
                BasketUtils.openCarousel(
                    holder.activity,
                    spinnerList,
                    holder.partNumberHashMap,
                    holder.spinnerCHANEL,
                    holder.spinnerEcommerceTab,
                    holder.spinnerPageName,
                    holder,
                    selectedVariant,
                    orderItem,
                    position);
              }
            });
        holder.chooseVariantContainer.setVisibility(View.VISIBLE);
      } else {
        holder.chooseVariantContainer.setVisibility(View.GONE);
      }

      // Reset on every bind; they are re-shown only by matching PMED messages below.
      holder.pmedAddressContainer.setVisibility(View.GONE);
      holder.pmedMaxQtyError.setVisibility(View.GONE);

      // PMED items show their container with an underlined detail link; code 1 is passed to the
      // click listener for this container.
      if (orderItem.isPMED()) {
        holder.pmedContainer.setVisibility(View.VISIBLE);
        SpannableString pmedLink =
            new SpannableString(
                CookieHelper.application.getString(R.string.basket_pmed_detail));
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        // The underline spans the whole string, from 0 to its length, so the full text reads as a
        // link.
        pmedLink.setSpan(underlineSpan1, 0, pmedLink.length(), 0);
        holder.otherDetailsCta.setText(pmedLink);
        holder.pmedContainer.setOnClickListener(
            new BasketItemClickListener(
                1, orderItem, holder));
      } else {
        holder.pmedContainer.setVisibility(View.GONE);
      }

      // For PMED items, a proof-of-delivery message code reveals the address section, and any
      // Error-type message shows its text with the error tint.
      if (orderItem.isPMED()) {
        for (BasketProductLineInformationMessages product :
            orderItem.getProductLineInformationMessages()) {
          if ("ITEM_PROOF_DELIVERY_REQUIRED".equals(product.getMessageCode())) {
            holder.pmedAddressContainer.setVisibility(View.VISIBLE);
          } else if ("Error".equalsIgnoreCase(product.getMessageType())) {
            holder.pmedErrorText.setText(product.getMessageText());
            int promoTextColor =
                ContextCompat.getColor(
                    holder.activity, R.color.auto_applied_promo_code_offer_color);
            holder.pmedErrorInfo.setColorFilter(promoTextColor);
            holder.pmedMaxQtyError.setVisibility(View.VISIBLE);
          }
        }
      } else {
        holder.pmedAddressContainer.setVisibility(View.GONE);
        holder.pmedMaxQtyError.setVisibility(View.GONE);
      }

      // The VAT-exempt link appears only for VAT-exempt items when the IS_ROI_BUILD resource flag
      // is false.
      if (orderItem.isVatExempt()
          && !holder.activity
              .getResources()
              .getBoolean(com.nornenix.flagship.android.app.ui.shop.R.bool.IS_ROI_BUILD)) {
        holder.externalLinkContainer.setVisibility(View.VISIBLE);
        SpannableString externalLink =
            new SpannableString(
                CookieHelper.application.getString(R.string.basket_vat_exempt_message));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        externalLink.setSpan(underlineSpan, 0, externalLink.length(), 0);
        holder.vatExemptText.setText(externalLink);
        holder.externalLinkContainer.setOnClickListener(
            new BasketItemClickListener(
                2, orderItem, holder));
      } else {
        holder.externalLinkContainer.setVisibility(View.GONE);
      }

      // For non-PMED items, line messages fill two fixed slots: the message at index 0 goes to
      // slot one and index 1 to slot two, and any later messages are not shown.
      if (orderItem.getProductLineInformationMessages() != null
          && !orderItem.getProductLineInformationMessages().isEmpty()
          && !orderItem.isPMED()) {
        for (int lineInfoMsgPosition = 0;
             lineInfoMsgPosition < orderItem.getProductLineInformationMessages().size();
             lineInfoMsgPosition++) {
          // An Error-type message in either slot gets the promo colour on both its icon and its
          // text.
          if ("Error"
              .equalsIgnoreCase(
                  orderItem
                      .getProductLineInformationMessages()
                      .get(lineInfoMsgPosition)
                      .getMessageType())) {
            if (lineInfoMsgPosition == 0) {
              int promoTextColor =
                  ContextCompat.getColor(
                      holder.activity, R.color.auto_applied_promo_code_offer_color);
              holder.dropShipInfoOneImage.setColorFilter(promoTextColor);
              holder.dropShipInfoOneText.setTextColor(
                  ContextCompat.getColor(
                      holder.activity, R.color.auto_applied_promo_code_offer_color));
            } else if (lineInfoMsgPosition == 1) {
              int promoTextColor =
                  ContextCompat.getColor(
                      holder.activity, R.color.auto_applied_promo_code_offer_color);
              holder.dropShipInfoTwoImage.setColorFilter(promoTextColor);
              holder.dropShipInfoTwoText.setTextColor(
                  ContextCompat.getColor(
                      holder.activity, R.color.auto_applied_promo_code_offer_color));
            }
          }

          if (lineInfoMsgPosition == 0) {
            holder.dropShipInfoOneContainer.setVisibility(View.VISIBLE);
            holder.dropShipInfoOneText.setText(
                orderItem.getProductLineInformationMessages().get(lineInfoMsgPosition).getMessageText());
          } else if (lineInfoMsgPosition == 1) {
            holder.dropShipInfoTwoContainer.setVisibility(View.VISIBLE);
            holder.dropShipInfoTwoText.setText(
                orderItem.getProductLineInformationMessages().get(lineInfoMsgPosition).getMessageText());
          }
        }
      }

      // With no item, the part number is empty, so the title below is empty too.
      String partNumber = orderItem.getItem() != null ? orderItem.getItem().getPartNumber() : "";

      // The typeface is loaded from assets on every bind and applied only to the part-number part
      // of the title.
      Typeface font =
          Typeface.createFromAsset(
              holder.activity.getAssets(),
              holder.activity.getResources().getString(R.string.font_robotoRegular));
      SpannableString spanString;

      // Three spaces separate the parent name from the part number; for example, parent "Shampoo"
      // and part "123456" give "Shampoo   123456", whose length is 16.
      if (orderItem.getItem() != null && orderItem.getItem().getParentName() != null) {
        spanString =
            new SpannableString(orderItem.getItem().getParentName() + "   " + partNumber);
      } else spanString = new SpannableString(partNumber);

      int colorParent =
          CookieHelper.application.getColor(R.color.mid_grey);
      // Span ranges start at length minus part-number length, so they cover only the trailing part
      // number; in the example they run from 10 to 16, and an empty part number gives a
      // zero-length range.
      spanString.setSpan(
          new ForegroundColorSpan(colorParent),
          spanString.length() - partNumber.length(),
          spanString.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The true argument makes 13 a size in density-independent pixels; the inclusive end lets
      // text appended after the part number pick up the span.
      spanString.setSpan(
          new AbsoluteSizeSpan(13, true),
          spanString.length() - partNumber.length(),
          spanString.length(),
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // set size
      CustomTypeFaceFontSpan typefaceSpan = new CustomTypeFaceFontSpan(font);
      spanString.setSpan(
          typefaceSpan,
          spanString.length() - partNumber.length(),
          spanString.length(),
          Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
      holder.productTitle.setText(spanString);
      holder.itemValueEdit.setText(String.valueOf(orderItem.getQuantity()));

      // Both counts default to zero and stay zero when their list is null or empty.
      int appliedPromotionsCount = 0;
      int applicablePromotionsCount = 0;

      if (orderItem.getOrderItemLevelAppliedPromotions() != null
          && !orderItem.getOrderItemLevelAppliedPromotions().isEmpty()) {
        appliedPromotionsCount = orderItem.getOrderItemLevelAppliedPromotions().size();
      }

      if (orderItem.getOrderItemLevelApplicablePromotions() != null
          && !orderItem.getOrderItemLevelApplicablePromotions().isEmpty()) {
        applicablePromotionsCount = orderItem.getOrderItemLevelApplicablePromotions().size();
      }
      // With no applied and no applicable promotions, both the offers row and the favourite/remove
      // containers are hidden; otherwise the offers text shows both counts and tapping it uses
      // code 0.
      if (appliedPromotionsCount == 0 && applicablePromotionsCount == 0) {
        holder.yourOffersContainer.setVisibility(View.GONE);
        holder.favRemoveContainers.setVisibility(View.GONE);
      } else {
        holder.yourOffersContainer.setVisibility(View.VISIBLE);
        holder.yourOffersText.setText(
            CookieHelper.application
                .getString(R.string.basket_offers_text, appliedPromotionsCount, applicablePromotionsCount));
        holder.yourOffersContainer.setOnClickListener(
            new BasketItemClickListener(
                0, orderItem, holder));
      }

      // Low stock shows when stock is at or below the threshold; for example, stock 3 with
      // threshold 5 shows it and stock 6 hides it. This visibility is not set when the item or its
      // inventory is null.
      if (orderItem.getItem() != null && orderItem.getItem().getInventory() != null) {
        holder.lowInStockContainer.setVisibility(
            orderItem.getItem().getInventory().getCurrentStockLevel()
                <= orderItem.getItem().getInventory().getLowStockThreshold()
                ? View.VISIBLE
                : View.GONE);
      }

      // The accessibility text is derived from the title as just set, passed through
      // AppUtils.spaceOutDigits.
      holder.productTitle.setContentDescription(
          AppUtils.spaceOutDigits(holder.productTitle.getText().toString()));

      if (orderItem.getDiscountedSubTotal() != null
          && !TextUtils.isEmpty(orderItem.getDiscountedSubTotal().getCurrencySymbol())
          && !TextUtils.isEmpty(String.valueOf(orderItem.getDiscountedSubTotal().getAmount()))) {
        // With the points toggle on, the amount is cast to int, which drops the fraction (150.7
        // shows as 150), and the symbol is lowercased after a leading space; otherwise the symbol
        // comes first and the amount goes through ShopUtils.formatPrice.
        if(BasketUtils.isPointsToggleOn()) {
          holder.productPrice.setText(
                  CookieHelper.application
                          .getString(
                                  R.string.basket_price_value_string,
                                  String.valueOf((int)orderItem.getDiscountedSubTotal().getAmount()),
                                  " "+orderItem.getDiscountedSubTotal().getCurrencySymbol().toLowerCase()));
        } else {
          holder.productPrice.setText(
                  CookieHelper.application
                          .getString(
                                  R.string.basket_price_value_string,
                                  orderItem.getDiscountedSubTotal().getCurrencySymbol(),
                                  ShopUtils.formatPrice(orderItem.getDiscountedSubTotal().getAmount())));
          // Right gravity is set only in this currency branch.
          holder.productPrice.setGravity(Gravity.RIGHT);
        }
      }

      // Savings are hidden, keeping their space since INVISIBLE is used, when the unit discounted
      // price equals the unit price; they are shown only when savings exist with a non-empty
      // symbol.
      if (orderItem.getUnitDiscountedPrice() != null
          && orderItem.getUnitPrice() != null
          && orderItem.getUnitDiscountedPrice().getAmount() == orderItem.getUnitPrice().getAmount()) {
        holder.savingPrice.setVisibility(View.INVISIBLE);
      } else if (orderItem.getSavings() != null
          && !TextUtils.isEmpty(orderItem.getSavings().getCurrencySymbol())
          && !TextUtils.isEmpty(
          ShopUtils.formatPrice(orderItem.getSavings().getAmount()))) {
        holder.savingPrice.setVisibility(View.VISIBLE);
        // Same points and currency formatting as the price above.
        if(BasketUtils.isPointsToggleOn()){
          holder.savingPrice.setText(
                  CookieHelper.application
                          .getString(
                                  R.string.basket_price_savings_value_string,
                                  String.valueOf((int)orderItem.getSavings().getAmount()),
                                  " "+orderItem.getSavings().getCurrencySymbol().toLowerCase()));
        }else{
          holder.savingPrice.setText(
                  CookieHelper.application
                          .getString(
                                  R.string.basket_price_savings_value_string,
                                  orderItem.getSavings().getCurrencySymbol(),
                                  ShopUtils.formatPrice(orderItem.getSavings().getAmount())));
        }
      } else {
        holder.savingPrice.setVisibility(View.INVISIBLE);
      }

      // A non-editable free gift replaces the price with the free label, since this runs after the
      // price was set, hides the offers, favourite and units sections, and disables swiping.
      if (orderItem.isFreeGift() && !orderItem.isEditableFreeProduct()) {
        holder.favRemoveContainers.setVisibility(View.GONE);
        holder.productPrice.setText(CookieHelper.application.getString(R.string.basket_free));
        holder.yourOffersContainer.setVisibility(View.GONE);
        holder.pmedInfoLine.setVisibility(View.GONE);
        holder.yourOffersLine.setVisibility(View.GONE);
        holder.savingPrice.setVisibility(View.INVISIBLE);
        holder.swipeLayout.setSwipeEnabled(false);
        holder.unitsLayout.setVisibility(View.GONE);
        // The free quantity label appears only for a positive quantity.
        if (orderItem.getQuantity() > 0) {
          holder.freeQuantityCount.setVisibility(View.VISIBLE);
          holder.freeQuantityCount.setText(
              CookieHelper.application.getString(R.string.quantity, orderItem.getQuantity()));
        } else {
          holder.freeQuantityCount.setVisibility(View.GONE);
        }
        holder.priceEmptyView.setVisibility(View.VISIBLE);
      } else {
        // An editable free gift still shows the free label but keeps the normal controls and
        // swipe, which the remaining lines restore for every other item.
        if (orderItem.isFreeGift() && orderItem.isEditableFreeProduct()) {
          holder.productPrice.setText(CookieHelper.application.getString(R.string.basket_free));
        }
        holder.favRemoveContainers.setVisibility(View.VISIBLE);
        holder.swipeLayout.setSwipeEnabled(true);
        holder.unitsLayout.setVisibility(View.VISIBLE);
        holder.freeQuantityCount.setVisibility(View.GONE);
        holder.pmedInfoLine.setVisibility(View.VISIBLE);
        holder.priceEmptyView.setVisibility(View.GONE);
        holder.yourOffersLine.setVisibility(View.VISIBLE);
      }

      // Premium brands use black for the savings and offers text, and every other item uses the
      // offer title colour.
      if (orderItem.getItem() != null
          && ShopUtils.isPremiumBrand(orderItem.getItem().getBrand())) {
        holder.savingPrice.setTextColor(
            ContextCompat.getColor(holder.activity, R.color.black));
        holder.yourOffersText.setTextColor(
            ContextCompat.getColor(holder.activity, R.color.black));
      } else {
        holder.savingPrice.setTextColor(
            ContextCompat.getColor(holder.activity, R.color.ism_offer_title));
        holder.yourOffersText.setTextColor(
            ContextCompat.getColor(holder.activity, R.color.ism_offer_title));
      }
    }

    // These listeners are set after the null check on the order item, each with its own code for
    // image, tile and title.
    holder.productImage.setOnClickListener(
        new ItemsClickListener(holder, basketItems, position, 0));
    holder.productTile.setOnClickListener(
        new ItemsClickListener(holder, basketItems, position, 1));
    holder.productTitle.setOnClickListener(
        new ItemsClickListener(holder, basketItems, position, 2));
    holder.itemValueContainer.setOnClickListener(
        new QuantityEditOrSwipeClickListener(holder, 0));
    holder.itemValueEdit.setOnEditorActionListener(
        new QuantityEditorListener(position, orderItem, holder));

   // Glide is given the application context, so the load follows the application lifecycle rather
   // than the activity's; the default image covers both the placeholder and the error case.
   if (orderItem.getItem() != null) {
      Glide.with(CookieHelper.application)
          .load(orderItem.getItem().getImageUrl())
          .placeholder(R.drawable.plp_default_image)
          .error(R.drawable.plp_default_image)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .apply(RequestOptions.circleCropTransform())
          .optionalCenterCrop()
          .into(holder.productImage);
    }

    // A non-null server response supplies the identifier even when its item list is empty; the
    // local cache's first entry is used only when there is no server response, and an empty string
    // otherwise.
    if (favouriteResponse != null)
      holder.currentPartNumber = favouriteResponse.getExternalIdentifier();
    else if (localFavourites != null && !localFavourites.isEmpty()) {
      holder.currentPartNumber = localFavourites.get(0).getExternalIdentifier();
    } else holder.currentPartNumber = "";

    // Favourites are reloaded through BasketUtils on every bind, and a match from
    // ItemMatchPredicate decides whether this order item counts as favourited.
    holder.items = BasketUtils.loadFavourites(holder.activity);
    SparseBooleanArray checkedPositions = holder.itemStates;
    if (holder.items != null && !holder.items.isEmpty()) {
      boolean isPartMatched =
          holder
              .items
              .stream()
              .filter(new ItemMatchPredicate(orderItem, 0))
              .findFirst()
              .isPresent();
      // The result is stored under this position and read back right away, so an empty or null
      // favourites list always gives the unfavourited state.
      checkedPositions.put(position, isPartMatched);
    } else {
      checkedPositions.put(position, false);
    }

    boolean isChecked = checkedPositions.get(position);
    // The favourited state switches the label and both heart images; the else branch restores the
    // outline versions for a recycled holder.
    if (isChecked) {
      holder.favouriteText.setText(holder.activity.getString(R.string.basket_favourited));
      holder.favouriteImage.setImageDrawable(
          AppCompatResources.getDrawable(
              holder.activity, R.drawable.favourite_red_filled));
      holder.favImage.setImageDrawable(
          AppCompatResources.getDrawable(
              holder.activity, R.drawable.favourite_white_filled));
    } else {
      holder.favouriteText.setText(holder.activity.getString(R.string.basket_favourite));
      holder.favouriteImage.setImageDrawable(
          AppCompatResources.getDrawable(holder.activity, R.drawable.ic_fav_blue));
      holder.favImage.setImageDrawable(
          AppCompatResources.getDrawable(
              holder.activity, R.drawable.favourite_white_outline));
    }
    // Both favourite areas share the holder, the item and the swipeManager, and are told apart by
    // code 0 here and code 1 on favLayout below.
    holder.favContainers.setOnClickListener(
        new RemoveItemClickListener(
            holder,
            orderItem,
            swipeManager,
            0));
    holder.removeItemText.setOnClickListener(
        new QuantityEditOrSwipeClickListener(holder, 1));
    holder.deleteItemLayout.setOnClickListener(
        new BasketItemClickListener(
            3, orderItem, holder));

    // Social proof shows only for non-premium or item-less rows, when taggStarVisit is set, when
    // its list has an entry at this same position, and when that entry has at least one event
    // group, so list order must match basket order.
    if ((orderItem.getItem() == null
        || !ShopUtils.isPremiumBrand(orderItem.getItem().getBrand()))
        && taggStarVisit != null
        && position < taggStarVisit.getSocialProofList().size()
        && !taggStarVisit
        .getSocialProofList()
        .get(position)
        .getEventGroupId()
        .isEmpty()) {
      // Free gifts get 16dp of vertical padding on the tile before the message is shown.
      if (orderItem.isFreeGift()) {
        holder.productTile.setPadding(
            0, DeviceUtils.dpToPx(16), 0, DeviceUtils.dpToPx(16));
      }

      // Only the first event group's code picks the icon; each branch shows that group's message.
      switch (taggStarVisit
          .getSocialProofList()
          .get(position)
          .getEventGroupId()
          .get(0)
          .getCode()) {
        // This code shows the message with the trending icon.
        case "QPH":
          holder.purchasedStatisticsContainer.setVisibility(View.VISIBLE);
          holder.basketImage.setVisibility(View.VISIBLE);
          holder.taggstarDesc.setText(
              taggStarVisit
                  .getSocialProofList()
                  .get(position)
                  .getEventGroupId()
                  .get(0)
                  .getMessage());
          holder.basketImage.setImageDrawable(
              AppCompatResources.getDrawable(
                  holder.activity, R.drawable.ic_trending));
          break;
        // These four codes share the basket icon.
        case "QP":
        case "LPMP":
        case "LPMS":
        case "LPSP":
          holder.purchasedStatisticsContainer.setVisibility(View.VISIBLE);
          holder.basketImage.setVisibility(View.VISIBLE);
          holder.basketImage.setImageDrawable(
              AppCompatResources.getDrawable(holder.activity, R.drawable.ic_basket));
          holder.taggstarDesc.setText(
              taggStarVisit
                  .getSocialProofList()
                  .get(position)
                  .getEventGroupId()
                  .get(0)
                  .getMessage());
          break;
        // Any other code shows the message with no icon.
        default:
          holder.purchasedStatisticsContainer.setVisibility(View.VISIBLE);
          holder.taggstarDesc.setText(
              taggStarVisit
                  .getSocialProofList()
                  .get(position)
                  .getEventGroupId()
                  .get(0)
                  .getMessage());
          holder.basketImage.setVisibility(View.GONE);
      }
    } else {
      holder.purchasedStatisticsContainer.setVisibility(View.GONE);
    }

    // Set last and unconditionally, like the other listeners after the null check.
    holder.favLayout.setOnClickListener(
        new RemoveItemClickListener(
            holder,
            orderItem,
            swipeManager,
            1));
  }
}
