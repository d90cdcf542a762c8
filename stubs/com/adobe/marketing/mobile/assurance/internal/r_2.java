// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the screenshot plugin, which holds the session that its screenshots are sent through (null
// while no session is connected, which is always, here).
package com.adobe.marketing.mobile.assurance.internal;

public class r_2 {
    public w.Session a;
}
