// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): the listener of a session's connection, told why it could not connect.
package com.adobe.marketing.mobile.assurance.internal;

public interface u_2 {
    void a(AssuranceConstants.AssuranceConnectionError error);
}
