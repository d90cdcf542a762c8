// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the identity
// extension, as its hit processor hands it the ECID service's answer to a hit (null when the hit
// was dropped) with the event that asked for it. The extension keeps the latest of each.
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.m;

public class IdentityExtension {
    public Object lastResponse;
    public m lastEvent;

    public void p(Object response, m event) {
        lastResponse = response;
        lastEvent = event;
    }
}
