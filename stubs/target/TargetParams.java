/*
 * Stand-in for the Target parameters of the Adobe Target SDK (no registry serves it): the mbox
 * parameters of a Request, as the event data ("parameters") that a location request carries.
 */
package target;

import java.util.HashMap;
import java.util.Map;

public final class TargetParams {
    private final Request request;

    public TargetParams(Request request) {
        this.request = request;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (request != null && request.headers != null) {
            map.put("parameters", new HashMap<>(request.headers));
        }
        return map;
    }
}
