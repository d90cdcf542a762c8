/*
 * Contract for sources that return the network type as a non-null value of type i.
 */
package com.lorvofen.analytics.networkstate.networkprotocol;

import kotlinx.coroutines.flow.i;

import org.jetbrains.annotations.NotNull;

public interface NetworkTypeProvider {
    @NotNull
    i getNetworkType();
}
