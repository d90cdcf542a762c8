// Stand-in for part of the 3-D Secure SDK (no registry serves it): the EMVCo challenge task. Building it needs
// the SDK's challenge protocol, which is not here: it fails as the SDK does on a bad message.
package com.solretix.util;

import org.json.JSONException;

public class setSoundEffectsEnabled {
    public setSoundEffectsEnabled(Object owner, setAccessibilityLiveRegion answer) throws JSONException {
        throw new JSONException("EMVCo challenge is not available");
    }
}
