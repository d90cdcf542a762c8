package com.nornenix.flagship.android.app.productgpt.data.repository

import api.ProductApi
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
import cookies.DefaultCookiePolicy
import cookies.ExcludedCookies
import app.messages.db.BasketAdapter
import app.headers.CookieHeaderInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.ApiError
import network.ApiResultLoading
import network.LoginRequestConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Wraps ProductApi calls for conversation, feedback and basket, and the stored messages in
 * gptMessageDAO.
 */
class ProductGptRepositoryImpl(
    private val productGptApiService: ProductApi,
    private val gptMessageDAO: BasketAdapter,
) {

    suspend fun getGptConversation(
        requestBody: GptConversationRequestModel,
    ): Response<GptConversationResponseModel> {
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(requestBody)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // URL and Host header value are looked up from the ProductGPT config on every call, so
        // changes to that config take effect on the next request.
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

    suspend fun setGptConversationFeedBack(
        requestBody: ProductGptFeedBackRequestModels,
    ): Response<ProductGptFeedBackResponseModels> {
        // The model is passed as is, so the HTML-escaping setting used for conversation requests
        // does not apply here.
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
     * Sends one order line for partNumber as its catEntryId. quantity is 1 unless given.
     */
    suspend fun addItemToBasket(
        partNumber: String,
        quantity: Int = 1,
        additionalHeaders: Map<String, String>
    ): Response<BasketModifyResponseModel> {
        return productGptApiService.addItemToBasket(
            url = ShopUtils.lookupString("Shop", "Add_to_Bag"),
            body = BasketModifyRequestModel(
                items = arrayListOf(
                    OrderItem(
                        catEntryId = partNumber,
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
    fun getLocalMessages(): Flow<Any> = flow {
        emit(ApiResultLoading)
        try {
            // The try covers the whole collection, so a failure partway through still ends with
            // one ApiError after any messages already emitted.
            gptMessageDAO.getMessages()
                .collect(MultiCaseFlowCollector(1, this, this@ProductGptRepositoryImpl))
        } catch (e: Exception) {
            emit(ApiError(e))
        }
    }

    fun updateMessageOnClose(status: String) {
        // Returns at once without waiting for the update. The caller cannot tell when or whether
        // it completed.
        CoroutineScope(Dispatchers.IO).launch {
            gptMessageDAO.updateMessageOnClose(status)
        }
    }
}
