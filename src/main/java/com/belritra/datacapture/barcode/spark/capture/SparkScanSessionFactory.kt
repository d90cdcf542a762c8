/*
 * Each call runs the supplied session factory and discards its session, then returns a new a_2.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanSession
import io.mockk.impl.stub.a_2

class SparkScanSessionFactory(private val sessionFactory: () -> NativeSparkScanSession) :
    () -> a_2 {

    override fun invoke(): a_2 {
        sessionFactory()
        return a_2()
    }
}
