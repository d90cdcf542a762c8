// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

public class LifecycleModuleDetails implements ModuleDetails {
    @Override public String getName() {
        return "Lifecycle";
    }

    @Override public String getVersion() {
        return "1.11.4";
    }
}
