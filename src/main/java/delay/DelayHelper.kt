package delay

import android.content.Context

/**
 * The skin scan screen's store (the component's dermSkinScanStore binding): it holds the
 * application context whose preferences keep the stored results value.
 */
class DelayHelper(context: Context) {
    @JvmField
    val preferences: Context = context.applicationContext ?: context
}
