package com.nornenix.flagship.android.app.modernization.data.repository.basket

import com.calberel.android.modernization.utils.trackNonFatalNewFramework
import app.binding.ImageUrlResolver

// Reports a failed API call as a non-fatal event; errorKind selects the event name and group.
class ApiErrorTracker(val errorKind: Int) : Function4<Throwable, Int, String?, String?, Any> {

    /**
     * The result is whatever the chosen tracking call returns, so the caller gets Any.
     */
    override fun invoke(throwable: Throwable, code: Int, request: String?, response: String?): Any {

        // Both texts go through toSafeString before being joined, so the tracked message is
        // "<request> :: <response>".
        val requestMessage = ImageUrlResolver.toSafeString(request)
        val responseMessage = ImageUrlResolver.toSafeString(response)

        // Each errorKind from 0 to 9 picks one event name and group. For example, errorKind 1 with
        // code 500 is tracked as BASKET_POST_API_ERROR under AddToBasket. Any other value takes
        // the else branch, the home page content error of AppContentRepositoryImpl.
        return when (errorKind) {

            0 -> trackNonFatalNewFramework(
                code,
                "BASKET_GET_ITEM_COUNT_API_ERROR",
                "GetBasketItemCount",
                "$requestMessage :: $responseMessage"
            )

            1 -> trackNonFatalNewFramework(
                code,
                "BASKET_POST_API_ERROR",
                "AddToBasket",
                "$requestMessage :: $responseMessage"
            )

            2 -> trackNonFatalNewFramework(
                code,
                "BASKET_DELETE_API_ERROR",
                "RemoveFromBasket",
                "$requestMessage :: $responseMessage"
            )

            3 -> trackNonFatalNewFramework(
                code,
                "BASKET_PUT_API_ERROR",
                "UpdateBasket",
                "$requestMessage :: $responseMessage"
            )

            4 -> trackNonFatalNewFramework(
                code,
                "FAVOURITE_PUT_API_ERROR",
                "UpdateWishlist",
                "$requestMessage :: $responseMessage"
            )

            5 -> trackNonFatalNewFramework(
                code,
                "FAVOURITE_DELETE_API_ERROR",
                "RemoveFromWishlist",
                "$requestMessage :: $responseMessage"
            )

            6 -> trackNonFatalNewFramework(
                code,
                "GET_BUYAGAIN_ORCHESTRASTOR_API_ERROR",
                "GetBuyAgainList",
                "$requestMessage :: $responseMessage"
            )

            7 -> trackNonFatalNewFramework(
                code,
                "FAVOURITE_GET_API_ERROR",
                "GetFavourite",
                "$requestMessage :: $responseMessage"
            )

            8 -> trackNonFatalNewFramework(
                code,
                "FAVOURITE_POST_API_ERROR",
                "AddToWishlist",
                "$requestMessage :: $responseMessage"
            )

            9 -> trackNonFatalNewFramework(
                code,
                "HOMEPAGE_GET_STORE_LIST_API_ERROR",
                "AppContentHome",
                "$requestMessage :: $responseMessage"
            )

            // The home page content fetch of AppContentRepositoryImpl reports its HTTP errors this way.
            else -> trackNonFatalNewFramework(
                code,
                "HOMEPAGE_REDESIGN_GET_APPCONTENT_API_ERROR",
                "AppContentHome",
                "$requestMessage :: $responseMessage"
            )
        }
    }
}
