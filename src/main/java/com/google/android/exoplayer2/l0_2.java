package com.google.android.exoplayer2;

/**
 * A holder of eight services, filled by its owner: the analytics SDK's service configuration
 * (ServiceConfigHolder: request executor, dispatcher, logging switch in f, ...) and the request
 * client that TaskRunner runs (its interceptors in g and its event forwarder in h).
 */
public final class l0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /** The service configuration's device information service, held in a. */
    public Object getDeviceInfo() {
        return a;
    }
}
