package com.nornenix.flagship.android.app.productgpt.data.repository

import android.content.Context
import android.text.TextUtils

import app.common2.AppConfig
import app.common2.AppHelper
import app.config2.ShopUtils
import app.messages.db.AdapterHelper
import app.messages.db.BasketAdapter
import app.chatbot.ShopConfig
import strings.orEmpty

import com.nornenix.flagship.android.app.modernization.SessionManager
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackRequestModels

import com.calberel.android.framework.modernization.data.api.util.ApiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import entity.ConversationProduct
import entity.ConversationTurn
import entity.ConversationTurnInfo

import api.ProductApi

class ProductGptRepositoryImpl(
    private val context: Context,
    private val loginRepository: LoginRepositoryImpl,
    private val productGptApiService: ProductApi,
    private val gptMessageDAO: BasketAdapter,
    private val gptProductDAO: AdapterHelper
) : ProductGptRepository {

    override suspend fun getOrCreateConversationId(): String {
        val now = System.currentTimeMillis()
        val lastConv = gptMessageDAO.getLatestConversationInfo()

        // Reuse the last conversation while it is younger than 48 hours
        return if (lastConv != null && (now - lastConv.timestamp) < 172800000) {
            lastConv.conversationId.toString()
        } else {
            // The ID is the current epoch millis followed by up to 16 hex chars from the bits of a
            // random double, then cut to 24 chars. With 13-digit millis, 11 random chars remain.
            // toHexString drops leading zeros, so the random part can be shorter.
            val base = System.currentTimeMillis().toString() + java.lang.Long.toHexString(java.lang.Double.doubleToLongBits(Math.random()))
                .take(16)
            base.take(24)
        }
    }

    override suspend fun cleanUpExpiredCache() {
        val messages = gptMessageDAO.getAllMessagesWithProducts()
        val now = System.currentTimeMillis()
        // Each turn is judged by its own timestamp against the same 48-hour window used for reuse,
        // so old turns of a still-active conversation are deleted too.
        val expiredIds = messages
            .filter { now - it.info.timestamp > 172800000 }
            .map { it.info }

        // The delete is skipped when nothing has expired.
        if (expiredIds.isNotEmpty()) {
            gptMessageDAO.deleteConversationsInfo(expiredIds)
        }
    }

    /**
     * Emits one snapshot and completes. Later database changes are not pushed.
     */
    override fun getLocalMessages(): kotlinx.coroutines.flow.Flow<List<ConversationTurn>> = flow {
        emit(gptMessageDAO.getAllMessagesWithProducts())
    }

    override suspend fun localInsertMessage(
        prompt: String,
        result: GptConversationResponseModel
    ): Long {
        val conversationInfo = ConversationTurnInfo(
            id = 0L,
            conversationId = result.conversationId,
            turnId = result.messageId,
            timestamp = System.currentTimeMillis(),
            encryptedPrompt = if (TextUtils.isEmpty(prompt)) "" else AppHelper.encryptValue(context, AppConfig.baseUrl, prompt),
            encryptedResponse = result.message.toString(),
            feedbackStatus = "N",
            aiConversationId = result.status
        )

        return gptMessageDAO.upsertConversationInfo(conversationInfo)
    }

    override suspend fun localUpdatelMessage(
        id: Long,
        result: GptConversationResponseModel,
        conversationId: String
    ) {
        // Delete existing products for this message
        gptProductDAO.deleteProductsByConversationId(id)

        // Insert new products
        val products = result.products
        // When the response has no products, the earlier delete still applies, so the message is
        // left with none.
        if (!products.isNullOrEmpty()) {
            // Products are keyed by the local message row id, not by the server conversation ID.
            val productEntities = products.map { product ->
                ConversationProduct(
                    id = 0L,
                    conversationId = id,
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
                    addToBasketFlag = product.addToBasketFlag
                )
            }
            gptProductDAO.insertProducts(productEntities)
        }

        // Update the stored message
        gptMessageDAO.updateMessageResponse(id, System.currentTimeMillis().toString(), result.message, conversationId)
    }

    override suspend fun updateMessageId(id: Long, newMessageId: String) {
        gptMessageDAO.updateMessageId(id, newMessageId)
    }

    override fun updateMessageOnClose() {
        val status = "CANCELLED"
        // This is fire-and-forget on a new IO scope, so the function returns before the update and
        // the work is not cancelled with the caller.
        CoroutineScope(Dispatchers.IO).launch {
            gptMessageDAO.updatePendingMessagesStatus(status)
        }
    }

    override suspend fun getGptConversation(
        requestModel: GptConversationRequestModel
    ): ApiResult<GptConversationResponseModel> {
        return ApiUtils.safeApiCall { productGptApiService.getGptConversation(requestModel) }
    }

    override suspend fun setGptConversationFeedBack(
        requestBody: ProductGptFeedBackRequestModels
    ): ApiResult<String> {
        return ApiUtils.safeApiCall { productGptApiService.setGptConversationFeedBack(requestBody) }
    }

    override suspend fun addItemToBasket(item: String, quantity: Int): ApiResult<Any> {
        // Missing config values are sent as empty header strings rather than dropping the header.
        val headers = mapOf("Boots-API-Key" to ShopUtils.lookupString("Shop", "Authorization").orEmpty(), "HoldingBypass" to ShopConfig.holdingBypassAdaptiveValue.orEmpty())
        return SessionManager.callWithSession(loginRepository) {
            productGptApiService.addItemToBasket(item, quantity, headers)
        }
    }
}
