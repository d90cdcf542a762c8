/*
 * Stand-in for the channel registrar of the Airship messaging SDK, which no registry serves. The
 * channel is registered by Airship's servers, which cannot be reached, so no channel id is ever
 * set.
 */
package com.urbanairship.channel;

public final class ChannelRegistrar {
    /** The channel id: null, as no channel is registered. */
    public String c() {
        return null;
    }
}
