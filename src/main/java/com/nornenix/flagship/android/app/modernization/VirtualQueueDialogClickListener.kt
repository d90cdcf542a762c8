/*
 * Handles a press on a virtual queue dialog shown by the given activity. The branch depends only
 * on the variant fixed at construction. Both branches send a tracking event and dismiss the
 * dialog. Variant 0 also records a notification event and opens the queue URL that ComposeShopUtil
 * gives for the "Login" and "VirtualQueueUrl" keys.
 */
package com.nornenix.flagship.android.app.modernization

import android.content.DialogInterface
import android.net.Uri
import com.nornenix.flagship.android.R
import com.calberel.android.application.utils.TrackingUtils
import com.calberel.android.cui.util.PermissionNotificationUtils
import config.ComposeShopUtil
import app.links.UrlLauncher
import com.calberel.mobile.android.bootscommon.R as CommonR

// Variant 0 opens the virtual queue in the browser; any other variant only tracks and dismisses.
class VirtualQueueDialogClickListener(val activity: BootsComposeMainActivity,
val variant: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (variant) {
            0 -> {
                // The browser page tag is tracked before the dialog closes.
                TrackingUtils.trackEvent(
                    activity.getString(R.string.virtual_queue_mobile_browser_page_tag),
                    null,
                    null,
                    null)
                // The event tag comes from the common resource module, not the app's own strings.
                PermissionNotificationUtils.recordEvent(activity.getString(CommonR.string.virtual_queue_airship_event_tag))
                // The dialog is dismissed before the external URL is launched.
                dialog.dismiss()
                UrlLauncher.openExternalUri(
                    activity,
                    Uri.parse(
                        ComposeShopUtil.lookupString(
                            "Login",
                            "VirtualQueueUrl"
                        )
                    ), false
                )
            }
            else -> {
                // Only the app home page tag is tracked here.
                TrackingUtils.trackEvent(
                    activity.getString(R.string.virtual_queue_app_home_page_tag),
                    null,
                    null,
                    null)
                dialog.dismiss()
            }
        }
    }
}
