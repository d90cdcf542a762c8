package app.maps;

import java.util.Map;

/**
 * The result that a response parser hands back: the response headers that it was given.
 */
public final class MapWrapper {
    public final Map<String, String> headers;

    public MapWrapper(Map<String, String> headers) {
        this.headers = headers;
    }
}
