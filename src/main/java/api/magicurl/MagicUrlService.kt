/*
 * Declares a suspending Retrofit GET whose full URL is supplied per call, with caller-given
 * headers and a LoginRequestConfig tag, parsed into a MagicUrlResponse.
 */
package api.magicurl

import com.nornenix.flagship.android.app.prodermskinscan.data.model.MagicUrlResponse
import network.LoginRequestConfig
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface MagicUrlService {
    @GET
    suspend fun getMagicUrl(
        @Url customUrl: String,
        @HeaderMap headers: Map<String, String>,
        @Tag tag: LoginRequestConfig
    ): MagicUrlResponse
}
