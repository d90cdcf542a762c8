// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** Registers the Target extension with the core's event hub. */
public class Target {
    public static void a() throws InvalidInitException {
        Core core = MobileCore.d();
        if (core == null) {
            throw new InvalidInitException();
        }
        core.b.register(new ModuleDetails() {
            @Override public String getName() {
                return "Target";
            }

            @Override public String getVersion() {
                return core.c;
            }
        });
    }
}
