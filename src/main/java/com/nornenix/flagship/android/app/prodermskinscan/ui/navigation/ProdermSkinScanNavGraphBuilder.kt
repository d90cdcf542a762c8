/*
 * Registers three Compose navigation destinations: the skin scan home screen, "add_my_results" and
 * "unique_id". All three share one NavHostController, one view model and one Context passed in at
 * construction. The class is itself a function of NavGraphBuilder, so it can be handed wherever a
 * graph-building lambda is expected, and invoke adds the routes. Home-screen row taps are
 * dispatched by item. Two of them push the other routes onto the back stack, and the rest hand off
 * to the view model's connectivity check, a holding-page lookup or a StoreUtils check.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.nornenix.flagship.android.app.modernization.ui.components.model.ActionHandler
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreen
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermSkinScanHomeScreen
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.UniqueIdScreen
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import holding.HoldingPageLookup
import app.offers.nav.OfferNavigator

/**
 * The same view model instance is given to every screen, so state one route writes is seen by the
 * others.
 */
class ProdermSkinScanNavGraphBuilder(
    private val navController: NavHostController,
    private val homeHandlers: OfferNavigator?,
    private val viewModel: ProDermSkinScanViewModel,
    private val context: Context
) : (NavGraphBuilder) -> Unit {

    /**
     * Route strings registered here must match the navigate calls below exactly, since navigating
     * to an unregistered route throws.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable("proderm_skin_scan_home") {

            // homeHandlers is asserted non-null here, so composing this route with a null
            // OfferNavigator throws a NullPointerException; the closures below pass the nullable
            // field on as is.
            ProDermSkinScanHomeScreen(
                navController = navController,
                offerNavigator = homeHandlers!!,
                viewModel = viewModel,
                onItemClick = { item ->
                    when (item) {
                        ProDermRowItems.FIND_OUT_MORE -> {
                            // with(StoreUtils) brings StoreUtils members into scope so
                            // checkInternetAndNavigate can be called on the view model.
                            with(StoreUtils) {
                                viewModel.checkInternetAndNavigate(homeHandlers, context, item)
                            }
                        }

                        ProDermRowItems.BOOK_A_CONSULTATION -> {
                            // Built before the holding-page check but only invoked in the else
                            // branch, when the lookup returns -1.
                            val proDermSkinNaviation = ProDermSkinScanNavigationAction(
                                viewModel,
                                homeHandlers,
                                context,
                                item,
                                1
                            )

                            // Looks up the "SHOP_APPMNT" key in the stored holding-page responses;
                            // the returned code chooses between the holding page and normal
                            // booking.
                            val holdingstatusCodeForCustomCare: Int =
                                HoldingPageLookup.getGarteRenIndex(
                                    "SHOP_APPMNT",
                                    PreferenceStore.getPreference(
                                        context,
                                        "HOLDING_PAGE_RESPONCES"
                                    )
                                )

                            // Any code other than -1 shows the holding page instead of booking
                            if (holdingstatusCodeForCustomCare != -1) {
                                val customCareIntent = Intent()
                                customCareIntent.putExtra("HEADER_TEXT", "Appointment booking")
                                // With FLAG_ACTIVITY_NEW_TASK, an activity started from this
                                // intent may be launched from a non-Activity Context.
                                customCareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                LaunchIntentManager.launchGarteRen(
                                    context,
                                    customCareIntent,
                                    holdingstatusCodeForCustomCare
                                )
                            } else {
                                proDermSkinNaviation.invoke()
                            }
                        }

                        ProDermRowItems.ADD_MY_RESULTS -> {
                            // Clears the error flag first so the results screen does not open
                            // showing an error left from an earlier visit.
                            viewModel._showErrorState.value = false
                            navController.navigate("add_my_results")
                        }

                        ProDermRowItems.MY_RESULTS -> {
                            // Whatever runs for My results is decided inside runWithGarteRenCheck,
                            // with the context and view model handed over through ActionHandler.
                            StoreUtils.runWithGarteRenCheck(
                                context,
                                ActionHandler(context, viewModel)
                            )
                        }

                        ProDermRowItems.UNIQUE_ID -> {
                            navController.navigate("unique_id")
                        }
                    }
                }
            )
        }

        // Both secondary routes reuse the home route's view model and controller, so they share
        // its state and return through the same back stack.
        navGraphBuilder.composable("add_my_results") {
            AddMyResultsScreen(
                viewModel,
                navController,
            )
        }
        navGraphBuilder.composable("unique_id") {
            UniqueIdScreen(
                viewModel,
                navController
            )
        }
    }
}
