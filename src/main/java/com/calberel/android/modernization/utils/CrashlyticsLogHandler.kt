/*
 * Routes API failures to AppHelper non-fatal reports. The choice depends first on a numeric error
 * code and then on which API operation failed. trackNonFatalNewFramework maps the code to one of
 * four private handlers. Each handler compares apiService, ignoring case, against the
 * operation-name constants below and calls one AppHelper report method. Some code and operation
 * pairs report nothing at all. Every report receives the message as "$errorCode - $message".
 */
package com.calberel.android.modernization.utils

import app.common2.AppHelper

/**
 * These names are what callers pass as apiService. Matching ignores case, so "updatebasket" also
 * selects UpdateBasket.
 */
const val UpdateBasket = "UpdateBasket" // update basket
const val RemoveFromBasket = "RemoveFromBasket" // basket remove
const val BasketCheckout = "BasketCheckout" // basketCheckout
const val AddToBasket = "AddToBasket" // basketAdd
const val UpdateWishlist = "UpdateWishlist" // update wishlist
const val RemoveFromWishlist = "RemoveFromWishlist" // wishlistRemove
const val AddToWishlist = "AddToWishlist" // wishlistAdd
const val LoginIdentity = "LoginIdentity" // identity
const val GuestIdentity = "GuestIdentity" // identity
const val GetNativeFavourite = "GetNativeFavourite" // Favourites

const val GetFavourite = "GetFavourite" // Favourites
const val GetBuyAgainList = "GetBuyAgainList" // BuyAgain
const val GetBasketItemCount = "GetBasketItemCount" // BasketItemCount
const val ShareNativeFavourite = "ShareNativeFavourite" // ShareFavourites
const val AppContentHome = "AppContentHome"

/**
 * Entry point for reporting. The tag and message may be null. A null message still becomes text,
 * so code 4 with a null message sends "4 - null".
 */
fun trackNonFatalNewFramework(
    errorCode: Int, tag: String?, apiService: String, message: String?
) {
    // Only codes 1, 2 and 4 get their own handler. Zero, negative codes and every other value go
    // to the default handler.
    when (errorCode) {
        1 -> {//MAXIMUM_QTY_REACHED_TO
            trackNonFatalForMaximumQtyReachedErrorNewFramework(
                errorCode, tag, apiService, message
            )
        }

        2 -> {//OUT_OF_STOCK_PRODUCT
            trackNonFatalForOutOfStockProductErrorNewFramework(
                errorCode, tag, apiService, message
            )
        }

        4 -> {//LIMITED_QTY_REACHED_TO
            trackNonFatalForLimitedQtyReachedErrorNewFramework(
                errorCode, tag, apiService, message
            )
        }

        else -> {// DEFAULT_COMMON_ERROR
            // For example, code 3 with apiService "AddToWishlist" reaches reportDefaultError with
            // "3 - <message>".
            trackNonFatalForDefaultCommonErrorNewFramework(
                errorCode, tag, apiService, message
            )
        }
    }
}

/**
 * Only basket add and update are reported for this code. Any other apiService falls through the
 * when block and nothing is reported.
 */
private fun trackNonFatalForMaximumQtyReachedErrorNewFramework(
    errorCode: Int, tag: String?, apiService: String, message: String?
) {
    // Add and update go to two different AppHelper methods, so the report shows which operation
    // hit the limit.
    when {
        apiService.equals(AddToBasket, true) -> {
            AppHelper.reportMaxQtyFailure(tag, apiService, "$errorCode - $message")
        }

        apiService.equals(UpdateBasket, true) -> {
            AppHelper.reportMaxQtyReachedError(tag, apiService, "$errorCode - $message")
        }
    }
}

/**
 * For example, code 2 with "UpdateBasket" calls reportOutOfStockError with "2 - <message>". Code 2
 * with "AddToBasket", or with any other service, reports nothing.
 */
private fun trackNonFatalForOutOfStockProductErrorNewFramework(
    errorCode: Int, tag: String?, apiService: String, message: String?
) {
    when {
        // Adding an out-of-stock product is not reported
        apiService.equals(AddToBasket, true) -> {
        }

        apiService.equals(UpdateBasket, true) -> {
            AppHelper.reportOutOfStockError(tag, apiService, "$errorCode - $message")
        }
    }
}

/**
 * This mirrors the maximum-quantity handler with the limited-quantity report methods. Services
 * other than basket add and update report nothing.
 */
private fun trackNonFatalForLimitedQtyReachedErrorNewFramework(
    errorCode: Int, tag: String?, apiService: String, message: String?
) {
    when {

        apiService.equals(AddToBasket, true) -> {
            AppHelper.reportLimitedQtyFailure(tag, apiService, "$errorCode - $message")
        }

        apiService.equals(UpdateBasket, true) -> {
            AppHelper.reportLimitedQtyReachedError(
                tag, apiService, "$errorCode - $message"
            )
        }
    }
}

/**
 * This is the only handler with an else branch, so any service not matched here is still reported.
 */
private fun trackNonFatalForDefaultCommonErrorNewFramework(
    errorCode: Int, tag: String?, apiService: String, message: String?
) {
    // Branches are tried in order. The empty AddToBasket and UpdateBasket branches must stay ahead
    // of the else, or those services would reach reportInitializationError.
    when {
        apiService.equals(RemoveFromBasket, true) -> {
            AppHelper.reportInterruptedError(tag, apiService, "$errorCode - $message")
        }

        // Basket add and update errors are not reported here
        apiService.equals(AddToBasket, true) -> {
        }

        apiService.equals(UpdateBasket, true) -> {
        }

        apiService.equals(AddToWishlist, true) -> {
            AppHelper.reportDefaultError(tag, apiService, "$errorCode - $message")
        }

        apiService.equals(RemoveFromWishlist, true) -> {
            AppHelper.reportTrackingNonFatalError(tag, apiService, "$errorCode - $message")
        }

        apiService.equals(UpdateWishlist, true) -> {
            AppHelper.reportDefaultInitError(tag, apiService, "$errorCode - $message")
        }

        else -> {
            // This call also passes a fixed label naming this handler, placed between the tag and
            // the service name.
            AppHelper.reportInitializationError(
                tag,
                "trackNonFatalForDefaultCommonError",
                apiService,
                "$errorCode - $message"
            )

        }
    }
}
