// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the handler that
// the event history hands its result to: whether an event was stored, or how many events matched.
package com.adobe.marketing.mobile;

public interface o_2 {
    void call(Object result);
}
