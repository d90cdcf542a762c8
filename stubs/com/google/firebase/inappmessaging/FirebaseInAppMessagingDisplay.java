// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display; no registry here serves
// it): the display that the SDK hands each message to show, with its callbacks.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
