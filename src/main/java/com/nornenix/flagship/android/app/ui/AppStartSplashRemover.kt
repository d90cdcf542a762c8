/*
 * Runnable that removes the splash screen view held by its SplashScreenViewProvider.
 */
package com.nornenix.flagship.android.app.ui

import androidx.core.splashscreen.SplashScreenViewProvider

class AppStartSplashRemover(private val viewProvider: SplashScreenViewProvider) : Runnable {
    override fun run() {
        viewProvider.remove()
    }
}
