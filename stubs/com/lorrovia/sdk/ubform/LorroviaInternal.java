// Stand-in for the internal state of the feedback SDK (Lorrovia, which no registry serves), under
// the name that its code in the app uses: b() gives the current session, whose c holds the
// campaign store; a hands a store to an instance's session; v holds the shared bookkeeper.
package com.lorrovia.sdk.ubform;

public class LorroviaInternal {
    public static Object v;

    private final Session session = new Session();

    public Session b() {
        return session;
    }

    public static void a(Object store, LorroviaInternal internal) {
        internal.session.c = store;
    }

    public static final class Session {
        public Object c;
    }
}
