/*
 * Singleton l subclass whose shared instance is the static field a.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public final class k extends l {
    public static final k a = new k();
}
