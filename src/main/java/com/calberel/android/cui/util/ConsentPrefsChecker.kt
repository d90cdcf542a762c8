package com.calberel.android.cui.util

import android.content.Context
import android.text.TextUtils
import com.calberel.android.application.model.PreferenceStore
import java.security.KeyStore

/**
 * Checks the settings left by an earlier install or key for the key-store setup at start up:
 * whether any are there, whether the saved credentials can still be read, and clears the ones
 * that can't.
 */
object ConsentPrefsChecker {

    const val TAG = "ConsentPrefsChecker"

    /** The credentials that the key store entry wraps. */
    private val WRAPPED_KEYS = arrayOf("LOGIN_SESSION_ID", "DRAC_REBMUN", "LOGIN_CUSTOMER_NUMBER")

    /** Whether the settings file holds anything, that is, this is no fresh install. */
    @JvmStatic
    fun hasLegacyData(context: Context): Boolean =
        synchronized(PreferenceStore.LOCK) {
            context.getSharedPreferences(PreferenceStore.prefName, Context.MODE_PRIVATE).all.isNotEmpty()
        }

    /** Whether credentials are saved that the key store entry no longer unwraps. */
    @JvmStatic
    fun shouldReset(context: Context): Boolean =
        PreferenceStore.hasSavedCredentials(context)
                && TextUtils.isEmpty(PreferenceStore.getEncryptedPreference(context, "LOGIN_SESSION_ID"))

    /** Removes the wrapped credentials and the key store entry that wrapped them. */
    @JvmStatic
    fun clearLegacyData(context: Context) {
        for (key in WRAPPED_KEYS) {
            PreferenceStore.remove(context, key)
        }
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (keyStore.containsAlias(PreferenceStore.CREDENTIALS_KEY_ALIAS)) {
            keyStore.deleteEntry(PreferenceStore.CREDENTIALS_KEY_ALIAS)
        }
    }
}
