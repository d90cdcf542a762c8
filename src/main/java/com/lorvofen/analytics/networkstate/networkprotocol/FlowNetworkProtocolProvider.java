/*
 * Builds its protocol stream only from fixed BTTNetworkProtocol.Unknown values, with no telephony
 * input. getNetworkProtocol passes k.D four arguments: an s_2 built from a ComposableContentLambda
 * holding Unknown and the number 5, then b1_2.a, v2_2.a(3, 0L), and a second Unknown
 * ComposableContentLambda.
 */
package com.lorvofen.analytics.networkstate.networkprotocol;

import com.lorvofen.analytics.networkstate.data.BTTNetworkProtocol;
import com.urbanairship.android.layout.view.s_2;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.flow.a3_2;
import kotlinx.coroutines.flow.k;
import kotlinx.coroutines.flow.v2_2;

import org.jetbrains.annotations.NotNull;

public final class FlowNetworkProtocolProvider implements NetworkProtocolProvider {

    @NotNull
    @Override
    public a3_2 getNetworkProtocol() {
        return k.D(
                new s_2(
                        new ComposableContentLambda(BTTNetworkProtocol.Unknown, null, 2, null), 5
                ),
                b1_2.a,
                v2_2.a(3, 0L),
                new ComposableContentLambda(BTTNetworkProtocol.Unknown, null, 2, null)
        );
    }
}
