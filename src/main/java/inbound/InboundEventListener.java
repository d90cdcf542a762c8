package inbound;

import com.adobe.marketing.mobile.assurance.internal.l;

/**
 * Hears each event that reaches an Assurance session from the server.
 */
public interface InboundEventListener {
    void onEvent(l event);
}
