// Stand-in for the Adobe Assurance extension (no registry serves it): one line of the Assurance
// screen's status log and its colour class.
package com.adobe.marketing.mobile.assurance.internal;

public class g_2 {
    public final AssuranceConstants.UILogColorVisibility visibility;
    public final String message;

    public g_2(AssuranceConstants.UILogColorVisibility visibility, String message) {
        this.visibility = visibility;
        this.message = message;
    }
}
