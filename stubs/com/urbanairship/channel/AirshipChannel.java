/*
 * Stand-in for the channel of the Airship messaging SDK, which no registry serves: its registrar
 * (i), its tags and its listeners, kept in the process.
 */
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AirshipChannel {
    /** The registrar, which holds the channel id. */
    public final ChannelRegistrar i = new ChannelRegistrar();
    /** Listeners told when the channel is created. */
    public final List<r_2> m = new CopyOnWriteArrayList<>();
    /**
     * The channel's part that the SDK's own supplier pairs with it (channel.l); the app calls none
     * of its members, so the stand-in holds none (null).
     */
    public Object l;

    private final Set<String> tags = new HashSet<>();

    /** A copy of the channel's tags. */
    public synchronized Set<String> g() {
        return new HashSet<>(tags);
    }

    /** Replaces the channel's tags. */
    public synchronized void i(Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }
}
