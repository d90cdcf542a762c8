package com.nornenix.flagship.android.app.modernization.ui.screens.home

/**
 * The home screen's state while its content loads: HomeViewModel starts from it and the home
 * screen shows a progress indicator for it.
 */
object LoadingState : HomeScreenBase()

/** The home screen's state before any content is asked for: the home screen draws nothing for it. */
object IdleState : HomeScreenBase()
