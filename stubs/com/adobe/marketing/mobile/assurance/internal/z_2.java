// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the handler of the Places requests that Assurance logs, as its single instance a.
package com.adobe.marketing.mobile.assurance.internal;

public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }
}
