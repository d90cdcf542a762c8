/*
 * Which public constructor is used decides what this action does. The (query, context) constructor
 * sets variant 0, which opens ShopSearchListActivity filtered to a promotion built from the query.
 * The (context, query) constructor sets variant 1, which compares two stored cart-count
 * preferences to choose between opening the basket and finishing the screen. Variant 0 also
 * updates OneTrustIabHelper state before starting the activity.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity
import com.google.gson.GsonBuilder
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import app.login.listeners.OneTrustIabHelper

import java.util.ArrayList
import java.util.HashMap

class SearchNavigationAction private constructor(
    val variant: Int,
    val context: Context,
    val query: String?
) : () -> Unit {

    constructor(context: Context, query: String?) : this(variant = 1, context, query)
    constructor(query: String?, context: Context) : this(variant = 0, context, query)

    override operator fun invoke() {
        when (variant) {
            0 -> {
                // Variant 0 needs a non-null query; a null one throws NullPointerException here.
                var q = query!!
                // For example, "Offer_dms_ed=1" matches both markers, splits into ["Offer", "dms",
                // "ed=1"] and becomes "Offer".
                if (q.contains("_dms") && q.contains("_ed=1")) {
                    // keep only the text before the first underscore
                    q = q.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                }
                val promotionalStickerMapPLPAPICall =
                    HashMap<String, ArrayList<String>>()
                val selectionParametersMapPLPAPICall: HashMap<String, ArrayList<String>> =
                    HashMap()
                val selectionParamCurrentMapPLPAPICall: HashMap<String, ArrayList<String>> =
                    HashMap()
                // With an empty query all three maps stay empty, so both JSON extras are "{}" and
                // the promotional map is empty.
                if (q.isNotEmpty()) {
                    // Any query containing the fixed phrase is reduced to exactly that phrase,
                    // even when the query has text around it; other queries are used whole.
                    val promoStr = if (q.contains("with Advantage Card")) "with Advantage Card"
                    else q
                    promotionalStickerMapPLPAPICall["promotionalText"] = arrayListOf(
                        promoStr
                    )
                    selectionParametersMapPLPAPICall["Promotions"] = arrayListOf(
                        promoStr
                    )
                    // The current selection serializes as {"Promotions":[]}, an entry with an
                    // empty list rather than a missing key.
                    selectionParamCurrentMapPLPAPICall["Promotions"] = arrayListOf()
                }
                OneTrustIabHelper.setSelectedIndex(2)
                OneTrustIabHelper.cacheStale = true
                val intent = Intent(context, ShopSearchListActivity::class.java)
                intent.putExtra(
                    "filteredList",
                    GsonBuilder().create().toJson(selectionParametersMapPLPAPICall)
                )
                intent.putExtra(
                    "selectedItem",
                    GsonBuilder().create().toJson(selectionParamCurrentMapPLPAPICall)
                )
                intent.putExtra(
                    "Name",
                    ""
                )
                // Variant_type is set to variant2 only when IS_PLP_VARIANT_ONE is stored as false
                // or is absent, since absent defaults to false; otherwise the extra is left out.
                if (!PreferenceStore.getBoolean(
                        context,
                        "IS_PLP_VARIANT_ONE",
                        false
                    )
                ) {
                    intent.putExtra("Variant_type", "variant2")
                }

                // HashMap is Serializable, so this map is sent through the Serializable putExtra
                // overload rather than as JSON.
                intent.putExtra("Promotional_Text", promotionalStickerMapPLPAPICall)
                intent.putExtra("sortby", "Most relevant")
                context.startActivity(intent)
            }
            else -> {
                val activity = context
                // Only the exact query NativeBasketPage reaches the cart check; a null, empty or
                // other query finishes the activity, which requires the context to be an Activity.
                if (query?.isNotEmpty() == true && query == "NativeBasketPage") {
                    // If no badge count is stored, nothing happens: the basket does not open and
                    // the activity does not finish.
                    if (PreferenceStore.getString(
                            activity,
                            "SHOP_CART_BADGE_COUNT"
                        ) != null
                    ) {
                        // Differing counts open the basket, including a null previous count
                        // against a stored badge; equal counts finish the activity.
                        if (!PreferenceStore.getString(
                                activity,
                                "GPT_PREVIOUS_CART_COUNT"
                            ).equals(
                                PreferenceStore.getString(
                                    activity,
                                    "SHOP_CART_BADGE_COUNT"
                                )
                            )
                        ) {
                            LaunchIntentManager.launchShopBasket(activity, Intent())
                        } else {
                            (activity as Activity).finish()
                        }
                    }
                } else {
                    (activity as Activity).finish()
                }
            }
        }
    }
}
