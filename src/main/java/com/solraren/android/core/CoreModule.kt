/*
 * Keeps one process-wide CoreModule that builds a PreferencesStore, a Configuration reading from
 * that store, and DeviceInfo from the application context. safeInstance creates it on the first
 * call under a lock and returns that same object afterwards.
 */
package com.solraren.android.core

import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.solraren.android.core.features.config.Configuration
import com.solraren.android.core.features.preferences.PreferencesStore
import com.solraren.android.core.system.DeviceInfo

class CoreModule private constructor(context: Context) {
    val preferencesStore = PreferencesStore(context)
    val configuration = Configuration(preferencesStore)
    val deviceInfo = DeviceInfo(context.applicationContext as Application)

    companion object {
        @JvmStatic
        var instance: CoreModule? = null
            @VisibleForTesting set

        @JvmStatic
        @Synchronized
        fun safeInstance(context: Context): CoreModule {
            // Later contexts are ignored once an instance exists, and tests can set it back to
            // null to force a rebuild.
            if (instance == null) {
                instance = CoreModule(context)
            }

            return instance!!
        }
    }
}
