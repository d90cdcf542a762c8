// Stand-in for the Adobe Assurance extension (no registry serves it): a connection being
// authorised with a PIN.
package com.adobe.marketing.mobile.assurance.internal;

public class a_2 {
}
