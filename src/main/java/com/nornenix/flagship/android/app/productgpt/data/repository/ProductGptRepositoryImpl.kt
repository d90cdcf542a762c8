/*
 * Repository for a product-suggestion chat that sends prompts, feedback and add-to-basket calls
 * through ProductApi, and keeps conversation turns and their products in two local stores.
 * Endpoint URLs and some headers come from ShopUtils config lookups. The raw calls return Retrofit
 * Responses, and wrappers turn them into ApiResult through callApi or SessionManager.callApi. The
 * interface overrides then act on those results by saving the badge count, tracking analytics or
 * writing feedback flags. Sending a chat message only enqueues a WorkManager job, so nothing is
 * posted from that call itself. Stored turns count as current for 172800000 ms (48 hours), a
 * window used both when reusing a conversation id and when purging old turns.
 */
package com.nornenix.flagship.android.app.productgpt.data.repository

import product.ProductApi
import analytics.AnalyticsTracker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.calberel.android.application.model.PreferenceStore
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptSuggestionProducts
import com.nornenix.flagship.android.app.productgpt.data.worker.GptConversationWorker
import network.SuccessResult
import com.nornenix.flagship.android.app.modernization.ui.screen.MultiCaseFlowCollector
import com.nornenix.flagship.android.app.productgpt.data.model.BasketModifyRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.OrderItem
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackRequestModels
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackResponseModels
import com.google.gson.GsonBuilder
import app.config2.ShopUtils
import app.cookies.DefaultRequestOptions as DefaultCookiePolicy
import app.cookies.ExceptFilter as ExcludedCookies
import app.messages.db.BasketAdapter
import app.headers.CookieHeaderInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.ApiError
import network.ApiResultLoading
import network.LoginRequestConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import android.content.Context
import android.text.TextUtils
import app.common2.AppConfig
import app.common2.AppHelper
import app.messages.db.AdapterHelper
import app.chatbot.ShopConfig
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils.orEmpty
import com.nornenix.flagship.android.app.modernization.SessionManager
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.calberel.android.framework.modernization.data.api.util.callApi
import model.ConversationProduct
import model.ConversationTurn
import model.ConversationTurnInfo
import network.ApiResult

/**
 * Wraps ProductApi calls for conversation, feedback and basket, and the stored messages and
 * products in gptMessageDAO and gptProductDAO.
 */
