/*
 * Runnable that calls navigateToNextScreen on the AppStart it holds.
 */
package com.nornenix.flagship.android.app.ui

class AppStartNavigateTask(private val activity: AppStart) : Runnable {

    override fun run() {
        activity.navigateToNextScreen()
    }
}
