package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

/**
 * Counts the scans shown by the spark scan mini preview.
 */
class MiniPreviewCounter
