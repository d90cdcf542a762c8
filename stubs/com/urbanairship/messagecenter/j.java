// Stand-in for the Airship messaging SDK's message center (no registry serves the SDK): one shared
// message center (f()) whose inbox (f) hands out its messages (h_2) (e), deletes (a) or marks read
// (f) the ones whose ids are chosen. No Airship server stands behind it: the inbox holds the
// messages that pushes bring (d, from the push processor), newest first, and a refresh (h) only
// reports that it is not available.
package com.urbanairship.messagecenter;

import com.urbanairship.UALog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class j {
    private static final j INSTANCE = new j();

    /** The inbox of the message center. */
    public final Inbox f = new Inbox();

    /** The shared message center. */
    public static j f() {
        return INSTANCE;
    }

    /** Brings the inbox up to date with the server: not available in the stand-in. */
    public void h() {
        UALog.d("Message center refresh not available: no Airship server");
    }

    /** The messages of the message center. */
    public static class Inbox {
        private final ArrayList<h_2> messages = new ArrayList<>();

        /** A copy of the messages. */
        public synchronized ArrayList<h_2> e() {
            return new ArrayList<>(messages);
        }

        /** Puts a message in first place, in place of one with the same id. */
        public synchronized void d(h_2 message) {
            a(java.util.Collections.singleton(message.e));
            messages.add(0, message);
        }

        /** Deletes the messages whose ids are given. */
        public synchronized void a(Collection<String> messageIds) {
            for (Iterator<h_2> it = messages.iterator(); it.hasNext(); ) {
                if (messageIds.contains(it.next().e)) {
                    it.remove();
                }
            }
        }

        /** Marks the messages whose ids are given as read. */
        public synchronized void f(Collection<String> messageIds) {
            for (h_2 message : messages) {
                if (messageIds.contains(message.e)) {
                    message.l_2 = false;
                }
            }
        }
    }
}
