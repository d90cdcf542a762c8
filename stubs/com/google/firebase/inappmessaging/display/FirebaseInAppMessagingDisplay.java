// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display; no registry here serves
// it): the display of the resumed activity. A message handed to it is kept, with its callbacks and
// the activity it is for, while no other message is kept; no message layout is drawn here.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public InAppMessage inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;
    public Activity activity;

    /** Takes the message for the activity unless another one is already kept. */
    public static void a(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
            FirebaseInAppMessagingDisplayCallbacks callbacks) {
        if (display.inAppMessage != null) {
            return;
        }
        display.inAppMessage = message;
        display.callbacks = callbacks;
        display.activity = activity;
    }
}
