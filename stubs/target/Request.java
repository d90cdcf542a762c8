/*
 * Stand-in for the parameters builder of the Adobe Target SDK (no registry serves it): it holds
 * the mbox parameters (headers) that a location request sends. The two arguments select nothing.
 */
package target;

import java.util.Map;

public final class Request {
    public Map<String, String> headers;

    public Request(int kind, boolean unused) {
    }
}
