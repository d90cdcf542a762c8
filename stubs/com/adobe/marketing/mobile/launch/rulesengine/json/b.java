// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the rules
// engine's JSON rule source, which keeps the extension API (b) that its historical conditions
// query.
package com.adobe.marketing.mobile.launch.rulesengine.json;

import com.adobe.marketing.mobile.ExtensionApi;

public class b {
    public final ExtensionApi b;

    public b(ExtensionApi extensionApi) {
        this.b = extensionApi;
    }
}
