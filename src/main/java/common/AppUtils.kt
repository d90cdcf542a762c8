package common

import android.content.Context
import com.calberel.android.application.model.PreferenceStore

/**
 * The upgrade flag that the upgrade receiver sets: the APP_UPGRADE setting, which the start reads
 * (it rebuilds the card barcode on an upgrade) and the onboarding clears.
 */
object AppUtils {

    @JvmStatic
    fun setUpgradeFlag(context: Context, isUpgraded: Boolean) {
        PreferenceStore.putBoolean(context, "APP_UPGRADE", isUpgraded)
    }
}
