/*
 * Declares the Retrofit suspend calls for basket edits, favourites, rebuy lists, product search
 * and basket item count. Every call takes its URL through @Url, so an absolute argument overrides
 * the base URL set on the Retrofit builder. Every call also carries a LoginRequestConfig tag that
 * interceptors can read from the request. Results come back as Response, so HTTP errors reach the
 * caller as unsuccessful responses rather than as exceptions.
 */
package app.network.api

import com.nornenix.flagship.android.app.modernization.data.model.AddToFavouriteRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.AddToFavouriteResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketAddItemRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketItemCountResponse
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.BasketModifyResponseModel
import com.nornenix.flagship.android.app.modernization.data.model.HomePageReBuyListResponse
import com.nornenix.flagship.android.app.modernization.data.model.NativeFavouriteListResponse
import com.nornenix.flagship.android.app.modernization.data.model.ProductSearchRequestModel
import com.nornenix.flagship.android.app.modernization.data.model.ShopSearchProductResponseModel
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Retrofit appends each query-map entry to the URL as an encoded name=value pair, and an empty map
 * adds nothing.
 */
interface BasketFavouriteApi {

    // Basket
    @POST
    suspend fun addBasketItem(
        @Url customUrl: String,
        @Body body: BasketAddItemRequestModel?,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<BasketModifyResponseModel>

    /**
     * This call has neither a body nor a query map, so the item to remove must already be encoded
     * in customUrl.
     */
    @DELETE
    suspend fun deleteBasketItem(
        @Url customUrl: String,
        @Tag tag: LoginRequestConfig
    ): Response<BasketModifyResponseModel>

    /**
     * Has the same shape as addBasketItem but is sent as a PUT with a BasketModifyRequestModel,
     * and both calls return BasketModifyResponseModel.
     */
    @PUT
    suspend fun updateBasketItem(
        @Url customUrl: String,
        @Body body: BasketModifyRequestModel?,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<BasketModifyResponseModel>

    // Favourites
    @POST
    suspend fun postFavourite(
        @Url customUrl: String,
        @Body body: AddToFavouriteRequestModel?,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<AddToFavouriteResponseModel>

    /**
     * Shares its request and response types with postFavourite; only the HTTP verb differs, so the
     * server decides which meaning applies.
     */
    @PUT
    suspend fun putFavourite(
        @Url customUrl: String,
        @Body body: AddToFavouriteRequestModel?,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<AddToFavouriteResponseModel>

    /**
     * Apart from the URL, the query parameters are the only input, since a GET here sends no body.
     */
    @GET
    suspend fun getFavouriteList(
        @Url customUrl: String,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<NativeFavouriteListResponse>

    /**
     * Unlike deleteBasketItem, this call names what to remove through query parameters, and it
     * returns the same AddToFavouriteResponseModel as the add calls.
     */
    @DELETE
    suspend fun deleteFavourite(
        @Url customUrl: String,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<AddToFavouriteResponseModel>

    // ReBuy
    @GET
    suspend fun getHomePageReBuyList(
        @Url customUrl: String,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<HomePageReBuyListResponse>

    // Search
    @POST
    suspend fun searchProducts(
        @Url customUrl: String,
        @Body body: ProductSearchRequestModel?,
        @Tag tag: LoginRequestConfig
    ): Response<ShopSearchProductResponseModel>

    // Basket Item Count
    @GET
    suspend fun getBasketItemCount(
        @Url customUrl: String,
        @QueryMap queryParams: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): Response<BasketItemCountResponse>
}
