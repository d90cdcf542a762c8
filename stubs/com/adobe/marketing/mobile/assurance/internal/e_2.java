// Stand-in for the Adobe Assurance extension (no registry serves it): a change of the connection's
// state: a status code (3 is a disconnect), or an error and whether it can be retried.
package com.adobe.marketing.mobile.assurance.internal;

public class e_2 extends f {
    public final int status;
    public final AssuranceConstants.AssuranceConnectionError error;
    public final boolean retryable;

    public e_2(int status) {
        this.status = status;
        this.error = null;
        this.retryable = false;
    }

    public e_2(AssuranceConstants.AssuranceConnectionError error, boolean retryable) {
        this.status = 0;
        this.error = error;
        this.retryable = retryable;
    }
}
