// Stand-in for the Adobe Experience Platform Mobile SDK's Edge extension (no registry serves it):
// fills the data of a request's completion event with the request's id.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class w {
    private w() {
    }

    @SuppressWarnings("unchecked")
    public static void a(String requestId, Object unused, Map data) {
        data.put("requestId", requestId);
    }
}
