/*
 * Answers several product-page requests through one class, with type choosing the request as the
 * case labels name them: 0 Taggstar, 1 lightweight basket add, 2 recommendations, 3 Dyson, 5 image
 * URLs, 6 first video lookup. Results are written into ProductDetailsPageActivity fields such as
 * isCheckoutPending, isImagesReady, isVideosReady and imageItems, after which its views, fragments
 * or carousel are updated. The onSuccess overloads for Object, String and Serializable, plus
 * onError and setPdpFlagAndRefresh, each switch on type with their own default meaning, so one
 * type value can take different branches in different methods.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import callback.BasketCallback;
import callback.ResponseCallback;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.RecommendationPlacementFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Beacon;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.DysonWebCall;
import com.nornenix.flagship.android.app.ui.shop.model.Hit;
import com.nornenix.flagship.android.app.ui.shop.model.LiteWeightBasketResponse;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalContentItem;
import com.nornenix.flagship.android.app.ui.shop.model.PayPalResponse;
import com.nornenix.flagship.android.app.ui.shop.model.PlacementDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarSocialProof;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.TextSpanUtils;
import com.solretix.a.be_2;
import com.calberel.android.application.model.PreferenceStore;
import app.features.GarteRenLookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PdpCallback implements BasketCallback, ResponseCallback {
    /**
     * Selects the request this instance answers; it is fixed at construction and read by every
     * switch below.
     */
    public final int type;
    public final ProductDetailsPageActivity activity;

    /**
     * Object results cover recommendations (2), the Dyson check (3) and, for any other type, the
     * PayPal content reply.
     */
    @Override
    public void onSuccess(Object o) {
        switch (type) {
            case 2: { // CRITEO_RECOMMENDATIONS
                ProductInfo productInfo = (ProductInfo) o;
                // The RCS cookie is saved whenever present, whether or not placements or sponsored
                // products follow.
                if (productInfo != null && productInfo.getRecommendationInfo() != null && productInfo.getRecommendationInfo().getRcs() != null) {
                    PreferenceStore.saveValue(activity, "RCS_COOKIE", productInfo.getRecommendationInfo().getRcs());
                }
                int i = ProductDetailsPageActivity.unsetValue;
                // Placements fill slots by position: index 0 goes to uiFragmentWhyNotTry, 1 to
                // uiFragmentRecommended and 2 to uiFragmentRecentlyViewed, each fragment also
                // getting that index. Example: two placements fill the first two slots and leave
                // the recently-viewed slot untouched; a fourth placement is ignored.
                if (productInfo != null && productInfo.getRecommendationInfo() != null && productInfo.getRecommendationInfo().placements != null) {
                    ArrayList<PlacementDataModel> arrayList = productInfo.getRecommendationInfo().placements;
                    if (arrayList != null && arrayList.size() > 0) {
                        new RecommendationPlacementFragment();
                        activity.replaceFragment(R.id.uiFragmentWhyNotTry, RecommendationPlacementFragment.newInstance(arrayList.get(0), 0, new ArrayList<>()));
                    }
                    if (arrayList != null && arrayList.size() > 1) {
                        new RecommendationPlacementFragment();
                        activity.replaceFragment(R.id.uiFragmentRecommended, RecommendationPlacementFragment.newInstance(arrayList.get(1), 1, new ArrayList<>()));
                    }
                    if (arrayList != null && arrayList.size() > 2) {
                        new RecommendationPlacementFragment();
                        activity.replaceFragment(R.id.uiFragmentRecentlyViewed, RecommendationPlacementFragment.newInstance(arrayList.get(2), 2, new ArrayList<>()));
                    }
                }
                // Sponsored products are read only when every link from the sponsored products
                // down to the first placement's hit list is non-null and the placement list is
                // non-empty.
                if (productInfo != null && productInfo.getSponsoredProducts() != null && productInfo.getSponsoredProducts().getPlacements() != null && !productInfo.getSponsoredProducts().getPlacements().isEmpty() && productInfo.getSponsoredProducts().getPlacements().get(0) != null && productInfo.getSponsoredProducts().getPlacements().get(0).getHits() != null) {
                    List<Hit> hits = productInfo.getSponsoredProducts().getPlacements().get(0).getHits();
                    // Sponsored products are only shown when there is more than one hit.
                    if (hits == null || hits.size() <= 1) {
                        ((ConstraintLayout) activity.findViewById(R.id.criteo_viewed_container)).setVisibility(View.GONE);
                        return;
                    }
                    // From here at least two hits exist, so beacons are sent and the Criteo
                    // fragment is added; with fewer hits the return above skips all of it after
                    // hiding the container.
                    List<Beacon> beacons = productInfo.getSponsoredProducts().getPlacements().get(0).getBeacons();
                    be_2 session = activity.cardinalSession;
                    // Only the first placement-level beacon is used: its on-load URL is fetched
                    // when non-empty, and its on-view URL is stored in pendingSearch whether or
                    // not it is empty.
                    if (beacons != null && !beacons.isEmpty()) {
                        List<Beacon> beacons2 = productInfo.getSponsoredProducts().getPlacements().get(0).getBeacons();
                        String onLoadBeacon = beacons2.get(0).getOnLoadBeacon();
                        if (!TextUtils.isEmpty(onLoadBeacon)) {
                            ShopServiceManager.fetchRetailerPage(activity, session, onLoadBeacon, "BEACON_EVENT_ONLOAD_API_ERROR");
                        }
                        activity.pendingSearch = beacons2.get(0).getOnViewBeacon();
                    }
                    List<Hit> hits2 = productInfo.getSponsoredProducts().getPlacements().get(0).getHits();
                    // Each hit's on-load beacon is fetched, but only the on-view beacons of the
                    // first two hits are added to selectedVariants. Example: five hits give five
                    // fetches and two new entries.
                    for (int i2 = 0; i2 < hits2.size(); i2++) {
                        ShopServiceManager.fetchRetailerPage(activity, session, hits2.get(i2).getOnLoadBeacon(), "BEACON_EVENT_ONLOAD_API_ERROR");
                        if (i2 <= 1) {
                            activity.selectedVariants.add(hits2.get(i2).getOnViewBeacon());
                        }
                    }
                    new RecommendationPlacementFragment();
                    // The Criteo fragment gets an empty PlacementDataModel, position 3 and the
                    // whole hit list rather than a single placement.
                    activity.replaceFragment(R.id.uiFragmentCriteo, RecommendationPlacementFragment.newInstance(new PlacementDataModel(), 3, hits));
                }
                return;
            }
            case 3: { // CRITEO_DYSON
                DysonWebCall dysonWebCall = (DysonWebCall) o;
                // Only the event string "matchhit" stores the product id and shows the product
                // tour text and divider; any other event leaves them as they were.
                if ("matchhit".equals(dysonWebCall.getEvent())) {
                    activity.productIdForDyson = dysonWebCall.getProduct_id();
                    activity.productTourText.setVisibility(View.VISIBLE);
                    activity.productTourDivider.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: { // PAYPAL
                PayPalResponse payPalResponse = (PayPalResponse) o;
                ProductDetailsPageActivity a = activity;
                // Content arriving clears isCheckoutPending; onSuccess(String) and onError set it
                // back to true for this request.
                a.isCheckoutPending = false;
                // Item names are trimmed and matched exactly: click_url fills productSummary,
                // mainContent fills productSubtitle and disclaimer fills productSubtitleAlt, with
                // a null value stored as an empty string. Unknown names are skipped, a repeated
                // name keeps the last value, and a name absent from this response leaves that
                // field as an earlier reply set it.
                for (PayPalContentItem payPalContentItem : payPalResponse.getContentItems()) {
                    if (payPalContentItem != null) {
                        String trim = payPalContentItem.getContentItemName().trim();
                        switch (trim) {
                            case "click_url":
                                if (payPalContentItem.getContentItemValue() != null) {
                                    a.productSummary = payPalContentItem.getContentItemValue();
                                    break;
                                } else {
                                    a.productSummary = "";
                                    break;
                                }
                            case "mainContent":
                                if (payPalContentItem.getContentItemValue() != null) {
                                    a.productSubtitle = payPalContentItem.getContentItemValue();
                                    break;
                                } else {
                                    a.productSubtitle = "";
                                    break;
                                }
                            case "disclaimer":
                                if (payPalContentItem.getContentItemValue() != null) {
                                    a.productSubtitleAlt = payPalContentItem.getContentItemValue();
                                    break;
                                } else {
                                    a.productSubtitleAlt = "";
                                    break;
                                }
                        }
                    }
                }
                // The PayPal row shows only when all three fields are non-empty; one empty value
                // hides it and skips the styling below.
                if (TextUtils.isEmpty(a.productSubtitle) || TextUtils.isEmpty(a.productSubtitleAlt) || TextUtils.isEmpty(a.productSummary)) {
                    a.paypalPaymentLayout.setVisibility(View.GONE);
                    return;
                }
                a.paypalImage.setBackgroundColor(ContextCompat.getColor(a, R.color.white));
                a.paypalText.setBackgroundColor(ContextCompat.getColor(a, R.color.white));
                a.paypalImage.setImageResource(R.drawable.paypal);
                a.basketPaypalInfoText1.setVisibility(View.GONE);
                a.basketPaypalInfoText.setVisibility(View.GONE);
                a.paypalText.setVisibility(View.VISIBLE);
                // The shown text joins subtitle and disclaimer with a space, while the disclaimer,
                // the click URL and the tracking label are also passed separately to
                // buildLinkSpannable. The LinkMovementMethod set next is what lets a TextView pass
                // taps to its link spans.
                a.paypalText.setText(TextSpanUtils.buildLinkSpannable(a.productSubtitle + " " + a.productSubtitleAlt, a.productSubtitleAlt, a.productSummary, "Ntv PDP PaypalLearnMore", a, a, Boolean.FALSE, ""));
                a.paypalText.setMovementMethod(LinkMovementMethod.getInstance());
                // The whole third-party section is shown along with the PayPal row, undoing the
                // hiding that onError does when Klarna is off.
                a.thirdPartyPaymentLayout.setVisibility(View.VISIBLE);
                a.paypalPaymentLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        switch (type) {
            case 2: // CRITEO_RECOMMENDATIONS
                return;
            case 3: // CRITEO_DYSON
                return;
            default: // PAYPAL
                activity.isCheckoutPending = true;
                return;
        }
    }

    /**
     * The activity receives every result; a type value not named in a switch falls to that
     * method's default branch.
     */
    public PdpCallback(ProductDetailsPageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Intentionally empty.
    private final void onTaggstarFailure(int errorCode, String errorMessage) {
    }

    private final void onBasketFailure(int errorCode, String errorMessage) {
    }

    private final void onRecommendationsFailure(int errorCode, String errorMessage) {
    }

    private final void onDysonFailure(int errorCode, String errorMessage) {
    }

    private final void onRecommendationsMessage(String value) {
    }

    private final void onDysonMessage(String value) {
    }

    /**
     * Failures of types 0 to 3 are ignored and leave the page as it is. An image-URL failure still
     * draws the carousel with the default image, and any other type is handled as the PayPal
     * request.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        ProductDetailsPageActivity a = activity;
        switch (type) {
            case 0: // TAGGSTAR
            case 1: // LITEWEIGHT
            case 2: // CRITEO_RECOMMENDATIONS
            case 3: // CRITEO_DYSON
                return;
            case 5: // IMAGE_URL
                // Images are marked ready on failure too, as on success, before the default image
                // is added and the carousel drawn.
                a.isImagesReady = Boolean.TRUE;
                a.addDefaultImage();
                a.renderCarousel(a.imageItems, a.videoItems);
                return;
            default: // PAYPAL
                // A PayPal failure sets isCheckoutPending the same way a plain string reply does.
                a.isCheckoutPending = true;
                // Without Klarna, the whole third-party payment section is hidden. Otherwise only
                // the PayPal row is hidden and the section stays for Klarna.
                if (!GarteRenLookup.isKlarnaEnabled()) {
                    a.thirdPartyPaymentLayout.setVisibility(View.GONE);
                    a.paypalPaymentLayout.setVisibility(View.GONE);
                    return;
                }
                a.paypalPaymentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Serializable results cover Taggstar (0), the basket add (1) and, for any other type, the
     * image-URL list as a String.
     */
    @Override
    public void onSuccess(Serializable s) {
        switch (type) {
            case 0: { // TAGGSTAR
                TaggstarVisitResponse taggstarVisitResponse = (TaggstarVisitResponse) s;
                String eventGroupId = taggstarVisitResponse.getTaggstarresult().getEventGroupId();
                ProductDetailsPageActivity a = activity;
                a.unusedString = eventGroupId;
                taggstarVisitResponse.getTaggstarresult().getModuleRunId();
                // Nothing is shown unless Taggstar reports success; premium brands then hide the
                // container instead of adding views.
                if (taggstarVisitResponse.getTaggstarresult().getSuccess()) {
                    if (ShopUtils.isPremiumBrand(a.brandName)) {
                        a.tagStarContainer.setVisibility(View.GONE);
                        return;
                    }
                    List<TaggstarSocialProof> socialProofList = taggstarVisitResponse.getSocialProofList();
                    // The first social proof entry must carry a non-empty event-group list; at
                    // most its first two groups become views.
                    if (socialProofList == null || socialProofList.size() <= 0 || socialProofList.get(0) == null || socialProofList.get(0).getEventGroupId() == null || socialProofList.get(0).getEventGroupId().size() <= 0) {
                        return;
                    }
                    new Handler();
                    a.addTaggstarView(socialProofList.get(0).getEventGroupId().get(0));
                    if (socialProofList.get(0).getEventGroupId().size() > 1) {
                        a.addTaggstarView(socialProofList.get(0).getEventGroupId().get(1));
                    }
                    // Timers depend on the container's child count after the adds. One child fades
                    // in and ProductDetailsPageActivity$48 runs after 7000 ms; two or more fade in
                    // the first child and post $50 at 1500 ms, $49 at 7000 ms and $51 at 9000 ms.
                    // Zero children schedules nothing.
                    if (a.tagStarContainer.getChildCount() == 1) {
                        ProductDetailsPageActivity.fadeIn(a.tagStarContainer.getChildAt(0));
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDetailsPageActivity$48(a), 7000L);
                        return;
                    } else if (a.tagStarContainer.getChildCount() >= 2) {
                        ProductDetailsPageActivity.fadeIn(a.tagStarContainer.getChildAt(0));
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDetailsPageActivity$49(a), 7000L);
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDetailsPageActivity$50(a), 1500L);
                        new Handler(Looper.getMainLooper()).postDelayed(new ProductDetailsPageActivity$51(a), 9000L);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case 1: { // LITEWEIGHT
                LiteWeightBasketResponse data = (LiteWeightBasketResponse) s;
                if (data != null) {
                    // A non-null basket reply shows the added-to-cart toast and sets the badge to
                    // the returned item count; null does nothing.
                    ShopUtils.showCenteredToast(activity, activity.getString(R.string.cart_added));
                    activity.updateCartBadge(String.valueOf(data.getItemCount()));
                    return;
                }
                return;
            }
            default: { // IMAGE_URL
                String str = (String) s;
                ProductDetailsPageActivity a = activity;
                a.isImagesReady = Boolean.TRUE;
                // IDs are split on semicolons or commas, trimmed, stripped of carriage returns and
                // newlines, and added once each with the configured base URL in front. Example:
                // "a.jpg; b.jpg,a.jpg\r\n" gives "a.jpg", "b.jpg" and a repeated "a.jpg" that is
                // skipped, so two images are added.
                String[] split = str.split(";|,");
                // imageItems is replaced by a new list, so images from an earlier reply are
                // dropped.
                a.imageItems = new ArrayList<>();
                String baseUrl = app.config2.ShopUtils.lookupString("Shop", "pdpImageCarouselBaseUrl");
                // split never returns null, and it returns no pieces only when the string holds
                // nothing but separators, such as ";,", which falls back to the default image. An
                // empty string gives one empty piece, which the loop skips.
                if (split == null || split.length <= 0) {
                    a.addDefaultImage();
                    a.renderCarousel(a.imageItems, a.videoItems);
                    return;
                }
                ArrayList<String> addedImages = new ArrayList<>();
                for (String str2 : split) {
                    String trim = str2.trim().replace("\r", "").replace("\n", "");
                    if (trim != null && !trim.isEmpty() && !addedImages.contains(trim)) {
                        CarouselDataModel carouselDataModel = new CarouselDataModel();
                        carouselDataModel.setSourceUrl(baseUrl + trim);
                        carouselDataModel.setVideo(Boolean.FALSE);
                        a.imageItems.add(carouselDataModel);
                        addedImages.add(trim);
                    }
                }
                a.renderCarousel(a.imageItems, a.videoItems);
                return;
            }
        }
    }

    /**
     * Type 6 marks videos not ready and starts the fallback lookup with the activity's garteRenKey
     * and fallbackCallback instead of refreshing; every other type marks videos ready and
     * refreshes the carousel.
     */
    public void setPdpFlagAndRefresh() {
        switch (type) {
            case 6: { // VIDEO_ISITETV: the first lookup failed; the fallback lookup (type 7) follows
                ProductDetailsPageActivity a = activity;
                a.isVideosReady = Boolean.FALSE;
                ShopServiceHelper.fetchIsitetvProduct(a, a.garteRenKey, a.fallbackCallback);
                return;
            }
            default: {
                ProductDetailsPageActivity a = activity;
                a.isVideosReady = Boolean.TRUE;
                a.refreshCarousel();
                return;
            }
        }
    }
}
