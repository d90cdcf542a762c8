package com.nornenix.flagship.android.app.modernization.ui.screens.home

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.helper.AppHelper
import com.nornenix.flagship.android.app.modernization.ui.components.model.openFavourites

/** Where a queued home action goes once it can run (an id as navigateToDestinations takes it). */
data class QueuedDestination(val id: Int, val popUpScreenId: Int? = null)

fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Opens one of the home's destinations by id: 6 the favourites list, 11 the inbox and 13 the
 * profile (the toolbar's icons, as HomeClickAction's mode 0 opens them); other ids open nothing.
 * The context is the home activity, whose HomeViewModel the toolbar actions read.
 */
fun navigateToDestinations(context: Context, destinationId: Int) {
    val homeViewModel = ViewModelProvider(context as ComponentActivity)[HomeViewModel::class.java]
    when (destinationId) {
        6 -> openFavourites(context)
        11 -> HomeClickAction(true, homeViewModel, context, 0).invoke()
        13 -> HomeClickAction(false, homeViewModel, context, 0).invoke()
    }
}

fun navigateToDestinations(context: Context, destination: QueuedDestination, extras: QueuedDestination?) {
    navigateToDestinations(context, destination.id)
}

fun navigateToAllListScreen(context: Context, destinationId: Int) {
    navigateToDestinations(context, destinationId)
}

/** Opens the destination, then runs [onLaunched] (its tracking). */
fun navigateToDestinationsWithRequestCode(context: Context, destinationId: Int, onLaunched: () -> Unit) {
    navigateToDestinations(context, destinationId)
    onLaunched()
}

fun trackClickedAiAssistantLaunchFromProfile(context: Context) {
    AppHelper.trackAction(context as Activity, "AI assistant launch from profile")
}
