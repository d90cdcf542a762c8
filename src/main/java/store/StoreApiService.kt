package store

import com.calberel.android.application.modernization.data.model.StoreListResponseModel
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The store search of the store locator: url is the whole request path (a relative value resolves
 * against the Retrofit base URL), and the request carries requestConfig as its tag.
 */
interface StoreApiService {
    @GET
    suspend fun getStores(
        @Url url: String,
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @QueryMap queryParams: Map<String, String> = emptyMap(),
        @Tag requestConfig: LoginRequestConfig = LoginRequestConfig()
    ): Response<StoreListResponseModel>
}
