/*
 * Contract for sources that return the network protocol as a non-null a3_2 value;
 * FlowNetworkProtocolProvider implements it.
 */
package com.lorvofen.analytics.networkstate.networkprotocol;

import kotlinx.coroutines.flow.a3_2;

import org.jetbrains.annotations.NotNull;

public interface NetworkProtocolProvider {
    @NotNull
    a3_2 getNetworkProtocol();
}
