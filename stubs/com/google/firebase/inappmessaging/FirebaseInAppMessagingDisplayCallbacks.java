// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display; no registry here serves
// it): the callbacks that a shown message reports its impression, clicks and dismissal to.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
