package auth.storage

import android.content.Context
import com.paypal.android.platform.authsdk.authcommon.model.BasePreferences

/**
 * SharedPreferences store for the refresh token.
 */
class RefreshTokenPreferences(context: Context) :
    BasePreferences(context, "com.paypal.android.authcore.refreshToken")
