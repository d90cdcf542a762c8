package androidx.room

import android.view.View
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.checkout.adapters.FaqAdapter
import app.checkout.adapters.CountryListAdapter
import app.context.CookieHelper
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.utils.NetworkStateCallback
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopBrandsFragment
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutFaqArticleCallback
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutFaqCallback
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQCategoryDetailsActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFaqArticleActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFaqResultHandler
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CountrySelectionActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.HelpAndFaqCategoryActivity
import com.calberel.android.application.model.PreferenceStore
import java.util.concurrent.Callable
import kotlin.time.AbstractLongTimeSource

/**
 * This is the zero-argument counterpart of e_2. a picks the branch and b_2 is the captured value.
 */
class g_2(@JvmField val b_2: Any?, @JvmField val a: Int) : () -> Any? {

    /**
     * The s and i arguments are ignored. This always builds selector 12 around the activity.
     */
    constructor(s: String, i: Int, activity: ClickAndCollectStoreListActivity) : this(activity, 12)

    override fun invoke(): Any? = when (a) {
        0 -> RoomDatabase.d(b_2 as Runnable)
        1 -> RoomDatabase.b(b_2 as Callable<*>)
        2 -> SharedSQLiteStatement.a(b_2 as SharedSQLiteStatement)
        3 -> AndroidSQLiteDriverConnectionPool.a(b_2 as AndroidSQLiteDriverConnectionPool)
        4 -> FrameworkSQLiteOpenHelper.a(b_2 as FrameworkSQLiteOpenHelper)
        5 -> {
            val productActionViewModel = b_2 as ProductActionViewModel
            // The flag is written to persistent preferences before the in-memory dismissal state
            // changes, so it survives a restart.
            PreferenceStore.putBoolean(
                CookieHelper.application,
                "VIRTUAL_ASSISTANT_TOOLTIP_SHOWN_KEY",
                true
            )

            productActionViewModel.isToolTipDismissed.k(null, false)
            Unit
        }
        6 -> {
            val homeViewModel = b_2 as HomeViewModel
            val networkConnectivityObserver = homeViewModel.networkConnectivityObserver
            val networkStateCallback = NetworkStateCallback(networkConnectivityObserver, 0)
            // Every call creates and registers a new callback, so calling this twice registers
            // two.
            networkConnectivityObserver.connectivityManager.registerDefaultNetworkCallback(networkStateCallback)
            Unit
        }
        7 -> {
            val proDermSkinScanViewModel = b_2 as ProDermSkinScanViewModel
            proDermSkinScanViewModel._magicUrlState.value = null
            Unit
        }
        8 -> {
            val shopBrandsFragment = b_2 as ShopBrandsFragment
            shopBrandsFragment.openAllBrands()
            Unit
        }
        9 -> {
            val checkoutHelpAndFAQActivity = b_2 as CheckoutHelpAndFAQActivity
            val resultHandler = CheckoutHelpAndFaqResultHandler(checkoutHelpAndFAQActivity, 0)
            FaqAdapter(checkoutHelpAndFAQActivity, resultHandler)
        }
        10 -> {
            val checkoutHelpAndFAQCategoryDetailsActivity = b_2 as CheckoutHelpAndFAQCategoryDetailsActivity
            val faqCallback = CheckoutFaqCallback(checkoutHelpAndFAQCategoryDetailsActivity, 0)
            FaqAdapter(checkoutHelpAndFAQCategoryDetailsActivity, faqCallback)
        }
        11 -> {
            val checkoutHelpAndFaqArticleActivity = b_2 as CheckoutHelpAndFaqArticleActivity
            val articleCallback = CheckoutFaqArticleCallback(checkoutHelpAndFaqArticleActivity, 1)
            FaqAdapter(checkoutHelpAndFaqArticleActivity, articleCallback)
        }
        12 -> {
            val clickAndCollectStoreListActivity = b_2 as ClickAndCollectStoreListActivity
            clickAndCollectStoreListActivity.apply {
                // Either view may be null and is then skipped. The no-store message is shown in
                // every case.
                dividerView?.run { visibility = View.VISIBLE }
                viewOnMapText?.run { visibility = View.GONE }
                showNoStoreMessage(getString(R.string.str_no_store))
            }
            Unit
        }
        13 -> {
            val countrySelectionActivity = b_2 as CountrySelectionActivity
            // Row clicks go to e_2 selector 9, which returns the chosen country to the caller and
            // closes the screen.
            CountryListAdapter(countrySelectionActivity, e_2(countrySelectionActivity, 9))
        }
        14 -> {
            val helpAndFaqCategoryActivity = b_2 as HelpAndFaqCategoryActivity
            // Item clicks go to e_2 selector 10.
            FaqAdapter(helpAndFaqCategoryActivity, e_2(helpAndFaqCategoryActivity, 10))
        }
        // A fresh iterator is made on each call, so every call starts at the first element.
        15 -> (b_2 as Array<*>).iterator()
        16 -> (b_2 as Iterable<*>).iterator()
        // Returns the captured value unchanged.
        17 -> b_2
        else -> {
            (b_2 as AbstractLongTimeSource).let {
                // Selectors above 17 return 0L, but the cast still throws if b_2 is any other
                // type.
                return@let 0L
            }

        }
    }
}
