/*
 * Handles taps for several screens through one listener, with `type` choosing the branch and
 * `owner`, `first` and `second` cast to whatever that branch needs. The branches open a product
 * detail from a history row, route a favourites menu entry to login or to a search list, fill an
 * argument Bundle and show a dialog fragment, place a paint plugin's view over an image preview,
 * or toggle a section between expanded and collapsed. Types 0, 6, 7, 8 and 10 throw as soon as
 * they are clicked. Each branch reads its state at click time, not when the listener is built.
 */
package ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import app.telreza.TelreZaNotLinkedFragment
import intents.IntentHolder
import app.login3.LoginUtils
import app.navigation2.AppUtils
import app.basket.ComposeHelpers
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ui.shop.adapter.BelritraHistoryViewHolder
import com.nornenix.flagship.android.app.ui.shop.adapter.BelritraHistoryAdapter
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.selviren.mobile.sdk.core.natives.fullscreen.FullscreenConfiguration
import com.selviren.mobile.sdk.core.natives.fullscreen.SeparateFullscreenController
import com.onetrust.otpublishers.headless.UI.adapter.a0_2
import com.onetrust.otpublishers.headless.UI.adapter.e0_2
import com.onetrust.otpublishers.headless.UI.adapter.f0_2
import com.onetrust.otpublishers.headless.UI.fragment.z_2
import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationFlowCommand
import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationView
import com.lorrovia.sdk.ubform.screenshot.annotation.d_2
import com.lorrovia.sdk.ubform.screenshot.annotation.paint.e_2
import com.calberel.android.application.model.WebViewPreferenceManager
import com.calberel.android.cui.navigation.LaunchIntentManager

/**
 * What `owner`, `first` and `second` hold depends on `type`; an argument of the wrong class makes
 * that branch throw ClassCastException when clicked.
 */
