package com.selviren.mobile.sdk.core.klarnabutton.drawable

import com.selviren.mobile.sdk.core.klarnabutton.KlarnaColor

internal data class KlarnaButtonDrawableSpecs(
    val backgroundColor: KlarnaColor,
    val foregroundColor: KlarnaColor,
    val cornerRadiusRes: Int?
) {
    // These specs are never outlined; the flag contributes 0 to the hash and shows as false.
    override fun hashCode(): Int {
        // 961 is 31 * 31, keeping the radius two slots after the colors as if the absent flag
        // added 0; a null radius adds 0.
        val result = (foregroundColor.hashCode() + backgroundColor.hashCode() * 31) * 961
        return result + (cornerRadiusRes?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "KlarnaButtonDrawableSpecs(backgroundColor=$backgroundColor, foregroundColor=$foregroundColor, outlined=false, cornerRadiusRes=$cornerRadiusRes)"
}
