// Stand-in for Firebase In-App Messaging's foreground tracker (firebase-inappmessaging; no registry
// here serves it): it holds whether the app is in the foreground and whether its activity is paused.
package com.google.firebase.inappmessaging.internal;

public class ForegroundNotifier {
    public boolean foreground = false;
    public boolean paused = true;

    // The delayed check after a pause: an app still paused is no longer in the foreground.
    public static void a(ForegroundNotifier notifier) {
        if (notifier.foreground && notifier.paused) {
            notifier.foreground = false;
        }
    }
}
