package api.magicurl

import app.annotation.HeaderOptions
import app.annotation.Named
import annotation.RequestTag
import app.annotation.RuntimeFlag
import com.nornenix.flagship.android.app.prodermskinscan.data.model.MagicUrlResponse
import no.LoginRequestConfig

/**
 * Each call supplies its own URL, header map and login request config.
 */
interface MagicUrlService {
    @Named
    suspend fun fetchMagicUrl(
        @RuntimeFlag customUrl: String,
        @HeaderOptions headers: Map<String, String>,
        @RequestTag tag: LoginRequestConfig
    ): MagicUrlResponse
}
