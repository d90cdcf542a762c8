package io.reactivex.rxjava3.core

/**
 * A mark that the app's one-dimensional barcode writers (app.util2.AppUtils) carry; it asks
 * nothing of them.
 */
interface b
