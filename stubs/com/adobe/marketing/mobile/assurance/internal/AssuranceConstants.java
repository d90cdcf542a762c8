// Stand-in for the Adobe Experience Platform Mobile SDK's Assurance extension (no registry serves
// it); called members only.
package com.adobe.marketing.mobile.assurance.internal;

public final class AssuranceConstants {

    private AssuranceConstants() {
    }

    /** Why an Assurance session could not connect or was dropped. */
    public enum AssuranceConnectionError { UNEXPECTED_ERROR }

    /** The colour class of a line in the Assurance status log. */
    public enum UILogColorVisibility { LOW, NORMAL, CRITICAL }

    /** The environment that a session connects to. */
    public enum AssuranceEnvironment { }
}
