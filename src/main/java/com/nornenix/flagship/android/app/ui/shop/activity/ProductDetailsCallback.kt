/*
 * Takes the product-details service response and fills ProductDetailsPageActivity with it.
 * onSuccess casts the result to ProductInfo and stores it on the activity. For scanned, deep-link
 * or review flows with an eligible brand, it may hand off to web checkout or another screen and
 * finish the activity early. Otherwise it binds icons, title, prices, description, variants,
 * promotions and payment options onto the activity's views and fields. Later steps read fields set
 * by earlier ones (brandName, opticianFlag, priceBuilder, discountedPrice, thumbnailLabel), so the
 * order of the steps matters. onError dismisses loading and picks an alert from the error code,
 * while buildEventData and logContentView send the analytics event at the end of a successful
 * bind.
 */
package com.nornenix.flagship.android.app.ui.shop.activity

import afdata.AfItemData
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import com.appsflyer.AppsFlyerLib
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager
import com.nornenix.flagship.android.app.ui.shop.model.ChildArticles
import com.nornenix.flagship.android.app.ui.shop.model.ProductAttributes
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo
import com.nornenix.flagship.android.app.ui.shop.utils.BootsCustomTypefaceSpan
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfoData
import com.nornenix.flagship.android.app.utils.TextSpanUtils
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.navigation.LaunchIntentManager
import holding.HoldingPageLookup
import app.features.GarteRenLookup
import app.common2.AppConfig
import tracking.AppsFlyerHelper
import app.common2.AppHelper
import callback.ResponseCallback
import app.analytics2.AppsFlyerCallback
import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

