/*
 * Runs product searches against a configured search URL and keeps a short local history of search
 * terms. Each search builds its headers anew: a CookieHeaderInterceptor naming the Host header,
 * with an x-search-usertoken override set to a visitor id. That interceptor is wrapped in a
 * LoginRequestConfig passed as the request tag. Saving a term removes any duplicate, trims the
 * stored list, then inserts the term.
 */
package com.nornenix.flagship.android.app.modernization.data.repository.shop

import app.chatbot.ShopConfig
import app.cookies.DefaultRequestOptions
import app.headers.CookieHeaderInterceptor
import network.LoginRequestConfig
import app.network.api.BasketFavouriteApi
import app.search.SearchSuggestionEntity
import com.nornenix.flagship.android.app.modernization.data.model.ProductSearchRequestModel
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDbRepositoryImpl
import com.calberel.android.framework.modernization.data.api.util.callApi
import com.calberel.android.modernization.data.repository.miscellaneous.MiscellaneousRepositoryImpl

class ShopRepositoryImpl(
    private val shopApiService: BasketFavouriteApi,
    internal val shopLocalDbRepository: ShopLocalDbRepositoryImpl,
    private val miscellaneousRepository: MiscellaneousRepositoryImpl
) {

    suspend fun fetchProductList(requestProducts: ProductSearchRequestModel) =
        callApi {
            val url = ShopConfig.getAlgoliaSearchUrl()
            val hashMap = setOf("Host")
            val header = CookieHeaderInterceptor(
                headers = hashMap,
                overrideHeadersValues = mapOf("x-search-usertoken" to miscellaneousRepository.getVisitorId(ShopConfig.getAlgoliaSearchUrl().trim()))
            )
            val headers = LoginRequestConfig(
                headerInterceptor = header,
                options = DefaultRequestOptions
            )

            shopApiService.searchProducts(
                customUrl = url,
                body = requestProducts,
                tag = headers,
            )
        }

    suspend fun saveSearchTermIntoLocalDb(searchTerm: String) {
        // remove an existing entry with the same value
        shopLocalDbRepository.getByValue(searchTerm)?.let {
            shopLocalDbRepository.deleteByValue(searchTerm)
        }

        // keep at most 5 entries by dropping the last one
        val list = shopLocalDbRepository.getAll()

        // Counted after the duplicate was deleted, so re-saving a stored term does not count it
        // twice. With five entries stored, the id of the last one in getAll's order goes to
        // deleteOlderThan.
        if(list.size >= 5) {
            val sixth = list.last()
            shopLocalDbRepository.deleteOlderThan(sixth.id)
        }

        // insert latest
        shopLocalDbRepository.insert(SearchSuggestionEntity(0, searchTerm, 0))
    }
}
