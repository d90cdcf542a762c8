package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The assistant screen's navigation: its one destination is the conversation, headed with the
 * name of the page that opened it (the back button reads it to decide where to go).
 */
@Composable
fun ProductGPTNavigationGraph(context: ProductGptHome) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "conversation") {
        composable("conversation") {
            ProductGPTConversationScreen(heading = context.pageName)
        }
    }
}
