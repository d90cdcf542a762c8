// Stand-in for the capture SDK's native promise (its native engine is served by no registry): the
// camera code settles it once, with a value or an error; later settlements are ignored.
package com.belritra.datacapture.core.internal.sdk.common.async;

public final class NativeWrappedPromise {
    private boolean settled;
    private boolean value;
    private boolean error;

    public synchronized boolean isSettled() {
        return settled;
    }

    public synchronized void setValue(boolean value) {
        if (!settled) {
            settled = true;
            this.value = value;
        }
    }

    public synchronized void setError() {
        if (!settled) {
            settled = true;
            error = true;
        }
    }

    public synchronized boolean getValue() {
        if (!settled || error) {
            throw new IllegalStateException(error ? "The promise failed" : "The promise is not settled");
        }
        return value;
    }
}
