/*
 * Describes, for Gson, the shape of a shop content JSON response. The root has id, uuid, title and
 * description, an untyped fragments list, an elementsOrder key list and a map of typed Element
 * entries. Each Element holds scalar fields plus nested elements and items, each with its own
 * order list. Those nested levels are typed as plain maps, so they are read as maps rather than
 * Element objects.
 */
package com.nornenix.flagship.android.app.ui.shop.model.ShopAEM

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.jvm.JvmField

class ShopAEMElementRoot: Serializable {

    class Element {
        @SerializedName("uuid")
        var uuid: String? = null
        @SerializedName("dataType")
        var dataType: String? = null
        @SerializedName("model")
        var model: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("description")
        var description: String? = null
        /**
         * The colon-prefixed JSON names, here and on items and itemsOrder, are mapped explicitly
         * because they cannot be written as Kotlin identifiers.
         */
        @SerializedName(":type")
        var type: String? = null
        @SerializedName("value")
        @JvmField
        var value: String? = null
        @SerializedName("multiValue")
        var multiValue: String? = null
        @SerializedName("elements")
        var elements: Map<String, Any>? = null
        @SerializedName("elementsOrder")
        var elementsOrder: List<String>? = null
        @SerializedName(":items")
        var items: Map<String, Any>? = null
        @SerializedName(":itemsOrder")
        var itemsOrder: List<String>? = null
        @SerializedName("childFragmentPath")
        var childFragmentPath: String? = null
    }

    @SerializedName("id")
    var id: String? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("fragments")
    var fragments: List<Any>? = null

    @SerializedName("elementsOrder")
    @JvmField
    var elementsOrder: List<String>? = null

    @SerializedName("elements")
    @JvmField
    var elements: Map<String, Element>? = null

}
