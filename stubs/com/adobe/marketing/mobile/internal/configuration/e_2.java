// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the configuration
// extension's rules manager. Without the SDK's rules engine, downloaded rules are only kept, with
// the extension API they came for.
package com.adobe.marketing.mobile.internal.configuration;

import com.adobe.marketing.mobile.q_2;

public class e_2 {
    public String rules;
    public q_2 api;

    /** Replaces the kept rules with the downloaded ones; false when there are none. */
    public boolean b(String rules, q_2 api) {
        if (rules == null) {
            return false;
        }
        this.rules = rules;
        this.api = api;
        return true;
    }
}
