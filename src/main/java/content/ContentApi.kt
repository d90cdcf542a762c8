package content

import com.nornenix.flagship.android.app.ui.shop.model.LoginIdentityRequest
import network.LoginRequestConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The identity calls that open a shop session, for a guest or for a logged-in customer. Only the
 * status of the reply is read, so its body is left unparsed.
 */
interface ContentApi {

    @POST
    suspend fun guestIdentity(
        @Url customUrl: String?,
        @Body body: LoginIdentityRequest,
        @HeaderMap headers: Map<String, String>,
        @Tag requestOptions: LoginRequestConfig
    ): Response<Any>

    @POST
    suspend fun loginIdentity(
        @Url customUrl: String?,
        @Body body: LoginIdentityRequest,
        @HeaderMap headers: Map<String, String>,
        @Tag requestOptions: LoginRequestConfig
    ): Response<Any>
}
