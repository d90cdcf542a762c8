// Stand-in for the capture SDK's native feedback (its native engine is served by no registry):
// the engine loads it when it is set, emits it on a successful scan and frees it when replaced.
package com.belritra.datacapture.core.internal.sdk.capture;

public abstract class NativeFeedback {
    public abstract void emit();

    public abstract void onLoadResources();

    public abstract void onFreeResources();
}
