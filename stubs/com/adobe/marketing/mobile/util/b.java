// Stand-in for the Adobe Experience Platform mobile SDK (the version the app was built with is
// served by no registry): the work handler that a serial work dispatcher hands each queued item to.
package com.adobe.marketing.mobile.util;

public interface b {
    /** Handles one item; true when the item is done with. */
    boolean w(Object item);
}
