// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it): a state of the Assurance screen's connection.
package com.adobe.marketing.mobile.assurance.internal;

public class f {
}
