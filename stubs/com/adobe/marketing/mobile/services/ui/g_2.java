// Stand-in for the Adobe Experience Platform SDK's in-app message presentation (no registry serves
// the SDK), under its short name: the message settings and the listener told of its events.
package com.adobe.marketing.mobile.services.ui;

public class g_2 {
    public final com.adobe.marketing.mobile.services.ui.message.g_2 settings;
    public final Object eventListener;

    public g_2(com.adobe.marketing.mobile.services.ui.message.g_2 settings, Object eventListener) {
        this.settings = settings;
        this.eventListener = eventListener;
    }
}
