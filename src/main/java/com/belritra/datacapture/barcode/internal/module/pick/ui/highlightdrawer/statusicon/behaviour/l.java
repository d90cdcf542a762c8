/*
 * Empty abstract base for the singleton classes i, j and k.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour;

public abstract class l {
}
