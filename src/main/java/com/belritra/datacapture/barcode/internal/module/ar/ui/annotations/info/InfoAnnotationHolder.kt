package com.belritra.datacapture.barcode.internal.module.ar.ui.annotations.info

/**
 * Holds an info annotation of the AR overlay.
 */
class InfoAnnotationHolder
