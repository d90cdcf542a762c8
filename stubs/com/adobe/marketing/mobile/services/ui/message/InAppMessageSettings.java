// Stand-in for the Adobe Experience Platform SDK's in-app message settings (no registry serves the
// SDK): the alignment and animation values that a message is built with.
package com.adobe.marketing.mobile.services.ui.message;

public class InAppMessageSettings {
    public enum MessageAlignment {
        CENTER
    }

    public enum MessageAnimation {
        NONE
    }
}
