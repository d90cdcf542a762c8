// Stand-in for a message that the Adobe Experience Platform SDK's UI service made ready (no registry
// serves the SDK): k shows it.
package com.adobe.marketing.mobile.services.ui;

public interface Presentable {
    void k();
}
