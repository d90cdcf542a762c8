// Stand-in for the Adobe Experience Platform SDK's in-app message settings (no registry serves the
// SDK), under its short name: holds the content, its alignments, animations and extra maps.
package com.adobe.marketing.mobile.services.ui.message;

import java.util.Map;

public class g_2 {
    public final String content;
    public final InAppMessageSettings.MessageAlignment horizontalAlignment;
    public final InAppMessageSettings.MessageAlignment verticalAlignment;
    public final InAppMessageSettings.MessageAnimation displayAnimation;
    public final InAppMessageSettings.MessageAnimation dismissAnimation;
    public final Map<String, Object> assetMap;
    public final Map<String, Object> gestureMap;

    public g_2(String content, InAppMessageSettings.MessageAlignment horizontalAlignment,
            InAppMessageSettings.MessageAlignment verticalAlignment,
            InAppMessageSettings.MessageAnimation displayAnimation,
            InAppMessageSettings.MessageAnimation dismissAnimation, Map<String, Object> assetMap,
            Map<String, Object> gestureMap) {
        this.content = content;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.displayAnimation = displayAnimation;
        this.dismissAnimation = dismissAnimation;
        this.assetMap = assetMap;
        this.gestureMap = gestureMap;
    }
}
