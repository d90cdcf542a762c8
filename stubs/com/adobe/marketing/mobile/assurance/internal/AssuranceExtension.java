// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the extension, holding its session orchestrator c (which never connects a session).
package com.adobe.marketing.mobile.assurance.internal;

public class AssuranceExtension {
    public final w c = new w();
}
