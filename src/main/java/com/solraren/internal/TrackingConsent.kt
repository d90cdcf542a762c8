/*
 * Keeps one process-wide, preference-backed opt-in flag. getInstance builds the instance from the
 * first Context it is given and returns that same instance on every later call.
 */
package com.solraren.internal

import android.content.Context
import com.solraren.android.core.features.preferences.PreferencesKey
import com.solraren.android.core.features.preferences.PreferencesStore

internal class TrackingConsent private constructor(context: Context) {
    private val preferencesStore = PreferencesStore(context)

    /**
     * The store holds the inverse flag, IS_OPT_OUT, which defaults to true, so with nothing stored
     * isOptedIn reads false.
     */
    var isOptedIn: Boolean
        get() = preferencesStore.getBoolean(PreferencesKey.IS_OPT_OUT, true).not()
        set(isOptedIn) = preferencesStore.putBoolean(PreferencesKey.IS_OPT_OUT, isOptedIn.not())

    companion object {
        var instance: TrackingConsent? = null

        @Synchronized
        fun getInstance(context: Context): TrackingConsent {
            return instance ?: TrackingConsent(context).also { instance = it }
        }
    }
}
