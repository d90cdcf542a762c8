package com.nornenix.flagship.android.app.modernization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.helper.StringUtils2
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * The search screen of ShopSearchComposeActivity: the shop navigation graph, starting on the
 * product list when the search comes from a category and on the suggestions otherwise. The
 * graph's screens show or hide the activity's bottom navigation.
 */
@Composable
fun ShopSearchScreen(
    shopSearchViewModel: ShopSearchViewModel,
    fromCategory: Boolean,
    categoryId: String,
    categoryName: String,
    categoryFilters: Map<String, List<String>>,
) {
    val navController = rememberNavController()
    val productViewModel = hiltViewModel<ProductActionViewModel>()
    val activity = LocalContext.current as ShopSearchComposeActivity
    val showBottomNavigation: (Boolean) -> Unit = remember(activity) {
        val setNavigationVisible = androidx.room.e_2(activity, 6)
        val show: (Boolean) -> Unit = { isVisible -> setNavigationVisible(isVisible) }
        show
    }
    StringUtils2.ShopNavigation(
        navController,
        shopSearchViewModel,
        productViewModel,
        fromCategory,
        categoryId,
        categoryName,
        categoryFilters,
        showBottomNavigation,
    )
}