class ProductGptRepositoryImpl(
    val context: Context,
    private val loginRepository: LoginRepositoryImpl,
    private val productGptApiService: ProductApi,
    basketDao: BasketAdapter,
    productDao: AdapterHelper
) : ProductGptRepository {

    /**
     * Turns and their conversation info live in gptMessageDAO. Product rows live in gptProductDAO,
     * linked to a turn through its primId (msgProductId).
     */
    val gptMessageDAO: BasketAdapter = basketDao
    val gptProductDAO: AdapterHelper = productDao

    suspend fun postGptConversation(
        requestBody: GptConversationRequestModel,
    ): Response<GptConversationResponseModel> {
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(requestBody)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return productGptApiService.getGptConversation(
            url = ShopUtils.lookupString("ProductGPT", "ProductGPTProductConversion"),
            requestBody = body,
            tags = emptyMap(),
            apiConfig = LoginRequestConfig(
                CookieHeaderInterceptor(
                    setOf("Host", "x-client-id"),
                    mapOf("Host" to ShopUtils.lookupString("ProductGPT", "ProductGPTHost"))
                ),
                DefaultCookiePolicy
            )
        )
    }

    suspend fun postGptConversationFeedBack(
        requestBody: ProductGptFeedBackRequestModels,
    ): Response<ProductGptFeedBackResponseModels> {
        // Unlike postGptConversation, the feedback model is passed as an object, so its
        // serialization is left to ProductApi's converter.
        return productGptApiService.setGptConversationFeedBack(
            url = ShopUtils.lookupString("ProductGPT", "ProductGPTProductFeedback"),
            requestBody = requestBody,
            tags = emptyMap(),
            apiConfig = LoginRequestConfig(
                CookieHeaderInterceptor(
                    setOf("Host", "x-client-id"),
                    mapOf("Host" to ShopUtils.lookupString("ProductGPT", "ProductGPTHost"))
                ),
                DefaultCookiePolicy
            )
        )
    }

    /**
     * Sends one order line for partNumber. quantity is 1 unless given.
     */
    suspend fun addItemToBasket(
        partNumber: String,
        quantity: Int = 1,
        additionalHeaders: Map<String, String>
    ): Response<BasketModifyResponseModel> {
        // The request always holds exactly one OrderItem, so adding several different products
        // takes one call each.
        return productGptApiService.addItemToBasket(
            url = ShopUtils.lookupString("Shop", "Add_to_Bag"),
            body = BasketModifyRequestModel(
                orderItems = arrayListOf(
                    OrderItem(
                        partNumber = partNumber,
                        quantity = quantity
                    )
                )
            ),
            tags = emptyMap(),
            apiConfig =
                LoginRequestConfig(
                    CookieHeaderInterceptor(
                        setOf("HoldingBypass"),
                        additionalHeaders
                    ),
                    // These cookies are not sent with the add-to-bag request
                    ExcludedCookies(
                        setOf(
                            "ApplicationGatewayAffinity",
                            "incap_ses"
                        )
                    ),
                    60L
                ),
        )
    }

    // Emits a loading state, then the stored messages, or an error if reading them fails
    fun getLocalMessages(): Flow<Any> = flow<Any> {
        // Collectors always see ApiResultLoading first, before any database read starts.
        emit(ApiResultLoading)
        // The catch covers the whole collection, so a failure partway through still ends with
        // one ApiError after any messages already emitted.
        gptMessageDAO.getMessages()
            .collect(MultiCaseFlowCollector(1, this, this@ProductGptRepositoryImpl))
    }.catch { e ->
        if (e !is Exception) throw e
        // Only Exception subclasses become ApiError; other Throwables are rethrown by the line
        // above.
        emit(ApiError(e))
    }

    fun updateMessageOnClose(status: String) {
        // Fire-and-forget: the write runs on a new IO scope, so the caller returns before it
        // finishes and cannot await it or see a failure.
        CoroutineScope(Dispatchers.IO).launch {
            gptMessageDAO.updateMessageOnClose(status)
        }
    }

    suspend fun getOrCreateConversationId(): String {
        val now = System.currentTimeMillis()
        val lastConv = gptMessageDAO.getLatestConversationInfo()

        // Reuse the last conversation while it is younger than 48 hours
        return if (lastConv != null && (now - lastConv.timeStamp) < 172800000) {
            lastConv.conversationId.toString()
        } else {
            // The trailing .take(16) applies only to the hex string. For example, a 13-digit
            // millisecond string plus 16 hex digits is then cut to 24 characters, leaving 11 hex
            // digits.
            val base = System.currentTimeMillis().toString() + java.lang.Long.toHexString(java.lang.Double.doubleToLongBits(Math.random()))
                .take(16)
            // A new id is not stored here; it only becomes the latest conversation once a turn
            // carrying it is saved.
            base.take(24)
        }
    }

    suspend fun cleanUpExpiredCache() {
        val messages = gptMessageDAO.getAllMessagesWithProducts()
        val now = System.currentTimeMillis()
        // The list holds the info entities themselves, not ids. The test uses >, while reuse uses
        // <, so a turn exactly 172800000 ms old is neither reused nor deleted yet.
        val expiredIds = messages
            .filter { now - it.info.timeStamp > 172800000 }
            .map { it.info }

        // Skips the delete call when nothing has expired.
        if (expiredIds.isNotEmpty()) {
            gptMessageDAO.deleteConversationsInfo(expiredIds)
        }
    }

    fun getLocalMessagesSnapshot(): kotlinx.coroutines.flow.Flow<List<ConversationTurn>> = flow {
        // Emits a single snapshot and completes, unlike getLocalMessages, which keeps collecting
        // from the store.
        emit(gptMessageDAO.getAllMessagesWithProducts())
    }

    suspend fun localInsertMessage(
        prompt: String,
        result: GptConversationResponseModel
    ): Long {
        // primId 0 is passed as the key for a new row, and upsertConversationInfo's Long result is
        // returned to the caller. fbFlag starts at "N" until feedback stores "L" or "D".
        val conversationInfo = ConversationTurnInfo(
            primId = 0L,
            conversationId = result.conversationId,
            messageId = result.messageId,
            timeStamp = System.currentTimeMillis(),
            reqMessage = if (TextUtils.isEmpty(prompt)) "" else AppHelper.encryptValue(context, AppConfig.baseUrl, prompt),
            resMessage = result.message.toString(),
            fbFlag = "N",
            status = result.status
        )

        return gptMessageDAO.upsertConversationInfo(conversationInfo)
    }

    suspend fun localUpdateMessage(
        id: Long,
        result: GptConversationResponseModel,
        conversationId: String
    ) {
        // Delete existing products for this message
        gptProductDAO.deleteProductsByConversationId(id)

        // Insert new products
        val products = result.products
        // With a null or empty product list, the turn ends with no products, since the old ones
        // were already removed above.
        if (!products.isNullOrEmpty()) {
            // Ids are set to 0L for new rows, and each product is tied to the turn through
            // msgProductId = id. Delete-then-insert means repeating the call replaces the products
            // rather than duplicating them.
            val productEntities = products.map { product ->
                ConversationProduct(
                    sno = 0L,
                    msgProductId = id,
                    sku = product.sku,
                    catentryId = product.catentryId,
                    entitledItemId = product.entitledItemId,
                    actionUrl = product.actionUrl,
                    name = product.name,
                    colour = product.colour,
                    livePrice = product.livePrice,
                    regularPrice = product.regularPrice,
                    currentPrice = product.currentPrice,
                    priceAdvPrice = product.priceAdvPrice,
                    pricePerUnit = product.pricePerUnit,
                    imageUrl = product.imageUrl,
                    promotion = product.promotion,
                    offerRoundle = product.offerRoundle,
                    priceAdvRoundle = product.priceAdvRoundle,
                    addtoBasketFlag = product.addToBasketFlag
                )
            }
            gptProductDAO.insertProducts(productEntities)
        }

        // Update the stored message
        gptMessageDAO.updateMessageResponse(id, System.currentTimeMillis().toString(), result.message, conversationId)
    }

    suspend fun updateMessageId(id: Long, newMessageId: String) {
        // Changes only the messageId of the row with primary key id; products and text are
        // untouched.
        gptMessageDAO.updateMessageId(id, newMessageId)
    }

    fun updateMessageOnClose() {
        // Unlike the overload taking a status, this one changes pending turns through
        // updatePendingMessagesStatus and always marks them "CANCELLED".
        val status = "CANCELLED"
        CoroutineScope(Dispatchers.IO).launch {
            gptMessageDAO.updatePendingMessagesStatus(status)
        }
    }

    suspend fun getGptConversation(
        requestModel: GptConversationRequestModel
    ): ApiResult<GptConversationResponseModel> {
        // callApi converts the raw Response, including failures, into an ApiResult for callers.
        return callApi { postGptConversation(requestModel) }
    }

    suspend fun setGptConversationFeedBack(
        requestBody: ProductGptFeedBackRequestModels
    ): ApiResult<ProductGptFeedBackResponseModels> {
        return callApi { postGptConversationFeedBack(requestBody) }
    }

    suspend fun addItemToBasket(item: String, quantity: Int): ApiResult<Any> {
        // orEmpty turns a missing config or adaptive value into "", so both header keys are always
        // present.
        val headers = mapOf("Boots-API-Key" to ShopUtils.lookupString("Shop", "Authorization").orEmpty(), "HoldingBypass" to ShopConfig.getHoldingBypassAdaptiveValue().orEmpty())
        // Goes through SessionManager with loginRepository rather than plain callApi. The
        // unchecked cast only widens the Response type and changes no data.
        return SessionManager.callApi(loginRepository) {
            @Suppress("UNCHECKED_CAST")
            (addItemToBasket(item, quantity, headers) as Response<Any>)
        }
    }

    // getLocalMessages emits only ApiResult values (loading, the stored list, or the error).
    @Suppress("UNCHECKED_CAST")
    override fun getConversationHistory(): Flow<ApiResult<*>> = getLocalMessages() as Flow<ApiResult<*>>

    /**
     * Hands the message to GptConversationWorker (tagged "ProductGptWorker", which the chat screen
     * watches); the worker stores the pending turn and then the answer.
     */
    override suspend fun getGptConversation(message: String, conversationId: String?) {
        // These keys form the input contract with GptConversationWorker. A null conversationId is
        // stored as a null string value.
        val input = Data.Builder()
            .putString("message", message)
            .putString("conversation_id", conversationId)
            .build()
        val request = OneTimeWorkRequestBuilder<GptConversationWorker>()
            .setInputData(input)
            .addTag("ProductGptWorker")
            .build()
        // enqueue only schedules the job and returns; the answer reaches the screen through the
        // worker, not through this method.
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Adds the product to the basket; on success the basket badge count is kept and the addition
     * tracked at the product's place in the answer.
     */
    override suspend fun addItemToBasket(
        partNumber: String,
        quantity: Int,
        context: Context,
        imageUrl: String,
        name: String,
        productItem: GptSuggestionProducts,
        index: Int,
    ) {
        // Calls the two-argument overload, which supplies the headers and session handling.
        val result = addItemToBasket(partNumber, quantity)
        // On any non-success result, nothing is saved or tracked and no error reaches the caller.
        if (result is SuccessResult<*>) {
            // The cast assumes the success payload is a BasketModifyResponseModel, the type
            // addItemToBasket's Response carries.
            val model = result.data as BasketModifyResponseModel
            // A missing notification or count leaves the stored badge value unchanged.
            model.basketNotificationDetails?.totalItemCount?.let { count ->
                PreferenceStore.saveValue(
                    context, "SHOP_CART_BADGE_COUNT", count.toString()
                )
            }
            // Runs after the badge update and only on success, so failed additions are never
            // tracked.
            AnalyticsTracker.trackProductAdded(context, productItem, index, true)
        }
    }

    /**
     * Sends a thumbs up or down on an answer. When the server takes it, the stored turn keeps it
     * ("L" or "D") and the answer shows it.
     */
    override suspend fun submitGptConversationFeedBack(
        conversationId: String,
        messageId: String,
        feedbackType: FeedbackType,
        context: Context,
        gptConversation: GptConversationResponseModel,
    ) {
        // The server receives the enum's toString text, while the local flag below uses "L" or
        // "D".
        val request = ProductGptFeedBackRequestModels(conversationId, messageId, feedbackType.toString())
        val result = setGptConversationFeedBack(request)
        // A success whose success field is null is treated like a failure: nothing is stored or
        // shown.
        if (result !is SuccessResult || result.data.success == null) return
        // Any other FeedbackType value returns here, after the server call but before any local or
        // UI change.
        val flag = when (feedbackType) {
            FeedbackType.thumbsUp -> "L"
            FeedbackType.thumbsDown -> "D"
            else -> return
        }
        // If no stored turn has this messageId, the flag is not saved, but the UI state below
        // still updates.
        gptMessageDAO.getMessageByMessageId(messageId)?.let {
            gptMessageDAO.upsertConversationInfo(it.copy(fbFlag = flag))
        }
        // Set last, so the answer shows the feedback only after the server accepted it and the
        // local write was tried.
        gptConversation.feedbackTypeState.value = feedbackType
    }

    /** Deletes every stored turn and its products. */
    override suspend fun clearLocalMessages() {
        val turns = gptMessageDAO.getAllMessagesWithProducts()
        for (turn in turns) {
            // Products are removed first, keyed by each turn's primId, before the turn rows go.
            gptProductDAO.deleteProductsByConversationId(turn.info.primId)
        }
        if (turns.isNotEmpty()) {
            // All turn rows are deleted in one call; an empty store makes no delete call.
            gptMessageDAO.deleteConversationsInfo(turns.map { it.info })
        }
    }

    /** Drops the expired turns, so the stored conversation that the screen shows is current. */
    override suspend fun getAllLocalMessages() {
        // Returns nothing; callers read the remaining turns separately, for example through
        // getConversationHistory.
        cleanUpExpiredCache()
    }
}
