// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR(0), WARNING(1), DEBUG(2), VERBOSE(3);

    public final int id;

    LoggingMode(int id) {
        this.id = id;
    }
}
