// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it): the listener that
// the event hub hands each event it hears to.
package com.adobe.marketing.mobile;

public interface r_2 {
    void z(m event);
}
