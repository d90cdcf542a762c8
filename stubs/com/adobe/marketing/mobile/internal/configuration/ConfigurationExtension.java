// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the configuration
// extension, with the extension API (a_4) through which it dispatches its configuration requests.
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.ExtensionApi;

public class ConfigurationExtension {
    public final ExtensionApi a_4 = new ExtensionApi();
}
