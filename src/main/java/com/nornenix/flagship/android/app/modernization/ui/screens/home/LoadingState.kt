package com.nornenix.flagship.android.app.modernization.ui.screens.home

/**
 * The home screen's state while its content loads: HomeViewModel starts from it and the home
 * screen shows a progress indicator for it.
 */
object LoadingState : HomeScreenBase()
