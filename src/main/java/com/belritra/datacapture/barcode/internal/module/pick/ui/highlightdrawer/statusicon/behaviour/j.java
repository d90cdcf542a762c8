/*
 * Another singleton l subclass; its one instance lives in field a.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public final class j extends l {
    public static final j a = new j();
}
