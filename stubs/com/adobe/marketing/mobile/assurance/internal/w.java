// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the orchestrator of Assurance sessions. The Assurance server cannot be reached, so no
// session is ever made: a start reports an error to its listener and e stays null.
package com.adobe.marketing.mobile.assurance.internal;

public class w {
    /** The active session, or null (always, here: none can connect). */
    public Session e;

    /** Starts a session: with no reachable Assurance server, the listener is told it failed. */
    public void a(AssuranceConstants.AssuranceEnvironment environment, u_2 listener,
            SessionAuthorizingPresentationType presentationType, String sessionId, String token) {
        listener.a(AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR);
    }

    /** Disconnects the active session, if any; shouldClearStartEvents is taken as given. */
    public void b(boolean shouldClearStartEvents) {
        e = null;
    }

    /** An Assurance session and how it was authorised. */
    public static class Session {
        public final SessionAuthorizingPresentationType n;

        public Session(SessionAuthorizingPresentationType presentationType) {
            n = presentationType;
        }

        /** Shows a line in the session's status log: to logcat, critical lines as errors. */
        public void c(AssuranceConstants.UILogColorVisibility visibility, String message) {
            int priority = visibility == AssuranceConstants.UILogColorVisibility.CRITICAL
                    ? android.util.Log.ERROR : android.util.Log.INFO;
            android.util.Log.println(priority, "Assurance", message);
        }

        /** Queues an event for the Assurance server: none can be reached, so it is logged as not sent. */
        public void d(l event) {
            android.util.Log.w("Assurance", "No Assurance server: event not sent " + event);
        }
    }
}
