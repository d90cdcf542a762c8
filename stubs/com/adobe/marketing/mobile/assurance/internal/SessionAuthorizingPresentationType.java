// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it); called members only.
package com.adobe.marketing.mobile.assurance.internal;

/** How a session is authorised: by a PIN that the user types, or by QuickConnect. */
public enum SessionAuthorizingPresentationType { PIN, QUICK_CONNECT }
