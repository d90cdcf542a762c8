// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Analytics extension with the core's event hub. */
public class Analytics {
    public static void c() throws InvalidInitException {
        Core core = MobileCore.d();
        if (core == null) {
            throw new InvalidInitException();
        }
        core.b.register(new ModuleDetails() {
            @Override public String getName() {
                return "Analytics";
            }

            @Override public String getVersion() {
                return core.c;
            }
        });
    }
}
