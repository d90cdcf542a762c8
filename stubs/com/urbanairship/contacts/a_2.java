/*
 * Stand-in for the associated channel of the Airship messaging SDK, which no registry serves: a
 * channel id and its type.
 */
package com.urbanairship.contacts;

public final class a_2 {
    public final String a;
    public final ChannelType b;

    public a_2(String channelId, ChannelType channelType) {
        this.a = channelId;
        this.b = channelType;
    }
}
