/*
 * Stand-in for the channel listener of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.channel;

public interface r_2 {
    /** The channel was created with this id. */
    void a(String channelId);
}
