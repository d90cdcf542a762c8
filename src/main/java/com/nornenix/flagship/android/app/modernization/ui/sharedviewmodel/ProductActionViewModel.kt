package com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.CookieHelper
import app.login3.LoginUtils
import localdata.FavouriteReBuyLocalDataSource
import com.lorvofen.analytics.Timer
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketNotificationDetails
import com.nornenix.flagship.android.app.modernization.data.repository.basket.BasketRepository
import com.nornenix.flagship.android.app.modernization.data.repository.favourite.FavouriteRepositoryImpl
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.ProductModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.SuccessResult
import com.nornenix.flagship.android.app.modernization.ui.screens.home.QueuedDestination

/**
 * Shared state for basket and favourite actions on one product. Each action runs only when its
 * conditions hold; otherwise it is stored in pendingAction and isStateUpdated is set.
 */
class ProductActionViewModel(
    private val loginRepository: LoginRepositoryImpl,
    private val basketRepository: BasketRepository,
    private val favouriteRepository: FavouriteRepositoryImpl,
    private val favouriteReBuyLocalDataSource: FavouriteReBuyLocalDataSource,
    networkConnectivityObserver: NetworkConnectivityObserver
) : ViewModel(){

    // Network status reported by the connectivity observer.
    @JvmField val isOnline = networkConnectivityObserver.isConnected

    /**
     * True from the start of a request until its finally block, so it clears after both success
     * and failure.
     */
    private val isAddBasketProcessing = MutableStateFlow(false)
    private val isStateUpdated = MutableStateFlow(false)
    private val isAvailable = MutableStateFlow(false)
    private val isLoadingState = MutableStateFlow(false)
    val isLoading = isLoadingState.asStateFlow()

    /** A basket or favourite request is running (the screens block input meanwhile). */
    val isProcessing = isAddBasketProcessing.asStateFlow()

    /** An action is waiting for the connection or a session (the screens offer to try again). */
    @JvmField val isQueued: MutableStateFlow<Boolean> = isStateUpdated
    val toastMessage = MutableStateFlow<ToastMessage?>(null)

    /**
     * An action that waits to be opened on the home screen: whether one waits, its destination and
     * its extras. The home opens it once, then clears it.
     */
    val queuedSolitaryData = MutableStateFlow(Triple(false, QueuedDestination(-1), null as QueuedDestination?))

    fun clearQueuedData() {
        queuedSolitaryData.value = Triple(false, QueuedDestination(-1), null)
    }

    /** True while the virtual-assistant tooltip is to be shown; its dismissal sets it false. */
    val refreshFlag = MutableStateFlow(false)

    /**
     * Runs before the properties declared below are set, so it must only touch the flows declared
     * above.
     */
    init {
        refreshFavouriteAvailability()
    }


    /**
     * Holds only the latest deferred call; a later one replaces it. Running it calls the same
     * method again, so the checks are repeated then.
     */
    @JvmField var pendingAction: (() -> Unit)? = null

    //Mutable Product model State
    val productModelState = mutableStateOf<ProductModel?>(null)


    // The page timer a card starts (null while page monitoring is off, as AppUtils.startTimer
    // gives).
    var analyticsTimer: Timer? = Timer()

    // What the product cards record before they act: the product tapped (its id and position),
    // the last product whose basket or favourite control was used, and the product being
    // favourited.
    var selectedProductID: String? = null
    var clickedPosition: Int = -1
    var lastClickedProudct: ProductModel? = null
    var favProductId: String? = null




    private val eventChannel = MutableSharedFlow<String>()
    val events: SharedFlow<String> = eventChannel


    var pendingProductId: String = ""

    /** Runs the waiting action again; it is queued once more if its conditions still fail. */
    fun retry() {
        val action = pendingAction
        pendingAction = null
        isStateUpdated.value = false
        action?.invoke()
    }

    /** Drops the waiting action. */
    fun dismissError() {
        pendingAction = null
        isStateUpdated.value = false
    }

    fun refreshFavouriteAvailability() {
        val available =LoginUtils.isSessionValid()
        isAvailable.value = available
    }

    /**
     Launch the coroutine to add or update product in basket
     @param addOrSubtract When user add product in  basket
     on Shop Search screen or- Cart Screen
     @param isFromSearchScreen - if calling from Shop Search Screen
     */
    fun addOrUpdateBasket(productModelState: MutableState<ProductModel?>, addOrSubtract : Int, isFromSearchScreen: Boolean) {

        if (isOnline.value) {
            isAddBasketProcessing.value = true
            viewModelScope.launch {
                try {

                        // A null part number is sent as an empty string.
                        val partNumber = productModelState.value!!.productPartNumber ?: ""
                        // A quantity of 0 means the product is not in the basket yet, so it is
                        // added; any other value updates the existing line to addOrSubtract.
                        val result =
                            if (productModelState.value!!.basketQuantity == 0)
                                basketRepository.addItemToBasket(partNumber)
                            else
                                basketRepository.updateItemToBasket(partNumber, addOrSubtract)
                        val basketNotificationDetails =
                            ((result as? SuccessResult<*>)?.data as? BasketModifyResponseModel)?.basketNotificationDetails

                        // Runs only after the repository returns; an exception skips it, so the
                        // shown quantity stays as it was.
                        updateBasketQuantity(productModelState, addOrSubtract, basketNotificationDetails)

                } catch (e: Exception) {
                    // Keep the current state on failure
                } finally {
                    isAddBasketProcessing.value = false
                }
            }
        }else {
            isStateUpdated.value = true
            pendingAction  = {
                addOrUpdateBasket(productModelState, addOrSubtract,isFromSearchScreen)
            }
        }
    }

    /**
     This method is used to update the basket quantity of the product
     and the cart badge count from Cart or Shop Search Screen
     */
    private fun updateBasketQuantity(
        productModelState: MutableState<ProductModel?>,
        operation: Int,
        notificationDetails: BasketNotificationDetails?
    ) {
        // Prefers the quantity the response reports for this part number. For example, a listed
        // quantity of 3 gives 3; a null response or a missing part with addOrSubtract 1 gives 1.
        val updatedQuantity = notificationDetails?.orderItems
            ?.firstOrNull { it.partNumber == productModelState.value!!.productPartNumber }
            ?.quantity ?: operation


        // Assigns a new instance so readers of this state see the change.
        productModelState.value = productModelState.value!!.copy(
            basketQuantity = updatedQuantity
        )

        // Uses totalItemCount when present, else the operation value. For example, null details
        // with operation 2 saves "2".
        PreferenceStore.saveString(
            CookieHelper.application,
            "SHOP_CART_BADGE_COUNT",
            notificationDetails?.totalItemCount?.toString() ?: operation.toString()
        )
    }

    /**
     * Sets the basket quantity of the last clicked product to [newQuantity]; 0 takes its line out
     * of the basket.
     */
    fun changeBasketQuantity(newQuantity: Int, context: Context) {
        val productState = mutableStateOf(lastClickedProudct)
        if (newQuantity <= 0) {
            deleteFromBasket(productState)
        } else {
            addOrUpdateBasket(productState, newQuantity, false)
        }
    }

    fun deleteFromBasket(productModelState: MutableState<ProductModel?>) {

        if (isOnline.value) {
            isAddBasketProcessing.value = true
            viewModelScope.launch {
                try {

                        // Removes the product's basket line.
                        basketRepository.deleteCartItem(productModelState.value!!.productPartNumber ?: "")
                    // Reset to 0 only after the request returns without throwing.
                    productModelState.value = productModelState.value!!.copy(basketQuantity = 0)

                } catch (e: Exception) {
                    // Keep the current state on failure
                } finally {
                    isAddBasketProcessing.value = false
                }

            }
        }else {
            isStateUpdated.value = true
            pendingAction  = {
                deleteFromBasket(productModelState)
            }
        }
    }

    fun addOrUpdateToFavourite(productModelState: MutableState<ProductModel?>, partNumber: String, productId: String, externalIdentifier: String) {

        // The session is read again before every favourite call. If the device is offline or there
        // is no valid session, the call is deferred.
        refreshFavouriteAvailability()

        if (isOnline.value && isAvailable.value) {
            isAddBasketProcessing.value = true
             viewModelScope.launch {
                 try {

                     favouriteRepository.addToFavourite(partNumber, productId)
                     // Marks the product as a favourite; the removal below clears it.
                     productModelState.value = productModelState.value!!.copy(isFavouriteProduct = true)


                 } catch (e: Exception) {
                     // Keep the current state on failure
                 } finally {
                     isAddBasketProcessing.value = false
                 }

            }
        } else {
            isStateUpdated.value = true
            pendingAction  = {
                addOrUpdateToFavourite(productModelState,partNumber,productId,externalIdentifier)
            }
        }
    }

    fun removeFromFavourite(productModelState: MutableState<ProductModel?>, productId: String, externalIdentifier: String) {

        refreshFavouriteAvailability()
        if (isOnline.value && isAvailable.value) {
            isAddBasketProcessing.value = true
            viewModelScope.launch {
                try {

                     favouriteRepository.removeFromFavourite(productId, externalIdentifier)

                   productModelState.value = productModelState.value!!.copy(isFavouriteProduct = false)

                 } catch (e: Exception) {
                     // Keep the current state on failure
                 } finally {
                     isAddBasketProcessing.value = false
                 }

            }
        } else {
            isStateUpdated.value = true
            pendingAction  = {
                removeFromFavourite(productModelState,productId,externalIdentifier)
            }
        }
    }

    /** The title of the search screen's top bar. */
    fun getHeaderText(context: Context): String =
        context.getString(com.nornenix.flagship.android.app.ui.shop.R.string.search)

    /**
     * Clears the toast one second later. Each call starts its own coroutine.
     */
    fun resetToastMessage() {
        viewModelScope.launch {
            delay(1000)
            toastMessage.value = null
        }
    }

}

/** A message to show once: the first read of its content marks it handled. */
class ToastMessage(private val content: String) {
    var isHandled = false
        private set

    fun getContentIfNotHandled(): String? {
        if (isHandled) return null
        isHandled = true
        return content
    }
}

/** The name that the My Card screens use for this shared view model. */
typealias ProductViewModel = ProductActionViewModel
