package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.statusicon

/**
 * A status icon annotation of the AR overlay.
 */
class StatusIconAnnotation
