/*
 * Packs many one-argument callbacks into one class: the int a picks the case, b holds the captured
 * object (a query, an activity, a Compose state, a map or a flag), and invoke casts both b and its
 * argument to the types that case needs. Callers build an instance with a case number and pass it
 * wherever a one-argument function is expected, as g_2 does with cases 9 and 10 for the country
 * and FAQ adapters. Cases share nothing beyond b, and in those that cast b, a wrong b type throws
 * ClassCastException only when invoked.
 */
package androidx.room

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.checkout.adapters.FaqItem
import app.navigation2.AppUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils.orEmpty
import com.nornenix.flagship.android.app.modernization.BootsComposeMainActivity
import com.nornenix.flagship.android.app.modernization.ShopSearchComposeActivity
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CountrySelectionActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity
import com.urbanairship.automation.storage.c_2
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection

/**
 * The field a selects the branch in invoke; 0 to 15 are matched explicitly and any other value
 * falls to the null-tracking predicate, whose b must be a Ref.BooleanRef.
 */
class e_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    /**
     * Wraps a no-argument function as case 15, which calls it and ignores the argument passed to
     * invoke.
     */
    constructor(function: Function0<*>) : this(function as Lambda<*>, 15)

    /**
     * Side-effect cases return Unit, cases 12 to 14 return strings, case 15 returns the wrapped
     * function's result, and the default returns a Boolean.
     */
    override fun invoke(it: Any?): Any? = when (a) {
        // 0 to 4 are Room's own lambdas: each runs its block on the connection it is given.
        0 -> (b as Callable<*>).call()
        // The connection manager keeps the opened database in a field of its own, which only
        // Room sets.
        1 -> throw UnsupportedOperationException("Room's connection manager holds its own database")
        2 -> (b as Function0<*>).invoke()
        // Copies the query's held arguments onto the statement passed in, so the statement is
        // ready to step.
        3 -> {
            (b as RoomSQLiteQuery).bindTo(it as SQLiteStatement)
            Unit
        }
        // Applies the captured locale to the database handed in, which affects locale-aware
        // collation.
        4 -> {
            (it as SupportSQLiteDatabase).setLocale(b as Locale)
            Unit
        }
        5 -> {
            val activity = b as BootsComposeMainActivity
            val basketCount = it as String
            // The count arrives as text and is parsed before reaching the badge, so the badge
            // always receives an Int.
            ShopUtils.parseIntSafe(basketCount.orEmpty()).let {
                activity.updateBasketBadge(it)
            }
            Unit
        }
        6 -> {
            val activity = b as ShopSearchComposeActivity
            val isVisible = it as Boolean
            val navigation = activity.navigationView
            // GONE rather than INVISIBLE, so the hidden navigation view also gives up its layout
            // space.
            navigation.visibility = if (isVisible) View.VISIBLE else View.GONE
            Unit
        }
        7 -> {
            val message = b as AnnotatedString
            val receiver = it as SemanticsPropertyReceiver
            // The fixed prefix comes first, so an accessibility service reads it before the
            // message itself.
            receiver.text = AnnotatedString("Acme AI Assistant. ") + message
            Unit
        }
        8 -> {
            val baseTranslationY = b as State<*>
            val graphicsLayerScope = it as GraphicsLayerScope
            // Reading the State inside the graphics layer block lets a change redraw the layer
            // without recomposing; the cast to Number accepts an Int or a Float state alike.
            graphicsLayerScope.translationY = (baseTranslationY.value as Number).toFloat()
            Unit
        }
        9 -> {
            val countryItem = it as Country
            val activity = b as CountrySelectionActivity
            activity.run {
                // The result carries the chosen country and echoes the add_address flag from the
                // launching intent, false when absent.
                val result = Intent().apply {
                    putExtra("selected_country_name", countryItem)
                    putExtra("add_address", intent.getBooleanExtra("add_address", false))
                }
                // The result is set before finish, so the launching screen receives RESULT_OK with
                // this data.
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            Unit
        }
        10 -> {
            val faqItem = it as FaqItem
            val activity = b as HelpAndFaqCategoryActivity
            activity.run {
                // Picking the category already shown just closes this screen; any other category
                // opens the details screen first.
                if (faqCategory != faqItem.content) {
                    AppUtils.startInteractiveTimer("Ntv Checkout HelpcategoryFAQ")
                    // The three display flags are copied forward from this screen's intent, each
                    // false when absent.
                    val intent = Intent().putExtra("faq_category", faqItem.content)
                        .putExtra("showFromMoreMenu", getIntent().getBooleanExtra("showFromMoreMenu", false))
                        .putExtra("showReturnToCheckout", getIntent().getBooleanExtra("showReturnToCheckout", false))
                        .putExtra("showReturnToOrderConfirmation", getIntent().getBooleanExtra("showReturnToOrderConfirmation", false))

                    // The target activity is named by its class-name string in this screen's
                    // package context.
                    Intent(intent).apply {
                        component = ComponentName(
                            this@run,
                            "com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity"
                        )
                    }.run { startActivity(this) }
                    // Finishing after the start leaves the details screen on top, and Back skips
                    // this list.
                    finish()
                } else {
                    finish()
                }
            }
            Unit
        }
        11 -> {
            (b as c_2).a(it as ArrayMap<*, *>)
            Unit
        }
        // The identity check stops infinite recursion when a collection contains itself; a list
        // holding itself prints "(this Collection)" for that element.
        12 -> if (it === (b as AbstractCollection<*>)) "(this Collection)" else it.toString()
        13 -> {
            val entry = it as Map.Entry<*, *>
            val map = b as AbstractMap<*, *>
            val key = entry.key
            val value = entry.value
            // Builds "key=value", for example an entry 1 to "a" gives "1=a", and substitutes
            // "(this Map)" wherever the key or value is the map itself.
            StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== map) value.toString() else "(this Map)")
                .toString()
        }
        14 -> (it as KTypeProjection).toString()
        15 -> (b as Function0<*>).invoke()
        else -> {
            // Returns false only for the first null seen.
            val ref = b as Ref.BooleanRef
            // The shared ref keeps state across calls: over [x, null, null] it gives true, false,
            // true, and once set no later null returns false.
            if (!ref.element && it == null) {
                ref.element = true
                false
            } else {
                true
            }
        }
    }
}
