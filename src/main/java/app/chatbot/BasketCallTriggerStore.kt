/*
 * Saves a basket-count string to a private preferences file and publishes it through a LiveData,
 * which holds the text "null" until the first save.
 */
package app.chatbot

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData

object BasketCallTriggerStore {

    val lock = Any()

    private const val HELPER_PREFERENCE = "BasketCallTriggerPreferenceHelper"
    private const val KEY_BASKET_COUNT_CALL_TRIGGER = "KEY_BASKET_COUNT_CALL_TRIGGER"

    val basketCallTrigger = MutableLiveData("null")

    @JvmStatic
    fun saveBasketCount(context: Application, basketCount: String?) {
        // The shared lock keeps concurrent saves from interleaving; apply writes to disk
        // asynchronously while postValue hands the value to the main thread.
        synchronized(lock) {
            val preferences = context.getSharedPreferences(HELPER_PREFERENCE, Context.MODE_PRIVATE)
            val preferenceEditor = preferences.edit()
            preferenceEditor.putString(KEY_BASKET_COUNT_CALL_TRIGGER, basketCount)
            preferenceEditor.apply()
            basketCallTrigger.postValue(basketCount)
        }
    }
}
