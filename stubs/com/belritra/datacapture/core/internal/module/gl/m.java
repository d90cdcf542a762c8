// Stand-in for the capture SDK's factory of copied camera textures (the SDK and its native engine
// are served by no registry): the texture pool holds it as its one instance (a) and calls it when
// no free texture is left. A copied camera texture lives in the native engine's GL context, which
// is not here, so making one reports that it is not available.
package com.belritra.datacapture.core.internal.module.gl;

import kotlin.jvm.functions.Function0;

public final class m implements Function0<Object> {
    public static final m a = new m();

    private m() {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("The capture engine's camera texture is not available");
    }
}
