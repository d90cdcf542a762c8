/*
 * Turns the latest search state into navigation. A success without products either hands the
 * redirect address, with the search term appended, to ShopUtils.openShopWeb, or records the term
 * as a no-result query. A success with products saves the term as a suggestion, then opens a
 * configured holding page or the search listing activity. Every success path turns loading off and
 * clears focus.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import holding.HoldingPageLookup
import java.net.URL
import java.net.URLEncoder
import app.config2.ShopUtils
import app.navigation2.AppUtils

/**
 * Only a SuccessState leads to any action; no answer yet (null) and an ErrorState leave the
 * screen as it is here.
 */
fun ProductSearchStateEffect(shopSearchViewModel: ShopSearchViewModel, focusManager: FocusManager, context: Context, navController: NavController, productSLPUiState: State<ScreenCallbacks?>, noResultSearchQuery: MutableState<String>) {
    when (productSLPUiState.value) {
        null -> {
        }
        is ErrorState -> {
        }
        is SuccessState -> {
            // The state is read through a State getter, which Kotlin cannot smart-cast, so the
            // value is read again and cast explicitly.
            val successState = productSLPUiState.value as SuccessState
            if (successState.matchingProductsList.items.isEmpty()) {
                // No products found: open the redirect URL when the search returned one
                if (successState.redirectUrl.isNotEmpty()) {
                    shopSearchViewModel.setShowLoading(false)
                    focusManager.clearFocus()

                    val shopDomainUrl = ShopUtils.lookupString("Shop", "Shop_domain_url")
                    var redirectUrl = successState.redirectUrl
                    // A relative redirect is prefixed with the configured shop domain, so a path
                    // such as "/sale" becomes that domain followed by "/sale".
                    if (!TextUtils.isEmpty(redirectUrl) && !URLUtil.isValidUrl(redirectUrl)) {
                        redirectUrl = "$shopDomainUrl$redirectUrl"
                    }
                    // java.net.URL throws MalformedURLException when the result still has no valid
                    // protocol.
                    val url = URL(redirectUrl)

                    // The lookup must not return null, or !! throws. Both format arguments are the
                    // trimmed term with HTML entities decoded and then UTF-8 URL-encoded, so "a
                    // &amp; b" becomes "a+%26+b".
                    val formattedSearch = String.format(
                        ShopUtils.lookupString("Shop", "Shop_Search_Term")!!,
                        URLEncoder.encode(Html.fromHtml(successState.searchTerm.trim(), Html.FROM_HTML_MODE_LEGACY).toString(), "UTF-8"),
                        URLEncoder.encode(Html.fromHtml(successState.searchTerm.trim(), Html.FROM_HTML_MODE_LEGACY).toString(), "UTF-8"))

                    // An address that already carries a query gets the search joined with "&",
                    // otherwise with "?", so "/s?x=1" gets "&" and "/s" gets "?".
                    val strURL = if (url.toString().contains("?")) "$url&$formattedSearch" else "$url?$formattedSearch"

                    val shopIntent = Intent()
                    shopIntent.putExtra("WEB_URL", strURL)
                    shopIntent.putExtra("COOKIE_SET", true)
                    shopIntent.putExtra("COOKIE_DOMAIN", url.host)
                    shopIntent.putExtra("HEADER", true)
                    shopIntent.putExtra("HEADER_TEXT", successState.searchTerm.trim())
                    shopIntent.putExtra("IS_FROM_SHOP_SEARCH", true)
                    ShopUtils.openShopWeb(context, shopIntent)
                } else {
                    // Handle general no results case
                    shopSearchViewModel.setShowLoading(false)
                    // The untrimmed term is kept in noResultSearchQuery, while the results branch
                    // resets it to an empty string.
                    noResultSearchQuery.value = successState.searchTerm
                    focusManager.clearFocus()
                }
           } else {
                // Results found, open the holding page or the search list
                noResultSearchQuery.value = ""
                focusManager.clearFocus()
                if (!successState.matchingProductsList.items.isEmpty()){
                  shopSearchViewModel.saveSuggestion(successState.searchTerm.trim())
                }
                // Use data from the response to populate the next Activity
                val searchResponse = shopSearchViewModel.searchResponse
                 shopSearchViewModel.setShowLoading(false)
                val responseSet = PreferenceStore.getValue(context, "HOLDING_PAGE_RESPONCES")
                // A result of -1 means no "SHOP_CEP" entry exists in the stored responses, and the
                // code falls through to the listing activity.
                val entry = HoldingPageLookup.indexOf("SHOP_CEP", responseSet)

                if (entry != -1) {
                    LaunchIntentManager.launchGarteRen(context, Intent(), entry)
                } else {
                    var shopSearchListingIntent = Intent(context, ShopSearchListActivity::class.java)
                    val extras = Bundle()
                    extras.putString("Name", successState.searchTerm.trim())
                    extras.putBoolean("is_from_search_fragment",true)
                    extras.putSerializable("BUNDLE_SLP_SEARCH_LIST",searchResponse)
                    // A timer labelled "Ntv SLP" is started here, and its map travels with the
                    // intent as BTT_TIMER.
                    val timersMap =  AppUtils.startTimer("Ntv SLP")
                    shopSearchListingIntent.putExtra("BTT_TIMER", timersMap)
                    // Because the default is false, a missing preference also adds the "variant2"
                    // extra.
                    if(!PreferenceStore.getBoolean(context, "IS_PLP_VARIANT_ONE", false)){
                        shopSearchListingIntent.putExtra("Variant_type", "variant2")
                    }
                    shopSearchListingIntent.putExtras(extras)
                    context.startActivity(shopSearchListingIntent)
                }
            }
        }
    }
}
