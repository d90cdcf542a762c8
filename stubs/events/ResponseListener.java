/*
 * Stand-in for the Target response listener of the Adobe Experience Platform Mobile SDK (no
 * registry serves it). Kind 2 hears the Target location requests on the event hub. No Target
 * server stands behind this build, so each requested location that is still waiting (c0_2.b)
 * gets its default content.
 */
package events;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.c0_2;

import java.util.List;
import java.util.Map;

import target.MboxRequest;

public final class ResponseListener implements AdobeCallback<Event> {
    private final int kind;

    public ResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Event event) {
        if (kind != 2 || event == null || event.e == null
                || !"com.adobe.eventType.target".equals(event.d)
                || !"com.adobe.eventSource.requestContent".equals(event.c)) {
            return;
        }
        Object requests = event.e.get("request");
        if (!(requests instanceof List)) {
            return;
        }
        for (Object entry : (List<?>) requests) {
            if (!(entry instanceof Map)) {
                continue;
            }
            Object pairId = ((Map<?, ?>) entry).get("responsePairId");
            MboxRequest request = c0_2.b.remove(event.b + "-" + pairId);
            if (request != null && request.callback != null) {
                request.callback.call(request.defaultContent);
            }
        }
    }
}
