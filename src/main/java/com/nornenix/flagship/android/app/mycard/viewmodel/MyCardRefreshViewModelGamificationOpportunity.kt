/*
 * Fetches the gamification opportunity and maps the repository's result onto the gamification
 * loading state. Success and error results go to their own handlers. Any exception turns loading
 * off, so the screen never stays stuck loading.
 */
package com.nornenix.flagship.android.app.mycard.viewmodel

import apiresult.ApiError
import apiresult.ApiLoading
import apiresult.ApiSuccess
import appcontext.OfferPrefsKeys
import com.nornenix.flagship.android.app.mycard.repository.MyCardRefreshRepositoryOldCoImpl
import contextsetup.ContextInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyCardRefreshViewModel.runGamificationOpportunity() {
    try {
        val context = OfferPrefsKeys.appContext
        ContextInitializer.initialize(context)
        // The repository call runs on the IO dispatcher, and the when below resumes on the
        // caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            (repositoryHolder.repository as MyCardRefreshRepositoryOldCoImpl)
                .getGamificationOpportunity()
        }
        // A loading result keeps the spinner on, and any unrecognised result only turns it off.
        when (result) {
            is ApiLoading -> setGamificationLoading(true)
            is ApiSuccess -> handleSuccess(result)
            is ApiError -> handleError(result)
            else -> setGamificationLoading(false)
        }
    } catch (e: Exception) {
        val iLSContextWrapper = OfferPrefsKeys.appContext
        ContextInitializer.initialize(iLSContextWrapper)
        gamificationLoading.value = false
        setGamificationLoading(false)
    }
}