// Handles the product details response for ProductDetailsPageActivity.
class ProductDetailsCallback(@JvmField val activity: ProductDetailsPageActivity) : ResponseCallback {
    /**
     * Expects success to be a ProductInfo; any other type makes the cast throw ClassCastException
     * before the loading indicator is dismissed.
     */
    override fun onSuccess(success: Any) {
        val productInfo = success as ProductInfo
        // Dismissed first so the spinner is gone even when a branch below launches another screen
        // and returns early.
        activity.dismissLoading()
        // Stored on the activity because this method and the activity helpers it calls
        // (checkWebCheckout, saveBelritraRecord, bindPricing) read activity.productInfo rather
        // than the local value.
        activity.productInfo = productInfo
        // One intent is shared by every path: the web-view branch fills its extras, and it is then
        // passed unchanged to openWebPdp, checkWebCheckout or navigateWithConfig.
        val shopIntent = Intent()

        // Without wcs data the whole binding block is skipped and the unavailable-for-sale dialog
        // is shown instead, but the tracking and payment steps after this if/else still run.
        if (activity.productInfo.wcs != null) {
            activity.brandName = activity.productInfo.wcs.data.wcsBrand
            activity.partNumber = activity.productInfo.parentCode
            val actionUrl = activity.productInfo.wcs.data.actionUrl
            // The id is compared with -1 below, which this code treats as no entry for the key in
            // the stored holding-page responses.
            val shopId = HoldingPageLookup.getGarteRenId(
                "SHOP_CEP",
                PreferenceStore.readPreference(activity, "HOLDING_PAGE_RESPONCES")
            )

            // The else branch prepares the shop web view
            if (!activity.isScanned
                && (!activity.isDeeplinkFlow || !ProductDetailsPageActivity.checkBrandEligibility(activity, activity.brandName))
                && (!activity.isReviewFlow || !ProductDetailsPageActivity.checkBrandEligibility(activity, activity.brandName))
            ) {
                // Reached only when the product was not scanned and neither the deep-link flow nor
                // the review flow has an eligible brand. The web product page opens when
                // shouldOpenProductPage is set and native display is disabled (checked with an
                // empty brand) or the part number is in the fallback list.
                if (activity.shouldOpenProductPage && (!ShopUtils.isBrandNativeEnabled(activity, "")
                            || ShopUtils.isProductInFallbackList(activity, activity.productInfo.wcs.data.productPartNumber))
                ) {
                    activity.openWebPdp(shopIntent)
                } else {
                    // In the review flow with a known id, that screen is launched and the method
                    // returns at once. All view binding, tracking and payment setup below is
                    // skipped, and the activity is not finished here.
                    if (activity.isReviewFlow && shopId != -1) {
                        LaunchIntentManager.launchGarteRen(activity, Intent(), shopId)
                        return
                    }
                    // Every other non-scanned case goes through the activity's web-checkout check
                    // with the still-empty shop intent.
                    ProductDetailsPageActivity.checkWebCheckout(activity, activity.productInfo, shopIntent)
                }
            } else {
                // The extras are added in order, so if the action URL fails to parse, WEB_URL and
                // COOKIE_SET are already on the intent while COOKIE_DOMAIN and IS_FROM_SHOP_SEARCH
                // are left out.
                try {
                    shopIntent.putExtra("WEB_URL", activity.productInfo.wcs.data.actionUrl)
                    shopIntent.putExtra("COOKIE_SET", true)
                    // Only the host part of the action URL is used as the cookie domain, without
                    // scheme, port or path.
                    shopIntent.putExtra(
                        "COOKIE_DOMAIN",
                        URI(activity.productInfo.wcs.data.actionUrl).host
                    )
                    shopIntent.putExtra("IS_FROM_SHOP_SEARCH", true)
                } catch (e: URISyntaxException) {
                    val logTag = AppHelper.logTag
                    // The parse failure is logged and execution continues with the partly filled
                    // intent.
                    StoreUtils.logException(e, "Exception")
                }

                // Because && binds tighter than ||, a part number in the fallback list triggers
                // the save and checkout on its own. Otherwise parentCode and actionUrl must both
                // be non-empty and native display must be disabled for the brand. The ".P" text is
                // removed before the lookup, so "12345.P" is checked as "12345".
                if (activity.isScanned) {
                    if (!TextUtils.isEmpty(activity.productInfo.parentCode) && !TextUtils.isEmpty(actionUrl)
                        && !ShopUtils.isBrandNativeEnabled(activity, productInfo.wcs.data.wcsBrand)
                        || ShopUtils.isProductInFallbackList(activity, (activity.partNumber ?: "").replace(".P", ""))
                    ) {
                        ProductDetailsPageActivity.saveBelritraRecord(activity, activity.productInfo)
                        ProductDetailsPageActivity.checkWebCheckout(activity, activity.productInfo, shopIntent)
                    }
                } else {
                    // Deep-link and review flows that reached this branch always run the
                    // web-checkout check.
                    ProductDetailsPageActivity.checkWebCheckout(activity, activity.productInfo, shopIntent)
                }

                // When the product has a parent code, an action URL and an eligible brand, this
                // branch leaves the page. This happens after the checkout checks above have
                // already run with the same intent.
                if (!TextUtils.isEmpty(activity.productInfo.parentCode) && !TextUtils.isEmpty(actionUrl)
                    && ProductDetailsPageActivity.checkBrandEligibility(activity, activity.brandName)
                ) {
                    // The basket flow goes back to the basket screen with an empty intent, not the
                    // prepared shop intent.
                    if (activity.isFromBasketFlow) {
                        LaunchIntentManager.launchShopBasket(activity, Intent())
                    } else {
                        if (activity.isScanned) {
                            ProductDetailsPageActivity.saveBelritraRecord(activity, activity.productInfo)
                        }
                        // If a SHOP entry exists, its screen is launched. Otherwise adaptive-PDP
                        // logon verification is flagged and the web activity route opens with the
                        // cookie extras prepared above.
                        val productReviewId = HoldingPageLookup.getGarteRenId(
                            "SHOP",
                            PreferenceStore.readPreference(activity, "HOLDING_PAGE_RESPONCES")
                        )
                        if (productReviewId != -1) {
                            LaunchIntentManager.launchGarteRen(activity, Intent(), productReviewId)
                        } else {
                            WebViewPreferenceManager.setVerifyLogonRequired(
                                activity,
                                activity.getString(R.string.str_adaptive_pdp)
                            )
                            LaunchIntentManager.navigateWithConfig(
                                activity,
                                activity.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity),
                                shopIntent
                            )
                        }
                    }

                    // The stored product is cleared and the activity finished. The return keeps
                    // the rest of this method from binding views of a closing screen.
                    activity.productInfo = null
                    activity.finish()
                    return
                }
            }

            // Handle offer presence
            val productInfoRef = activity.productInfo
            // The offer icon has a fixed priority. A price-advantage flag equal to "true" in any
            // case comes first. A free-gift promotion shows the generic offer icon. Otherwise the
            // icon shows only if some promotion remains after dropping those containing "_dms=".
            if (productInfoRef != null && productInfoRef.hasPriceAdvantageDeal != null && productInfoRef.hasPriceAdvantageDeal.equals("true", ignoreCase = true)) {
                activity.offerIcon.visibility = View.VISIBLE
                activity.offerIcon.setImageResource(R.drawable.pdp_offer_price_advantage)
            } else if (!productInfoRef.isHasFreeGiftPromotion) {
                if (productInfoRef.productPromotionList != null) {
                    // Only promotions without "_dms=" count as offers. For ["3 for 2", "Free
                    // delivery_dms=0"] the filtered list is ["3 for 2"], so the icon shows; for
                    // ["x_dms=1"] it is empty, so the icon is hidden.
                    var promotions = productInfoRef.productPromotionList.productPromotions
                    var promotionsList = ArrayList<String>()
                    for (index in 0 until promotions.size) {
                        if (!promotions[index].contains("_dms=")) {
                            promotionsList.add(promotions[index])
                        }
                    }
                    var promotionString = promotionsList
                    if (promotionString.size > 0) {
                        activity.offerIcon.visibility = View.VISIBLE
                        activity.offerIcon.setImageResource(R.drawable.offer_shop)
                    } else {
                        activity.offerIcon.visibility = View.GONE
                    }
                } else {
                    activity.offerIcon.visibility = View.GONE
                }
            } else {
                activity.offerIcon.visibility = View.VISIBLE
                activity.offerIcon.setImageResource(R.drawable.offer_shop)
            }

            // Handle delivery promotion visibility
            if (productInfoRef.hasFreePriorityDeliveryDeal != null && (productInfoRef.hasFreePriorityDeliveryDeal.equals("true", ignoreCase = true))) {
                // A priority-delivery flag of "true", "TRUE" or any other case shows the icon
                // without looking at promotions.
                activity.speedyDeliveryIcon.visibility = View.VISIBLE
                activity.speedyDeliveryIcon.setImageResource(R.drawable.pdp_speedy_delivery_icon)
            } else {
                // Without the flag, the icon shows only if a promotion contains "_dms=0". The test
                // is a substring match and stops at the first hit; "_dms=1" alone keeps the icon
                // hidden.
                if (productInfoRef.productPromotionList != null) {
                    var dmsPromotions = productInfoRef.productPromotionList.productPromotions
                    var countDmsContain = false
                    for (index in 0 until dmsPromotions.size) {
                        if (dmsPromotions[index].contains("_dms=0")) {
                            countDmsContain = true
                            break
                        }
                    }
                    if (countDmsContain) {
                        activity.speedyDeliveryIcon.visibility = View.VISIBLE
                        activity.speedyDeliveryIcon.setImageResource(R.drawable.pdp_speedy_delivery_icon)
                    } else {
                        activity.speedyDeliveryIcon.visibility = View.GONE
                    }
                } else {
                    activity.speedyDeliveryIcon.visibility = View.GONE
                }
            }

            // Product title
            val productName = activity.productInfo.wcs.data.wcsProductName
            // The variant id comes from the article number and is shown after the product name in
            // the title.
            activity.productVariantId = activity.productInfo.articleNumber
            activity.parentCode = activity.productInfo.parentCode
            if (productName != null) {
                // Removes leading zeros but the lookahead keeps at least one character: "000123"
                // becomes "123" and "000" becomes "0".
                val regex = "^0+(?=.)"
                val pattern = Pattern.compile(regex)
                if (activity.productVariantId != "") {
                    activity.productVariantId = pattern.matcher(activity.productVariantId).replaceAll("")
                }
                // From CEP the id is blanked, so the title becomes the name followed by a single
                // space.
                if (activity.isFromCep) {
                    activity.productVariantId = ""
                }
                // The bold typeface is loaded from assets by the path held in a string resource
                // each time a response is bound.
                val font = Typeface.createFromAsset(activity.getAssets(), activity.getResources().getString(R.string.font_boots_sharp_bold))
                val finalString = StringBuilder()
                finalString.append(productName)
                finalString.append(" ")
                finalString.append(activity.productVariantId)
                val spannable = SpannableString(finalString.toString())
                // All three spans cover only the first productName.length characters, so the
                // variant id after the space keeps the default style. For "Shampoo 123" only
                // "Shampoo" is enlarged by 1.5 and set bold.
                spannable.setSpan(RelativeSizeSpan(1.5f), 0, productName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(BootsCustomTypefaceSpan("", font), 0, productName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, productName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                activity.titleText.text = spannable
                // thumbnailLabel feeds the AI assistant prompt near the end; it is not set here
                // when the name is null, and that call then uses "".
                activity.thumbnailLabel = productName
            }

            activity.isInStock = activity.productInfo.inStock

            activity.opticianFlag = activity.productInfo.wcs.data.opticians
            var product = activity.productInfo
            // The optician flag is stored as a string, and only "true" in any case enables the
            // optician pricing rules below.
            val opticianFlag: Boolean = activity.opticianFlag.equals("true", ignoreCase = true)
            // For optician products the card points are the integer part of the lower of regular
            // and current price. With regular 12.99 and current 9.99 the result is "9". If the
            // values are equal or current has no value, regular is used; if regular has no value,
            // current is used; if neither has one, the result is "0".
            if (opticianFlag && product.pricingInfo != null) {
                if (product.pricingInfo.regular != null && product.pricingInfo.regular.value != null || product.pricingInfo.current != null && product.pricingInfo.current.value != null) {
                    if (product.pricingInfo.regular != null && product.pricingInfo.regular.value != null || product.pricingInfo.current == null) {
                        if (product.pricingInfo.current != null && product.pricingInfo.current.value != null && !product.pricingInfo.regular.value.equals(product.pricingInfo.current.value)) {
                            if (product.pricingInfo.regular.value > product.pricingInfo.current.value) {
                                // Splitting the price's string form on the literal dot keeps the
                                // whole-number part, so "9.99" gives "9".
                                activity.cardPoints = product.pricingInfo.current.value.toString().split("\\.".toRegex())[0]
                            } else if (product.pricingInfo.regular.value < product.pricingInfo.current.value) {
                                activity.cardPoints = product.pricingInfo.regular.value.toString().split("\\.".toRegex())[0]
                            } else {
                                activity.cardPoints = ""
                            }
                        } else {
                            activity.cardPoints = product.pricingInfo.regular.value.toString().split("\\.".toRegex())[0]
                        }
                    } else {
                        activity.cardPoints = product.pricingInfo.current.value.toString().split("\\.".toRegex())[0]
                    }
                } else {
                    activity.cardPoints = "0"
                }
            } else {
                // Non-optician products use the service's adCardPoints as given, or "" when
                // pricing or that field is missing.
                if (product.pricingInfo != null && product.pricingInfo.adCardPoints != null) {
                    activity.cardPoints = product.pricingInfo.adCardPoints
                } else {
                    activity.cardPoints = ""
                }
            }

            // The parent catalogue entry id is preferred, and the product's own entry id is used
            // when the parent id is null.
            activity.productId = activity.productInfo.wcs.data.parentCatentryId
            activity.catentryId = activity.productInfo.wcs.data.wcsCatentryId
            if (activity.productId == null) {
                activity.productId = activity.catentryId
            }

            // Dyson handling
            activity.brandName = activity.productInfo.wcs.data.wcsBrand
            // The brand test is an exact, case-sensitive comparison; a match sets isDyson and
            // starts fetching the tour URL for the part number.
            if (activity.brandName == "Dyson") {
                activity.isDyson = true
                activity.fetchDysonTourUrl(activity.productInfo.wcs.data.productPartNumber)
            }

            // Pricing
            activity.storeProductInfo = activity.productInfo
            // productPrice changes only when a regular price exists and otherwise keeps whatever
            // value the activity already had.
            if (activity.productInfo.pricingInfo != null && activity.productInfo.pricingInfo.regular != null) {
                activity.productPrice = activity.productInfo.pricingInfo.regular.value
            }
            // With no current price the discounted price falls back to productPrice, so regular
            // 10.0 and no current gives 10.0. The payment-provider check later uses this value.
            if (activity.productInfo.pricingInfo != null && activity.productInfo.pricingInfo.current != null) {
                activity.discountedPrice = activity.productInfo.pricingInfo.current.value
            } else {
                activity.discountedPrice = activity.productPrice
            }

            // Long description
            if (activity.selectedSizeCode != null && activity.productInfo.wcs.data.productLongDescriptionESpot != null && activity.productInfo.wcs.data.productLongDescriptionESpot.size > 0) {
                // At this point selectedSizeCode still holds the activity's earlier value, because
                // it is assigned from the long description only after this block. Each eSpot is
                // appended to the activity's shared priceBuilder, which is later joined to the
                // description text.
                val productSpotList = activity.productInfo.wcs.data.productLongDescriptionESpot
                val priceBuilder = activity.priceBuilder
                priceBuilder.append("<br> <br>")
                for (i in productSpotList.indices) {
                    val eSpot = productSpotList[i] as ProductInfoData.ProductLongDescriptionESpot
                    if (opticianFlag) {
                        // The label drops the "Product_<partNumber>_" prefix:
                        // "Product_ABC_Ingredients" with part number "ABC" becomes "Ingredients".
                        // The optician form also strips opening span and anchor tags from the
                        // label and the value, while their closing tags remain.
                        priceBuilder.append(
                            ProductDetailsPageActivity.formatAttributeLabel(
                                eSpot.descriptionEspotContentName.replace("Product_" + activity.partNumber + "_", "")
                                    .replace("\\<span.*?\\>".toRegex(), "").replace("\\<a href.*?\\>".toRegex(), "")
                            ) + eSpot.descriptionEspotContentValue.replace("\\<span.*?\\>".toRegex(), "")
                                .replace("\\<a href.*?\\>".toRegex(), "")
                        )
                    } else {
                        // The non-optician form removes paragraph tags from the value and
                        // separates label and value with line breaks, so each eSpot ends with a
                        // blank line.
                        priceBuilder.append(
                            ProductDetailsPageActivity.formatAttributeLabel(
                                eSpot.descriptionEspotContentName.replace("Product_" + activity.partNumber + "_", "")
                            ) + "<br>" + eSpot.descriptionEspotContentValue.replace("\\<p>".toRegex(), "")
                                .replace("\\</p>".toRegex(), "") + "<br><br>"
                        )
                    }
                }
                // Shown whenever eSpot content was added, even if the description ends up shorter
                // than the line limit below.
                activity.showMoreText.visibility = View.VISIBLE
            }
            // Optician descriptions lose opening span and anchor tags by the same regexes used for
            // the eSpots. The cleaned or raw description is stored in selectedSizeCode, which then
            // serves as the description HTML.
            if (opticianFlag) {
                var pattern = Pattern.compile("\\<span.*?\\>")
                var newOutput = pattern.matcher(activity.productInfo.wcs.data.wcsProductLongDescription).replaceAll("")
                pattern = Pattern.compile("\\<a href.*?\\>")
                newOutput = pattern.matcher(newOutput).replaceAll("")
                activity.selectedSizeCode = newOutput
            } else {
                activity.selectedSizeCode = activity.productInfo.wcs.data.wcsProductLongDescription
            }

            // Long description view
            if (activity.selectedSizeCode != null) {
                // The description and the accumulated eSpot HTML are parsed together in legacy
                // mode, so the leading line breaks in the builder separate them visually.
                activity.productDetailText.text = HtmlCompat.fromHtml(
                    activity.selectedSizeCode + activity.priceBuilder, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            // Long descriptions are cut to 12 lines and the show-more control is revealed.
            if (activity.productDetailText.lineCount > 12) {
                activity.showMoreText.visibility = View.VISIBLE
                activity.productDetailText.setMaxLines(12)
            }

            // Product tour
            activity.selectedOption = activity.productInfo.wcs.data.actionUrl
            // The tour link is shown only for a non-empty action URL; for CEP it is hidden again
            // further down regardless.
            if (TextUtils.isEmpty(activity.selectedOption)) {
                activity.productTourText.visibility = View.GONE
            } else {
                activity.productTourText.visibility = View.VISIBLE
            }

            activity.unusedProductText = activity.productInfo.getDeliveryOptionsMarketingText()
            // These activity fields are filled here and used by loadImageCarousel and other
            // activity code; inStoreFlag holds the video flag's string form.
            activity.imageUrlList = activity.productInfo.getWcs().getData().getProductAttributes()
            activity.bundleImageModels = activity.productInfo.getMultipleImageAssets()
            activity.thumbnailUrl = activity.productInfo.getWcs().getData().getReferenceImageUrl()
            activity.inStoreFlag = activity.productInfo.getWcs().getData().getHasProductVideo().toString()

            activity.loadImageCarousel()

            if (!activity.isFromCep) {
                // Outside CEP a DelayedLoadTask holding this callback runs 1.5 seconds later on
                // the looper of the thread that created the Handler.
                Handler().postDelayed(DelayedLoadTask(this), 1500L)
            } else {
                activity.productTourText.visibility = View.GONE
            }

            activity.currentProductId = activity.productInfo.getWcs().getData().getWcsCatentryId()
            activity.productName = activity.productInfo.getWcs().getData().getWcsProductName()

            // Gift offer in pdp
            activity.isOfferProduct = activity.productInfo.isHasFreeGiftPromotion()

            activity.pendingFlag = activity.productInfo.isHasBlockBusterPromotion()

            // A free-gift product fills the gift fields and shows the gift layout. Other products
            // pass the blockbuster flag and details to showBlockBusterPromotion, which decides
            // what to show.
            if (activity.isOfferProduct) {
                activity.productDetail = activity.productInfo.getFreeGiftPromotionDetails().getFreeGiftPromoName()
                activity.productTitle = activity.productInfo.getFreeGiftPromotionDetails().getWcsProductName()
                activity.pendingPartNumber = activity.productInfo.getFreeGiftPromotionDetails().getParentCatentryId()
                activity.basketPartNumber = activity.productInfo.getFreeGiftPromotionDetails().getFreeGiftProductPartnumber()
                activity.promoNameText.setText(activity.productDetail)
                activity.shortDescriptionText.setText(activity.productInfo.getFullArticleDescription())
                // The thumbnail and reference image are read only when the gift has image links;
                // otherwise productImageUrl keeps its previous value.
                if (activity.productInfo.getFreeGiftPromotionDetails().getProductImageLinks() != null) {
                    activity.loadThumbnail(activity.productInfo.getFreeGiftPromotionDetails().getProductImageLinks().getThumbnailImage())
                    activity.productImageUrl = activity.productInfo.getFreeGiftPromotionDetails().getProductImageLinks().getReferenceImageUrl()
                }
                activity.giftLayout.setVisibility(View.VISIBLE)
            } else {
                ProductDetailsPageActivity.showBlockBusterPromotion(activity, 
                    activity.pendingFlag,
                    activity.productInfo.getBlockBusterPromotionDetails()
                )
            }

            // Dropship product handling
            if (ProductDetailsPageActivity.isDropshipProduct(activity, activity.productInfo.wcs.data.productAttributes)) {
                activity.productInfo.wcs.data.actionUrl
                // Dropship products get the extra detail population from the activity.
                ProductDetailsPageActivity.populateProductDetails(activity, activity.productInfo)
            }

            // Asset links (leaflets etc)
            if (activity.productInfo.wcs.data.productAssetLinks != null && !activity.productInfo.wcs.data.productAssetLinks.isEmpty()) {
                // Only the first asset link is used. The leaflet text is shown only for a
                // non-empty, valid URL, its label is replaced only by a non-empty asset name, and
                // the click listener and divider are set whenever the list is non-empty.
                activity.unusedText = (activity.productInfo.wcs.data.productAssetLinks[0] as ProductInfoData.ProductAssetLinks).assetUrlLink
                var assetName = (activity.productInfo.wcs.data.productAssetLinks[0] as ProductInfoData.ProductAssetLinks).assetName
                if (!TextUtils.isEmpty(activity.unusedText) && URLUtil.isValidUrl(activity.unusedText)) {
                    activity.patientLeafletText.visibility = View.VISIBLE
                } else {
                    activity.patientLeafletText.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(assetName)) {
                    activity.patientLeafletText.text = assetName
                }
                activity.patientLeafletText.setOnClickListener(ProductTourClickListener(this))
                activity.patientLeafletDivider.visibility = View.VISIBLE
            }

            // Ratings are hidden when the product lacks the review flag or isPageReady reports
            // true; only in the remaining case are they fetched.
            if (!ProductDetailsPageActivity.hasProductReviewFlag(activity, activity.productInfo.wcs.data.productAttributes) || ProductDetailsPageActivity.isPageReady(activity)) {
                ProductDetailsPageActivity.hideRatingViews(activity)
            } else {
                activity.fetchRatings()
            }

            // Variants come from sku_size attributes when any child has one, otherwise from colour
            // attributes. Each matching attribute (case-insensitive) adds one entry at the same
            // index to variantNames, availability, variantPartNumbers and variantProductIds, so
            // these lists stay aligned.
            if (activity.productInfo.childArticles != null) {
                if (ShopUtils.hasSkuSizeAttribute(activity.productInfo.childArticles)) {
                    for (childItr in 0 until activity.productInfo.childArticles.size) {
                        val childArticles: ChildArticles = activity.productInfo.childArticles[childItr] as ChildArticles
                        if (!childArticles.productAttributes.isEmpty()) {
                            for (i in 0 until (activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes.size) {
                                if (((activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes[i] as ProductAttributes).attributeName.equals("sku_size", ignoreCase = true)) {
                                    // Only the first attribute value is used as the variant name.
                                    activity.variantNames.add(((activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes[i] as ProductAttributes).attributeValue[0] as String)
                                    activity.availability.add((activity.productInfo.childArticles[childItr] as ChildArticles).getInStock())
                                    activity.variantPartNumbers.add((activity.productInfo.childArticles[childItr] as ChildArticles).getProductPartNumber())
                                    activity.variantProductIds.add((activity.productInfo.childArticles[childItr] as ChildArticles).getWcsCatentryId())
                                }
                            }
                        }
                    }
                } else if (ShopUtils.hasColourAttribute(activity.productInfo.childArticles)) {
                    for (childItr in 0 until activity.productInfo.childArticles.size) {
                        val childArticles = activity.productInfo.childArticles[childItr] as ChildArticles
                        if (!childArticles.productAttributes.isEmpty()) {
                            for (i in 0 until (activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes.size) {
                                if (((activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes[i] as ProductAttributes).attributeName
                                        .equals("colour", ignoreCase = true)
                                ) {
                                    val childArticle = activity.productInfo.childArticles[childItr] as ChildArticles
                                    // The colour path also adds a swatch link, or "" when the
                                    // child has none, so colourNames keeps the same index as the
                                    // other variant lists.
                                    if (childArticle.itemBeanImageLinks != null &&
                                        !TextUtils.isEmpty(childArticle.itemBeanImageLinks.itemColorSwatchImageLink)
                                    ) {
                                        activity.colourNames.add(childArticle.itemBeanImageLinks.itemColorSwatchImageLink)
                                    } else {
                                        activity.colourNames.add("")
                                    }

                                    activity.variantNames.add(((activity.productInfo.childArticles[childItr] as ChildArticles).productAttributes[i] as ProductAttributes).attributeValue[0] as String)
                                    activity.availability.add((activity.productInfo.childArticles[childItr] as ChildArticles).getInStock())
                                    activity.variantPartNumbers.add((activity.productInfo.childArticles[childItr] as ChildArticles).getProductPartNumber())
                                    activity.variantProductIds.add((activity.productInfo.childArticles[childItr] as ChildArticles).getWcsCatentryId())
                                }
                            }
                        }
                    }
                }

                // Runs whenever childArticles is non-null, even if neither attribute was found and
                // no entries were added.
                ProductDetailsPageActivity.refreshVariantViews(activity)
            }

            // Promotions
            if (activity.productInfo.productPromotionList != null && activity.productInfo.productPromotionList.productPromotions != null) {
                // The activity's promotion list is set from the response and then read back. Each
                // promotion falls into one of three cases: delivery text, card-price text or a
                // general offer line.
                ProductDetailsPageActivity.setPromotionList(activity, activity.productInfo.productPromotionList.productPromotions)
                var offerText = 0
                for (i in 0 until activity.promotionList.size) {
                    val promo = activity.promotionList[i] as String
                    // A promotion with "_dms" and "_ed=1" shows the text before its first
                    // underscore, so "Free delivery_dms=0_ed=1" gives "Free delivery". A later
                    // match overwrites an earlier one.
                    if (promo.contains("_dms") && promo.contains("_ed=1")) {
                        activity.freeDeliveryText.visibility = View.VISIBLE
                        val splitText = promo.split("_".toRegex())
                        activity.freeDeliveryText.text = splitText[0]
                    } else if (promo.contains("with Advantage Card")) {
                        activity.telreZaLayout.visibility = View.VISIBLE
                        activity.telreZaText.visibility = View.VISIBLE
                        // Keeps the text before the matched phrase, removes the currency string,
                        // formats the number and re-prefixes the currency. The result is rendered
                        // as HTML with styling chosen by whether the brand is premium.
                        val replaceText = promo.split("with Advantage Card".toRegex())
                        var replaceString = replaceText[0].replace(activity.getString(R.string.currency), "")
                        replaceString = ShopUtils.formatPriceString(replaceString)
                        activity.telreZaText.text = Html.fromHtml(
                            ShopUtils.formatPromoText(
                                activity.getString(R.string.currency) + replaceString,
                                ShopUtils.isPremiumBrand(activity.brandName)
                            )
                        )

                        // Per-unit price needs the price, unit and net contents
                        if (!TextUtils.isEmpty(replaceString) && !TextUtils.isEmpty(activity.productInfo.pricingInfo.perUnit) && !TextUtils.isEmpty(activity.productInfo.pricingInfo.netContents)) {
                            try {
                                // netContents must parse as a number; a NumberFormatException or
                                // any other failure is caught, and the per-unit text is left as it
                                // was.
                                val netContentValue = activity.productInfo.pricingInfo.netContents.toDouble()
                                // Zero net contents skip the per-unit price, so the calculation
                                // never divides by a zero quantity.
                                if (!netContentValue.equals(0.0)) {
                                    val roundedContentVal = ShopUtils.roundPrice(netContentValue)
                                    val calculatedPerunitPrice: String = ShopUtils.calculatePerUnitPrice(activity, replaceString, activity.productInfo.pricingInfo.perUnit, roundedContentVal, activity.productInfo.pricingInfo.contentUnitCode)
                                    activity.telreZaPerUnitText.visibility = View.VISIBLE
                                    activity.telreZaPerUnitText.text = calculatedPerunitPrice
                                }
                            } catch (e: Exception) {
                                e.message
                                val logTag = AppHelper.logTag
                            }
                        }
                    } else {
                        // General offers fill five slots in order. offerText counts only these
                        // promotions, so a sixth or later one increments the counter but matches
                        // no branch and is not shown.
                        when (offerText) {
                            0 -> {
                                activity.offerTextOne.visibility = View.VISIBLE
                                activity.offerTextOne.text = promo
                            }
                            1 -> {
                                activity.offerTextTwo.visibility = View.VISIBLE
                                activity.offerTextTwo.text = promo
                            }
                            2 -> {
                                activity.offerTextThree.visibility = View.VISIBLE
                                activity.offerTextThree.text = promo
                            }
                            3 -> {
                                activity.offerTextFour.visibility = View.VISIBLE
                                activity.offerTextFour.text = promo
                            }
                            4 -> {
                                activity.offerTextFive.visibility = View.VISIBLE
                                activity.offerTextFive.text = promo
                            }
                        }
                        offerText++
                    }
                }
            }

            // CEP products with no attributes hide the review section.
            if (activity.productInfo.wcs.data.productAttributes.size == 0 && activity.isFromCep) {
                activity.reviewLayout.visibility = View.GONE
            }

            // VAT-exempt products mark a variant selected and show the relief notice with an
            // underlined help link text. Otherwise dropship products are shown as out of stock.
            if (activity.isVatExempt(activity.productInfo.wcs.data.productAttributes)) {
                activity.setVariantSelected()
                activity.vatText.visibility = View.VISIBLE
                activity.vatText.text = Html.fromHtml("<p>This product is eligible for VAT relief - <u>What's this?</u></p>")
            } else if (ProductDetailsPageActivity.isDropshipProduct(activity, productInfo.wcs.data.productAttributes)) {
                activity.showOutOfStock()
            }

            // Favourites load last in the success branch, after all product fields above are set.
            activity.loadFavourites()
        } else {
            // Reached when the response has no wcs data; code 1234 is passed with an empty title
            // and the basket-flow flag.
            ShopUtils.showAlertDialog(
                "", activity.getString(R.string.no_longer_available_for_sale),
                1234, activity, true, activity.isFromBasketFlow
            )
        }

        // Runs for both branches of the wcs check, with the product stored on the activity. CEP
        // instead hides the product sections.
        if (!activity.isFromCep) {
            activity.loadCriteoTracking()
            activity.bindPricing(activity.productInfo)
            ProductDetailsPageActivity.bindProductState(activity)
        } else {
            activity.hideProductSections()
        }

        // Page-view tracking runs after every successful response that did not leave through an
        // early return.
        ProductDetailsPageActivity.trackPageView(activity)

        // The installment layout needs its feature switch plus a purchase amount that is non-null
        // and not zero. Otherwise it is hidden, and ROI builds also hide the whole third-party
        // payment layout.
        if (GarteRenLookup.isKlarnaEnabled() && activity.purchaseAmount != null && activity.purchaseAmount.toDouble() != 0.0) {
            activity.thirdPartyPaymentInfoLayout.visibility = View.VISIBLE
            ProductDetailsPageActivity.setupKlarnaView(activity)
        } else {
            activity.thirdPartyPaymentInfoLayout.visibility = View.GONE
            if (activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                activity.thirdPartyPaymentLayout.visibility = View.GONE
            }
        }

        // Only non-ROI builds fetch the second provider's price. It is fetched when that provider
        // is enabled, the discounted price is non-zero, the flow is not CEP and the product is not
        // optician. The result goes to activity.reviewImageCallback with the two given error keys.
        if (!activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
            if (GarteRenLookup.isPayPalEnabled() && activity.discountedPrice != 0.0 && !activity.isFromCep) {
                if (!activity.opticianFlag.equals("true", ignoreCase = true)) {
                    ProductServiceManager.fetchPaypalPrice(
                        activity, TextSpanUtils.formatPrice(activity.discountedPrice),
                        app.config2.ShopUtils.lookupString("Shop", "paypal_content_name_pdp"), activity.reviewImageCallback,
                        "PAYPAL_PDP_TIMEOUT_API_ERROR", "PAYPAL_PDP_GET_API_ERROR"
                    )
                    // While checkout is pending the layout is hidden right after the fetch is
                    // started.
                    if (activity.isCheckoutPending) {
                        activity.paypalPaymentLayout.visibility = View.GONE
                    }
                } else {
                    activity.paypalPaymentLayout.visibility = View.GONE
                }
            } else {
                activity.paypalPaymentLayout.visibility = View.GONE
            }
        } else {
            activity.paypalPaymentLayout.visibility = View.GONE
        }

        // Hide/Show payment informations layout in PDP
        val checkKlarnaVisible = !((GarteRenLookup.isKlarnaEnabled() || GarteRenLookup.isPayPalEnabled() && !activity.opticianFlag.equals("true", ignoreCase = true))
                && activity.purchaseAmount.toDouble() != 0.0
                && (!activity.isOfferProduct || !activity.resources.getBoolean(R.bool.IS_ROI_BUILD)))
        // Because && binds tighter than ||, the enabled test is the first provider, or the second
        // provider for non-optician products. The layout shows only when that holds, the purchase
        // amount is non-zero and the product is not an offer product or the build is not ROI; for
        // example, an offer product on an ROI build hides it.
        if (checkKlarnaVisible) {
            activity.thirdPartyPaymentLayout.visibility = View.GONE
        } else {
            activity.thirdPartyPaymentLayout.visibility = View.VISIBLE
        }

        // An empty description hides both the text and its heading.
        if (activity.productDetailText.getText().toString().length == 0) {
            activity.productDetailText.setVisibility(View.GONE)
            activity.productDetailTitleText.visibility = View.GONE
        }

        // Scanned products with wcs data are recorded here, in addition to any save done in the
        // scanned branch above.
        if (activity.isScanned && activity.productInfo.wcs != null) {
            ProductDetailsPageActivity.saveBelritraRecord(activity, activity.productInfo)
        }

        ProductDetailsPageActivity.applyPremiumBrandStyle(activity)

        // Falls back to "" when no product name was bound.
        activity.setAiAssistantPrompt("PDP", activity.thumbnailLabel ?: "")

        // The skin-scan flow also logs a select_item recommendation event with the product id and
        // name set above.
        if (activity.isFromProDermSkinScanFlow) {
            ProductDetailsPageActivity.trackRecommendationEvent(
                activity, "select_item",
                activity.productId, activity.productName
            )
        }

        // AppsFlyer
        buildEventData(productInfo)
        // buildEventData must run first because it stores the AfItemData in
        // activity.trackingHelper, which is read here.
        logContentView(activity.trackingHelper)
    }

    /**
     * String responses are ignored; only the object overload above binds the page.
     */
    override fun onSuccess(success: String?) {
    }

    /**
     * serviceErrors is not used. A 404 shows product-not-found: manual barcode entry gets a
     * retry-entry message with an OK button, and scanning gets a try-again message with a
     * scan-again button. Every other code shows the generic service-unavailable dialog.
     */
    override fun onError(merchandiseLevelErrorCode: Int, serviceErrors: String?) {
        activity.dismissLoading()
        if (merchandiseLevelErrorCode == 404) {
            val alertMsg = activity.getString(R.string.str_try_again_or_enter_code_manually)
            if (activity.isManualBarcode) {
                val alertMsg1 = activity.getString(R.string.str_please_try_entering_the_code_again)
                ShopUtils.showCustomAlert(
                    activity.getString(R.string.str_product_not_found), alertMsg1,
                    activity.getString(R.string.alert_button_ok), merchandiseLevelErrorCode, activity, activity.isFromBasketFlow
                )
            } else {
                ShopUtils.showCustomAlert(
                    activity.getString(R.string.str_product_not_found), alertMsg,
                    activity.getString(R.string.button_scan_again), merchandiseLevelErrorCode, activity, activity.isFromBasketFlow
                )
            }
        } else {
            ShopUtils.showAlertDialog(
                activity.getString(R.string.service_unavilable_error_title),
                activity.getString(R.string.service_error_alert_msg),
                merchandiseLevelErrorCode,
                activity,
                true,
                activity.isFromBasketFlow
            )
        }
    }

    /**
     * The event name is built from the build flavor and "af_content_view". The cart values from
     * afData are copied into an insertion-ordered map, and the same name and map go to the
     * callback.
     */
    fun logContentView(afData: AfItemData) {
        val flavor = HoldingPageLookup.getFlavor()
        val eventName = AppsFlyerHelper.buildEventName(flavor, "af_content_view")
        val eventData = LinkedHashMap<String, Any>()
        AppsFlyerHelper.putCartValues(eventData, afData)
        // The event is sent only when both conditions hold; otherwise the built data is dropped.
        if (com.urbanairship.f.c && AppConfig.analyticsEnabled) {
            AppsFlyerLib.getInstance().logEvent(activity, eventName, eventData,
                AppsFlyerCallback(activity, eventName, eventData))
        }
    }

    /**
     * The price is taken from current, else regular, else left at 0.0. With current 4.5 and
     * regular 6.0 it is "4.5"; with no pricing info it is "0.0".
     */
    fun buildEventData(productInfo: ProductInfo) {
        var price: Double? = 0.0
        if (productInfo.pricingInfo?.current != null) {
            price = productInfo.pricingInfo.current.value
        } else if (productInfo.pricingInfo?.regular != null) {
            price = productInfo.pricingInfo.regular.value
        }
        var articleNumber: String = ""
        if (!TextUtils.isEmpty(productInfo.articleNumber)) {
            // Parsing as a Long drops leading zeros, so "000123" becomes "123". The article number
            // must be all digits within Long range, otherwise parseLong throws
            // NumberFormatException.
            articleNumber = java.lang.Long.parseLong(productInfo.articleNumber).toString()
        }
        // The same price string fills both price positions. A missing name, part number or regular
        // currency becomes "", and the fourth value is always "".
        var afItemData: AfItemData = AfItemData(
            price.toString(), productInfo.wcsProductName ?: "", productInfo.wcs?.data?.productPartNumber ?: "", "", productInfo.pricingInfo?.regular?.currency ?: "", price.toString(), articleNumber
        )
        // Stored on the activity for logContentView to read.
        activity.trackingHelper = afItemData
    }
}
