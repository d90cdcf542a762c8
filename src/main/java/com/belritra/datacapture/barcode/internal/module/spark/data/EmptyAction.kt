package com.belritra.datacapture.barcode.internal.module.spark.data

/**
 * A function that does nothing when called, used as a placeholder.
 */
internal object EmptyAction : () -> Unit { override fun invoke() {} }
