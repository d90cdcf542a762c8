package com.adobe.marketing.mobile.analytics.internal

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.nornenix.flagship.android.app.ui.shop.R

/**
 * One name for three helpers, told apart by their constructors:
 * - the consent SDK's preference store of one user profile (by default "OTT_DEFAULT_USER"): [i]
 *   opens the shared preferences "com.onetrust.otpublishers.headless.preference" + profile.
 *   Callers that follow the active profile of a multi-profile setup choose that profile's store
 *   themselves;
 * - a named timer (the referrer and lifecycle timers), holding its name and its count;
 * - a tooltip shown under an anchor view ([o]), asked with [n] and closed with [l]; the buy-again
 *   tooltip when buyAgain is set, else the shop's scan tooltip.
 */
class m {
    /** The context that the store opens its preferences in, or that the tooltip shows in. */
    @JvmField
    val c: Context?

    /** The window of the shown tooltip, null while none is shown. */
    @JvmField
    var holder: PopupWindow? = null

    private val profile: String
    private val timerName: String?
    private val timerCount: Int
    private val buyAgain: Boolean

    @JvmOverloads
    constructor(context: Context?, profile: String = "OTT_DEFAULT_USER") {
        this.c = context
        this.profile = profile
        this.timerName = null
        this.timerCount = 0
        this.buyAgain = false
    }

    constructor(timerName: String, count: Int) {
        this.c = null
        this.profile = "OTT_DEFAULT_USER"
        this.timerName = timerName
        this.timerCount = count
        this.buyAgain = false
    }

    constructor(context: Context, buyAgain: Boolean) {
        this.c = context
        this.profile = "OTT_DEFAULT_USER"
        this.timerName = null
        this.timerCount = 0
        this.buyAgain = buyAgain
    }

    fun i(): SharedPreferences =
        c!!.getSharedPreferences("com.onetrust.otpublishers.headless.preference$profile", Context.MODE_PRIVATE)

    /** Shows the tooltip under the anchor; a tap on it closes it. */
    fun o(anchor: View) {
        val content = LayoutInflater.from(c)
            .inflate(if (buyAgain) R.layout.tooltip_layout_buy_again else R.layout.tooltip_layout, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        content.setOnClickListener { l() }
        holder = popup
        popup.showAsDropDown(anchor)
    }

    /** Whether the tooltip is showing. */
    fun n(): Boolean = holder?.isShowing == true

    /** Closes the tooltip, if it is showing. */
    fun l() {
        val popup = holder ?: return
        if (popup.isShowing) {
            popup.dismiss()
        }
        holder = null
    }
}
