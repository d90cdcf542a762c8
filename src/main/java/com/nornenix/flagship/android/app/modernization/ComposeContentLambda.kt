/*
 * Supplies the Compose content of several activities through one (Composer, Int) function object.
 * The constructor fixes an owner and an integer kind, and each call to invoke runs the composable
 * lambda held in content, which branches on kind. Each branch casts owner to the type that branch
 * expects, so pairing a kind with the wrong owner throws a ClassCastException during composition.
 */
package com.nornenix.flagship.android.app.modernization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.nornenix.flagship.android.app.modernization.ui.components.GptAITooltip
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanActivity
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptConversationScreen
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome
import com.veltatia.mobile.walgreen.StoreUtils
import compose.singletons.setupNavHost
import shopsearch.ShopSearchNavigation

/** Composable content of several screens, chosen by [kind]. */
class ComposeContentLambda(
    val owner: Any,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    // A composable lambda compiles to a (Composer, Int) function, so the call is passed on to it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit)(p1, p2)
    }

    /**
     * Kinds 0 to 3 each pick one screen, and any other value, negative ones included, falls
     * through to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                // rememberNavController keeps the same controller across recompositions, so it is
                // assigned to the activity only once per composition entry.
                val navController = rememberNavController()
                val activity = owner as BootsComposeMainActivity
                // Storing the controller on the activity lets the activity's own code drive
                // navigation outside this composable.
                activity.navController = navController
                setupNavHost(
                    navController = navController,
                    homeViewModel = activity.homeViewModel,
                    productViewModel = activity.sharedViewModel,
                )
            }
            1 -> {
                val navController = rememberNavController()
                // hiltViewModel scopes both view models to the current navigation or activity
                // owner, so recompositions reuse the same instances.
                val shopSearchViewModel = hiltViewModel<ShopSearchViewModel>()
                val productActionViewModel = hiltViewModel<ProductActionViewModel>()
                val activity = owner as ShopSearchComposeActivity
                // Keyed on activity, remember gives the nav host the same function reference on
                // every recomposition until the activity changes.
                val goToAnotherEntity = remember(activity) { activity::goToAnotherEntity }
                ShopSearchNavigation.setupNavHost(
                    navController = navController,
                    shopSearchViewModel = shopSearchViewModel,
                    productActionViewModel = productActionViewModel,
                    fromCategory = activity.fromCategory,
                    initialCategoryId = activity.categoryId,
                    initialCategoryName = activity.categoryName,
                    categoryFilters = activity.categoryFilters,
                    goToAnotherEntity = goToAnotherEntity,
                )
            }
            2 -> {
                // For kind 2 the owner itself is the callback, and it is handed to the tooltip
                // unchanged.
                GptAITooltip(owner as Function0<Unit>)
            }
            3 -> {
                val activity = owner as ProDermSkinScanActivity
                val homeHandlers = activity.homeHandlers
                // The view model value is read at the moment this branch composes.
                val viewModel = activity.viewModel.value
                StoreUtils.SkinScanNavigation(homeHandlers = homeHandlers, viewModel = viewModel)
            }
            else -> {
                val context = LocalContext.current
                val activity2 = owner as ProductGptHome
                val pageName = activity2.pageName
                ProductGptConversationScreen(pageName, null)
            }
        }
    }
}
