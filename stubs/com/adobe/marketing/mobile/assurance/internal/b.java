// Stand-in for the Adobe Assurance extension (no registry serves it): a connection being
// authorised through QuickConnect.
package com.adobe.marketing.mobile.assurance.internal;

public class b {
}
