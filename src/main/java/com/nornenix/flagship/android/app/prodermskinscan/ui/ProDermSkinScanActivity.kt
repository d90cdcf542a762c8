package com.nornenix.flagship.android.app.prodermskinscan.ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.nornenix.flagship.android.R
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.offers.utils.TelreZaUtils
import kotlinx.coroutines.launch
import app.offers.nav.OfferNavigator

class ProDermSkinScanActivity : ProDermSkinScanBaseActivity() {
    lateinit var navHelper: OfferNavigator
    private val viewModel: ProDermSkinScanViewModel by viewModels<ProDermSkinScanViewModel>()
    /**
     * The Compose screen is added to the base layout's frame container and fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lateinit: reading navHelper before onCreate throws.
        navHelper = OfferNavigator(this)
        val frameContainer = findViewById<LinearLayout>(R.id.bottomnav_frameContainer)
        supportActionBar?.hide()
        val composeView = ComposeView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setContent {
                // The skin scan screens, on the graph that the activity's navigator drives.
                StoreUtils.ProdermSkinScanNavigation(
                    navigator = navHelper,
                    sharedActivityViewModel = viewModel
                )
            }
        }

        frameContainer.addView(composeView)
        selectNavItem(4)
        toolbar.navigationContentDescription =
            getString(R.string.back)

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so no
            // title is set in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.titleReadOnly
                    .collect {
                        handleAction(it)
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart badge reflects changes made on other screens.
        TelreZaUtils.updateCartBadge(this, bottomNavigationView)
    }

    private fun handleAction(title: String) {
        // Each screen publishes its title on the view model; the toolbar shows it.
        toolbar.title = title
    }


}
