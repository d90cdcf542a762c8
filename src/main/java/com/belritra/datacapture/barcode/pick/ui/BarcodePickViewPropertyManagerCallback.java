package com.belritra.datacapture.barcode.pick.ui;

/**
 * The property callback that BarcodePickView hands to its PropertyManager. The view sets no
 * property through it, so it carries no members.
 */
public final class BarcodePickViewPropertyManagerCallback {
}
