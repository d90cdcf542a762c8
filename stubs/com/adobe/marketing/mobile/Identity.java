// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The Identity extension's registered core. */
public class Identity {
    public static IdentityCore a_4;
}
