// Stand-in for the capture SDK's native battery record (its native engine is served by no
// registry): the battery's charge in percent.
package com.belritra.datacapture.core.internal.module.device;

public final class NativeBatteryData {
    private final int level;

    public NativeBatteryData(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
