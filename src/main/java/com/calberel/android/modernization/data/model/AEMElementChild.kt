/*
 * Holds one child node of an AEM content response as a Gson-mapped, Serializable data class whose
 * fields wrap AEMElementValue and whose children, tabs and items nest further AEMElementRoot
 * nodes. Items are stored untyped and turned into typed roots only when read through getItems.
 */
package com.calberel.android.modernization.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Every field defaults to null except the two beacon strings, which default to empty and have no
 * SerializedName, so Gson matches them by property name.
 */
data class AEMElementChild(
    @SerializedName("loggedOutText") var loggedOutText: AEMElementValue? = null,
    @SerializedName("title") var title: AEMElementValue? = null,
    @SerializedName("hasSubCategory") var hasSubCategory: AEMElementValue? = null,
    @SerializedName("loggedOutImage") var loggedOutImage: AEMElementValue? = null,
    @SerializedName("image") var image: AEMElementValue? = null,
    @SerializedName("link") var link: AEMElementValue? = null,
    @SerializedName("categoryId") var categoryId: AEMElementValue? = null,
    @SerializedName("text") var text: AEMElementValue? = null,
    @SerializedName("ctaColour") var ctaColour: AEMElementValue? = null,
    @SerializedName("ctaText") var ctaText: AEMElementValue? = null,
    @SerializedName("ctaLink") var ctaLink: AEMElementValue? = null,
    @SerializedName("ctaNewText") var ctaNewText: AEMElementValue? = null,
    @SerializedName("newTextExpiry") var newTextExpiry: AEMElementValue? = null,
    @SerializedName("ctaLearnText") var ctaLearnText: AEMElementValue? = null,
    @SerializedName("ctaLearnLink") var ctaLearnLink: AEMElementValue? = null,
    @SerializedName("subText") var subText: AEMElementValue? = null,
    @SerializedName("icon") var icon: AEMElementValue? = null,
    @SerializedName("tabs") var tabs: List<AEMElementRoot>? = null,
    @SerializedName("contentType") var contentType: AEMElementValue? = null,
    @SerializedName("imageAltText") var imageAltText: AEMElementValue? = null,
    @SerializedName("imageSecondaryAltText") var imageSecondaryAltText: AEMElementValue? = null,
    @SerializedName("description") var description: AEMElementValue? = null,
    @SerializedName("linkType") var linkType: AEMElementValue? = null,
    @SerializedName("imageSecondary") var imageSecondary: AEMElementValue? = null,
    @SerializedName("normalText") var normalText: AEMElementValue? = null,
    @SerializedName("boldText") var boldText: AEMElementValue? = null,
    @SerializedName("backgroundColour") var backgroundColour: AEMElementValue? = null,

    var onClickBeacon: String = "",
    var onViewBeacon: String = "",

    @SerializedName("children")
    @JvmField
    var children: List<AEMElementRoot>? = null,

    @SerializedName("items")
    @JvmField
    var items: Any? = null
) : Serializable {

    // Returns the raw items normalized to a list of roots
    fun getItems(): List<AEMElementRoot>? = parseItems()

    // Any value is stored unchecked, and only parseItems sorts out its type later.
    fun setItems(items: Any?) {
        this.items = items
    }

    // Items may arrive as a JSON string, a raw list or a single root
    private fun parseItems(): List<AEMElementRoot>? {

        // Each call reparses with fresh Gson instances and nothing is cached. Any type not matched
        // below, such as a number, yields an empty list, unlike null, which stays null.
        return when (items) {
            null -> null

            is String -> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AEMElementRoot objects, not maps.
                val type = object : TypeToken<List<AEMElementRoot>>() {}.type
                // Malformed JSON makes Gson throw instead of returning null.
                Gson().fromJson(items as String, type)
            }

            is List<*> -> {
                val type = object : TypeToken<List<AEMElementRoot>>() {}.type
                // A list of maps, which is what Gson produces when it reads "items" into an Any
                // field, is written back to JSON so the next line can rebuild it as typed roots.
                val json = Gson().toJson(items)
                Gson().fromJson(json, type)
            }

            is AEMElementRoot -> listOf(items as AEMElementRoot)

            else -> emptyList()
        }
    }
}
