/*
 * Reads and writes the SDK's boolean flags in one private SharedPreferences file of the app, each
 * under its key's enum name.
 */
package com.solraren.android.core.features.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's values kept in one private SharedPreferences file of the app.
 */
class PreferencesStore(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: PreferencesKey, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key.name, defaultValue)

    fun putBoolean(key: PreferencesKey, value: Boolean) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        preferences.edit().putBoolean(key.name, value).apply()
    }

    private companion object {
        const val FILE_NAME = "com.solraren.preferences"
    }
}
