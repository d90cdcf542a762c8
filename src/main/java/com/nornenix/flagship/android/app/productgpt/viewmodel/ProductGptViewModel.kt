/*
 * Holds the chat screen's state as flows and starts the background jobs that change it. On
 * creation it begins collecting stored conversation results through ProductGptEventCollector and
 * watches tagged work for failures. It then starts the load of local messages. Sending, adding to
 * basket, feedback and clearing each check the network first, then launch a job in viewModelScope.
 * The jobs receive this view model and so can write to its flows.
 */
package com.nornenix.flagship.android.app.productgpt.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import network.ApiResult
import network.ApiResultLoading
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTAddToBasket
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGPTMessage
import com.nornenix.flagship.android.app.productgpt.data.model.ToastPayload
import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepositoryImpl
import app.common2.AppHelper
import com.calberel.android.cui.Alert
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductGptViewModel(
    val productGptRepository: ProductGptRepositoryImpl,
    private val application: Context
) : ViewModel() {

    /**
     * Returns the context passed in at construction, which is also the one WorkManager is obtained
     * from.
     */
    val context: Context get() = application

    /**
     * Starts with the greeting flagged true. ProductGptEventCollector and clearChat later replace
     * the whole list.
     */
    val messages = MutableStateFlow<List<ProductGPTMessage>>(
        listOf(
            ProductGPTMessage.DefaultMessage(
                mutableStateOf(
                    Pair(
                        "\uD83D\uDC4B Hi, I\u2019m the Northwind AI Assistant.\n\nYou can use me to find products, track orders or, get help with basic health and wellbeing issues.\n\nHow can I assist you today?\n\n",
                        true
                    )
                )
            )
        )
    )
    /**
     * Like the other ...Flow getters, this returns the same mutable flow, not a read-only view, so
     * callers can also write to it.
     */
    val messagesFlow get() = messages

    @JvmField val addToBasketState = MutableStateFlow<ProductGPTAddToBasket>(ProductGPTAddToBasket.Idle)
    val addToBasketFlow get() = addToBasketState

    /**
     * Starts as ApiResultLoading. With no stop timeout, the upstream stops as soon as the last
     * subscriber leaves, but the collector launched in init keeps one subscriber for the scope's
     * lifetime.
     */
    val conversationState = productGptRepository.getLocalMessages().map { it as ApiResult<*> }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ApiResultLoading)

    val loadingState = MutableStateFlow(true)
    val loadingFlow get() = loadingState

    val error = MutableStateFlow(false)
    val errorFlow get() = error

    @JvmField val selectedProduct = MutableStateFlow<ToastPayload?>(null)
    val selectedProductFlow get() = selectedProduct

    /**
     * Set by ProductGptEventCollector when a stored turn is pending, and cleared by
     * WorkStatusCollector on failed work.
     */
    val pendingState = MutableStateFlow(false)
    val pendingFlow get() = pendingState

    /**
     * Derived the same way as in ConversationIdMapper. The value stays null until something
     * collects it, and the mapping stops five seconds after the last collector leaves.
     */
    val currentConversationId: StateFlow<String?> = messages.map { chatList ->
        chatList.filterIsInstance<ProductGPTMessage.BotMessage>()
            .firstOrNull()
            ?.data
            ?.conversationId
            ?.takeIf { it.isNotBlank() }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // Launched before the local-message load so the results are observed. Both run
        // concurrently in viewModelScope, which cancels them when the view model is cleared.
        viewModelScope.launch {
            conversationState.collect(ProductGptEventCollector(this@ProductGptViewModel))
        }
        val workManager = WorkManager.getInstance(application)
        viewModelScope.launch {
            // Only work tagged "ProductGptWorker" is watched.
            workManager.getWorkInfosByTagFlow("ProductGptWorker")
                .collect(WorkStatusCollector(this@ProductGptViewModel, workManager))
        }
        getAllLocalMessages()
    }

    fun sendMessage(context: Context, conversationId: String?, message: String) {
        // When offline, an alert is shown and the error flag is raised, and no message is added to
        // the list.
        if (!AppHelper.isNetworkConnected(context)) {
            Alert.showInternetConnectionError(context)
            showError()
            return
        } else {
            hideError()
            messages.update {
                // Any old placeholder is removed first so only one Loading remains at the end. For
                // example, [Greeting, User a, Loading] with "b" sent becomes [Greeting, User a,
                // User b, Loading].
                val newList = it.filterNot { msg -> msg is ProductGPTMessage.Loading }
                newList + ProductGPTMessage.UserMessage(message) + ProductGPTMessage.Loading
            }
            viewModelScope.launch {
                GetGptConversationJob(this@ProductGptViewModel, message, "").run()
            }
        }
    }

    fun addItemToBasket(
        context: Context,
        productItem: GptSuggestionProducts,
        quantity: Int,
        partNumber: String,
        imageUrl: String,
        name: String
    ) {
        // When offline, only the alert is shown; unlike sendMessage, the error flag is not
        // touched.
        if (!AppHelper.isNetworkConnected(context)) {
            Alert.showInternetConnectionError(context)
        } else {
            viewModelScope.launch {
                // One unit of partNumber goes to the basket; quantity is the item's list position.
                AddItemToBasketJob(this@ProductGptViewModel, partNumber, 1, context, imageUrl, name, productItem, quantity).run()
            }
        }
    }

    fun hideError() {
        error.value = false
    }

    fun showError() {
        error.value = true
    }

    fun submitFeedback(
        context: Context,
        conversationId: String,
        messageId: String,
        feedbackType: FeedbackType,
        gptConversation: GptConversationResponseModel
    ) {
        // Feedback follows the same pattern: an alert when offline, otherwise a job launched in
        // viewModelScope.
        if (!AppHelper.isNetworkConnected(context)) {
            Alert.showInternetConnectionError(context)
        } else {
            viewModelScope.launch {
                SubmitFeedbackJob(conversationId, messageId, feedbackType, this@ProductGptViewModel, context, gptConversation).run()
            }
        }
    }

    fun clearChat() {
        // Because StateFlow conflates values, collectors may see the empty list briefly or not at
        // all before the greeting arrives.
        messages.update { emptyList() }
        // The local list is reset before ClearChatJob runs, so the screen does not wait for the
        // job to finish.
        messages.update {
            listOf(
                ProductGPTMessage.DefaultMessage(
                    mutableStateOf(
                        Pair(
                            "\uD83D\uDC4B Hi, I\u2019m the Northwind AI Assistant.\n\nYou can use me to find products, track orders or, get help with basic health and wellbeing issues.\n\nHow can I assist you today?\n\n",
                            true
                        )
                    )
                )
            )
        }
        viewModelScope.launch {
            ClearChatJob(this@ProductGptViewModel).run()
        }
    }

    fun getAllLocalMessages() {
        // Results arrive through conversationState rather than as a return value here.
        viewModelScope.launch {
            LoadLocalMessagesJob(this@ProductGptViewModel).run()
        }
    }
}