class DispatchClickListener(
    @JvmField val owner: Any,
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // These are assigned only in type 2, and only on its first path, which is why they are
        // declared without a value.
        val style: String
        val text: String
        when (type) {
            // PayPal checkout runs this itself; nothing in the app creates this kind.
            0 -> throw UnsupportedOperationException("PayPal checkout's own step")
            1 -> {
                val adapter = owner as BelritraHistoryAdapter
                val holder = first as BelritraHistoryViewHolder
                // The position is read at click time. A row being removed or rebound has
                // NO_POSITION (-1), and its tap opens nothing.
                val position = holder.getAbsoluteAdapterPosition()
                if (position == -1) return
                // After the -1 check the position indexes `items` directly, and the entry must be
                // a BelritraTable.
                val dataModel = adapter.items.get(position) as BelritraTable
                val eANCode = dataModel.getEANCode()
                // `second` must be a String for this type, and it is passed as the last argument.
                ShopUtils.openProductDetailFromBarcode(adapter.historyActivity, eANCode, false, second as String)
            }
            2 -> {
                // The comparison ignores case, so "FALSE" also takes the login-or-appointment
                // path; every other value opens the search list.
                val isFalse = "false".equals(owner as String, ignoreCase = true)
                val context = first as Context
                if (isFalse) {
                    style = ComposeHelpers.concatPairs("HamburgerMenu", "My_Favorites", "Shop", "Hamburger_favourite", StringBuilder())
                    text = context.resources.getString(com.nornenix.flagship.android.app.ui.shop.R.string.hamburger_my_favourites)
                    // A valid session sets the verify-logon flag and opens the page with `style`;
                    // otherwise `text` and `style` go into the login intent as extras.
                    if (LoginUtils.isSessionValid()) {
                        WebViewPreferenceManager.setVerifyLogonRequired(AppContextHolder.application, context.getString(com.nornenix.flagship.android.app.ui.shop.R.string.str_adaptive_favourites))
                        ShopUtils.openAppointmentPage(style)
                    } else {
                        IntentHolder.intent.putExtra("HEADER_TEXT", text)
                        IntentHolder.intent.putExtra("COOKIE_DOMAIN", style)
                        LaunchIntentManager.launchLoginOnce(AppContextHolder.application, IntentHolder.intent)
                    }
                } else {
                    val intent = Intent()
                    intent.putExtra("Name", context.resources.getString(com.nornenix.flagship.android.app.ui.shop.R.string.favourites))
                    intent.putExtra("isNativeFav", true)
                    // The timer starts before the launch, and its returned name travels with the
                    // intent under BTT_TIMER.
                    val timerName = AppUtils.startTimer("Ntv Favourites")
                    intent.putExtra("BTT_TIMER", timerName)
                    LaunchIntentManager.launchShopSearchList(context, intent)
                }
                (second as AlertDialog).dismiss()
            }
            3 -> {
                // Passes the owner view, the controller, the configuration and the clicked view,
                // in that order.
                SeparateFullscreenController.c(owner as View, first as SeparateFullscreenController, second as FullscreenConfiguration, v)
            }
            4 -> {
                val adapter = owner as a0_2
                val dialogFragment = first as z_2
                // Showing a fragment that is already added throws IllegalStateException, so a
                // second tap while it is open does nothing.
                if (!dialogFragment.isAdded) {
                    val bundle = Bundle();
                    bundle.putParcelableArrayList("CUSTOM_PREF_ARRAY", adapter.n)
                    bundle.putString("ITEM_LABEL", adapter.l)
                    bundle.putString("ITEM_DESC", adapter.k)
                    // The row position is read from the view holder at click time, so it reflects
                    // rebinding since the listener was set.
                    bundle.putInt("ITEM_POSITION", (second as com.onetrust.otpublishers.headless.UI.adapter.z_2).getAdapterPosition())
                    bundle.putString("DESC_TEXT_COLOR", adapter.i)
                    // This type sends a null title color, while type 5 sends the same value for
                    // the title and description colors.
                    bundle.putString("TITLE_TEXT_COLOR", null)
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", adapter.p)
                    dialogFragment.setArguments(bundle)
                    // `T` is set after the arguments and before `show`, so it is in place before
                    // the fragment is shown.
                    dialogFragment.T = adapter.m
                    val activity = adapter.j as FragmentActivity
                    // Types 4 and 5 use different tags, so their fragments are told apart in the
                    // fragment manager.
                    dialogFragment.show(activity.getSupportFragmentManager(), "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")
                }
            }
            5 -> {
                val adapter = owner as f0_2
                val dialogFragment = first as z_2
                // Same sequence as type 4, but with topic keys and the fields of `f0_2`.
                if (!dialogFragment.isAdded) {
                    val bundle = Bundle();
                    bundle.putParcelableArrayList("TOPIC_PREF_ARRAY", adapter.l)
                    bundle.putString("ITEM_LABEL", adapter.k)
                    bundle.putString("ITEM_DESC", adapter.j)
                    bundle.putInt("ITEM_POSITION", (second as e0_2).getAdapterPosition())
                    bundle.putString("DESC_TEXT_COLOR", adapter.h)
                    bundle.putString("TITLE_TEXT_COLOR", adapter.h)
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", adapter.p)
                    dialogFragment.setArguments(bundle)
                    dialogFragment.T = adapter.n
                    val activity = adapter.i as FragmentActivity
                    dialogFragment.show(activity.getSupportFragmentManager(), "OT_CONSENT_PREF_FRAGMENT_TAG")
                }
            }
            // PayPal checkout runs this itself; nothing in the app creates this kind.
            6 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself; nothing in the app creates this kind.
            7 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself; nothing in the app creates this kind.
            8 -> throw UnsupportedOperationException("PayPal checkout's own step")
            9 -> {
                val annotationView = owner as UbAnnotationView
                val imageView = first as ImageView
                val plugin = second as d_2
                val context = imageView.context
                // The plugin becomes current before its view is built, and it must also be an
                // `e_2`, or the next cast throws.
                annotationView.setCurrentAnnotationPlugin(plugin)
                val paintPlugin = plugin as e_2
                val pluginView = paintPlugin.a(context)
                val rect = annotationView.imagePreviewBounds;
                // The layout params take the preview rectangle's width, height, left and top; a
                // rect from (40,100) to (1040,700) gives 1000 by 600 at (40,100).
                pluginView.layoutParams = com.lorrovia.sdk.ubform.screenshot.annotation.view.a_2(rect.width(), rect.height(), rect.left, rect.top)
                annotationView.getMainDrawingView().addView(pluginView)
                annotationView.c(paintPlugin.b)
                val flowCommand: UbAnnotationFlowCommand = paintPlugin.a
                // The flow command is taken from the plugin and handed to `b_2` after the view has
                // been added.
                annotationView.b_2.invoke(flowCommand)
            }
            10 -> {
                // This handler always ends in a null dereference
                throw NullPointerException()
            }
            else -> {
                val fragment = owner as TelreZaNotLinkedFragment
                // The state comes from the tag on `first`, so a missing or non-String tag makes
                // the cast throw.
                fragment.expandedState = (first as AppCompatImageView).tag as String
                val layout = second as LinearLayout
                // When expanded, the clicked view is retagged "collapsed", the layout is hidden
                // and the plus icon is shown; any other tag value expands instead.
                if (fragment.expandedState.equals("expanded")) {
                    val view = v as AppCompatImageView
                    view.tag = ("collapsed")
                    layout.visibility=(View.GONE)
                    view.setImageResource(R.drawable.ic_adv_card_plus)
                } else TelreZaNotLinkedFragment.showExpanded(v as AppCompatImageView, layout)
            }
        }
    }
}
