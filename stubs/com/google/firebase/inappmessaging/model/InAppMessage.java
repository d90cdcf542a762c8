// Stand-in for Firebase In-App Messaging (firebase-inappmessaging-display; no registry here serves
// it): a campaign message that the SDK hands its display to show.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
