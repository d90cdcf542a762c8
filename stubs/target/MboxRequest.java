/*
 * Stand-in for a location (mbox) request of the Adobe Target SDK (no registry serves it): the
 * location's name, its parameters, the content to use when no other comes, the callback that
 * receives the content, and the id that pairs the request with its response.
 */
package target;

import com.adobe.marketing.mobile.AdobeCallback;

public final class MboxRequest {
    public final String name;
    public final TargetParams params;
    public final String defaultContent;
    public final AdobeCallback<String> callback;
    public String responsePairId;

    public MboxRequest(String name, TargetParams params, String defaultContent, AdobeCallback<String> callback) {
        this.name = name;
        this.params = params;
        this.defaultContent = defaultContent;
        this.callback = callback;
    }
}
