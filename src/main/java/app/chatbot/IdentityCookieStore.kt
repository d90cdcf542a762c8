/*
 * Persists identity cookie text and a logged-in flag in one private preferences file, with both
 * writes guarded by the same lock. Only the cookie save is echoed to a LiveData, which starts as
 * the text "null".
 */
package app.chatbot

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.context.CookieHelper

object IdentityCookieStore {

    val lock = Any()

    private const val HELPER_PREFERENCE = "IdentityCookieLivedataPreference"
    private const val KEY_IDENTITY_COOKIES_RECEIVED = "KEY_IDENTITY_COOKIES_RECEIVED"
    private const val KEY_IS_USER_LOGGED_IN = "KEY_IS_USER_LOGGED_IN"

    val identityCookiesLiveData = MutableLiveData("null")

    fun saveIdentityCookies(context: Application, identityCookies: String?) {
        synchronized(lock) {
            val preferences = context.getSharedPreferences(HELPER_PREFERENCE, Context.MODE_PRIVATE)
            val preferenceEditor = preferences.edit()
            preferenceEditor.putString(KEY_IDENTITY_COOKIES_RECEIVED, identityCookies)
            preferenceEditor.apply()
            identityCookiesLiveData.postValue(identityCookies)
        }
    }

    @JvmStatic
    fun saveLoggedInState(loggedIn: Boolean) {
        synchronized(lock) {
            // Takes the Application from CookieHelper, so that must be set before this is called;
            // commit writes synchronously, unlike the asynchronous apply used for cookies.
            val preferences = CookieHelper.application.getSharedPreferences(HELPER_PREFERENCE, Context.MODE_PRIVATE)
            val preferenceEditor = preferences.edit()
            preferenceEditor.putBoolean(KEY_IS_USER_LOGGED_IN, loggedIn)
            preferenceEditor.commit()
        }
    }
}
