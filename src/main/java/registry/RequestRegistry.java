package registry;

import com.adobe.marketing.mobile.m;

/**
 * Handles the audience manager's answer to a hit: the response body, or null when the hit failed
 * for good, and the event that asked for it. The audience hit processor holds one.
 */
public interface RequestRegistry {
    void handleResponse(String response, m event);
}
