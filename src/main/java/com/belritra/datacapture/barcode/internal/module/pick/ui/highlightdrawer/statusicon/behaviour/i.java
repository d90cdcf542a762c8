/*
 * Singleton subclass of l, shared through the static field a.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public final class i extends l {
    public static final i a = new i();
}
