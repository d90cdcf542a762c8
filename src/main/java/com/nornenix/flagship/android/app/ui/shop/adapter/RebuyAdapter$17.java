/*
 * Package-private Runnable; calling run throws a NullPointerException straight away.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

final class RebuyAdapter$17 implements Runnable {
@Override
public final void run() {
    throw null;
}
}
