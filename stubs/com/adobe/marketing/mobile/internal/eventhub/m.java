/*
 * Stand-in for the event hub of the Adobe Experience Platform Mobile SDK (no registry serves it):
 * the container of one registered extension, holding the extension (f, null once it is gone) and
 * the name it was registered under (j()).
 */
package com.adobe.marketing.mobile.internal.eventhub;

public class m {
    /** An extension as its container sees it: told when it is unregistered (f). */
    public interface Extension {
        void f();
    }

    private final String name;
    public Extension f;

    public m(String name, Extension extension) {
        this.name = name;
        this.f = extension;
    }

    public String j() {
        return name;
    }
}
