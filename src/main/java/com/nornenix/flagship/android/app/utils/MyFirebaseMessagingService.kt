/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming push, except one whose data carries
 * the uninstall-tracking key, is wrapped as an Airship PushMessage and handed on with the
 * application context. Each refreshed token is passed to AppsFlyer as its uninstall token.
 */
package com.nornenix.flagship.android.app.utils

import com.appsflyer.AppsFlyerLib
import app.common2.AppHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.PushMessage
import com.urbanairship.push.r_2

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val TAG = AppHelper.logTag
        // AppsFlyer uninstall-tracking pushes are silent and not handed to Airship
        if (!remoteMessage.data.isEmpty() && remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        val context = applicationContext
        // The PushMessage is built from the data map only, so notification fields of the
        // RemoteMessage are not carried over.
        val message = PushMessage(remoteMessage.data)
        r_2(message).a(context)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        val context = applicationContext
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, s)
    }
}
