/*
 * Builds the app's main Compose navigation graph. A NavHost under the route "main_route" opens on
 * "HomeScreen", which renders homeRoute with the shared home and product view models. Two
 * destinations render nothing. The inspire-me view-all destination reads a toolbar-title path
 * argument, passes it through ImageUrlResolver.resolve and hands the result to
 * inspireMeViewAllScreen.
 */
package compose.singletons

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.binding.ImageUrlResolver
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.homeRoute
import com.nornenix.flagship.android.app.modernization.ui.screens.home.inspireMeViewAllScreen
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

/**
 * Main navigation graph
 */
@Composable
fun setupNavHost(
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    productViewModel: ProductActionViewModel
) {
    NavHost(
        navController = navController,
        startDestination = "HomeScreen",
        route = "main_route"
    ) {
        composable("HomeScreen") {
            // The same view model instances passed into setupNavHost are reused by every
            // destination that needs them.
            homeRoute(navController, homeViewModel, productViewModel)
        }
        // Destinations without any content
        composable("emptyDestinationOne") {
        }
        composable("emptyDestinationTwo") {
        }
        // The {toolBarTitle} segment arrives as a string argument on the back stack entry. When
        // the entry has no arguments bundle, the ?. chain hands null to the resolver.
        composable(
            route = "InspireMeViewAllScreen/{toolBarTitle}"
        ) {backStackEntry ->
            val decodedToolbarTitle =  ImageUrlResolver.resolve( backStackEntry.arguments?.getString("toolBarTitle"))
            inspireMeViewAllScreen(decodedToolbarTitle, navController, homeViewModel)
        }
    }
}
