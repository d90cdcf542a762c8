// Stand-in for the OneTrust consent SDK (no registry serves it): which purpose group an SDK belongs
// to. The map comes with the preference centre data that the SDK downloads; the stand-in downloads
// none, so it holds only what put records.
package com.onetrust.otpublishers.headless.UI.viewmodel;

import java.util.HashMap;
import java.util.Map;

public class SdkGroups {
    private final Map<String, String> groupBySdk = new HashMap<>();

    public void put(String sdkId, String groupId) {
        groupBySdk.put(sdkId, groupId);
    }

    /** The group id of the SDK, or null when none is known. */
    public String i(String sdkId) {
        return groupBySdk.get(sdkId);
    }
}
