/*
 * Handles the success result of several API calls through one callable object: the constructor
 * argument picks a branch, and invoke casts its two untyped arguments to that branch's response
 * model and status code. Branches 0 to 2 report basket add, remove and update responses that came
 * back with HTTP 200 but still carry messages, logging them as non-fatal events. Branch 5 replaces
 * the stored store list with the fetched one.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.basket

import appcontext.AppContextHolder
import app.helper.StringUtils2
import com.nornenix.flagship.android.app.model.StoreNumberStorage
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.NativeFavouriteListResponse
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.calberel.android.application.modernization.data.model.StoreListResponseModel
import com.calberel.android.modernization.utils.trackNonFatalNewFramework

/** Success callbacks shared by several API calls; [kind] selects which one runs. */
class BasketActionHandler(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The argument order depends on kind. Kind 4 takes the code first and the model second, and
     * every other kind takes the model first. A wrong type makes the cast throw
     * ClassCastException, and any kind outside 0 to 5 skips every branch and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val res = p1 as BasketModifyResponseModel
                val code = p2 as Int
                // A 200 with a non-empty messages list is reported; an empty list or any other
                // code logs nothing. getResponseStatus turns the messages into the event type and
                // the text passed to the tracker.
                if (res.messages.isNotEmpty() && code == 200) {
                    val (eventType, errorMessage) = StringUtils2.getResponseStatus(res.messages)
                    trackNonFatalNewFramework(eventType, "BASKET_API_ERROR", "AddToBasket", errorMessage)
                }
            }
            1 -> {
                val res = p1 as BasketModifyResponseModel
                val code = p2 as Int
                if (res.messages.isNotEmpty() && code == 200) {
                    val (eventType, errorMessage) = StringUtils2.getResponseStatus(res.messages)
                    trackNonFatalNewFramework(eventType, "BASKET_API_ERROR", "RemoveFromBasket", errorMessage)
                }
            }
            2 -> {
                val res = p1 as BasketModifyResponseModel
                val code = p2 as Int
                if (res.messages.isNotEmpty() && code == 200) {
                    val (eventType, errorMessage) = StringUtils2.getResponseStatus(res.messages)
                    trackNonFatalNewFramework(eventType, "BASKET_API_ERROR", "UpdateBasket", errorMessage)
                }
            }
            3 -> {
                val res = p1 as NativeFavouriteListResponse
                val code = p2 as Int
            }
            4 -> {
                val code = p1 as Int
                val res = p2 as GptSuggestionProducts
                // Only kind 4 returns something other than Unit, handing back the status code it
                // was given.
                return code
            }
            5 -> {
                val response = p1 as StoreListResponseModel
                val code = p2 as Int
                // Replace the cached store list with the fetched one
                StoreNumberStorage.clearStoreList(AppContextHolder.context)
                // The clear uses the holder's context and the save uses its application, so both
                // must already be set when this branch runs.
                StoreNumberStorage.saveStores(AppContextHolder.application, response.stores)
            }
        }
        return Unit
    }
}
