package product

import com.nornenix.flagship.android.app.productgpt.data.model.BasketModifyRequestModel
import com.nornenix.flagship.android.app.productgpt.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackRequestModels
import com.nornenix.flagship.android.app.productgpt.data.model.ProductGptFeedBackResponseModels
import network.LoginRequestConfig
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The product assistant's calls: a conversation turn, feedback on an answer, and adding a
 * suggested product to the basket. Each call takes its full URL from the configuration, and its
 * tag says which headers and cookies it sends.
 */
interface ProductApi {

    @POST
    suspend fun getGptConversation(
        @Url url: String?,
        @Body requestBody: RequestBody,
        @QueryMap tags: Map<String, String>,
        @Tag apiConfig: LoginRequestConfig
    ): Response<GptConversationResponseModel>

    @POST
    suspend fun setGptConversationFeedBack(
        @Url url: String?,
        @Body requestBody: ProductGptFeedBackRequestModels,
        @QueryMap tags: Map<String, String>,
        @Tag apiConfig: LoginRequestConfig
    ): Response<ProductGptFeedBackResponseModels>

    @POST
    suspend fun addItemToBasket(
        @Url url: String?,
        @Body body: BasketModifyRequestModel,
        @QueryMap tags: Map<String, String>,
        @Tag apiConfig: LoginRequestConfig
    ): Response<BasketModifyResponseModel>
}
