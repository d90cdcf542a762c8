// Stand-in for the Adobe Target SDK (no registry serves it): the Target extension as its request
// handler hands it the outcome of a request. It holds each mbox's content by response pair id; a
// failed request answers every mbox's callback with its default content.
package com.adobe.marketing.mobile.target;

import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import target.MboxRequest;

public class TargetExtension {
    public final TargetState c_4 = new TargetState();
    public final ExtensionApi a_4 = new ExtensionApi();
    public final Map<String, String> contentByPairId = new HashMap<>();
    public String visitorId;
    public Map<String, String> lastAnalyticsPayload;

    /** A request failed: every mbox gets its default content. */
    public void t(m event, List<MboxRequest> requests) {
        if (requests == null) {
            return;
        }
        for (MboxRequest request : requests) {
            i(request.defaultContent, null, null, null, request.responsePairId, event);
            if (request.callback != null) {
                request.callback.call(request.defaultContent);
            }
        }
    }

    /** Holds the visitor id that the response carried. */
    public void w(String id) {
        visitorId = id;
    }

    /** Holds the analytics payload of the response. */
    public void h(Map<String, String> payload) {
        lastAnalyticsPayload = payload;
    }

    /** Holds an mbox's content under the response pair id of its request. */
    public void i(String content, Map<String, String> responseTokens, Map<String, String> analytics,
                  Map<String, String> params, String responsePairId, m event) {
        contentByPairId.put(responsePairId, content);
    }
}
