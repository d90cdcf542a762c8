/*
 * Resumes a suspended ProductDetailViewModelFilterCollector.emit call: on resumption it stores the
 * result, then calls emit again with itself, keeping its saved state in L$0 and L$1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nornenix.flagship.android.app.ui.shop.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProductDetailViewModelFilterContinuation(private val collector: ProductDetailViewModelFilterCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {
  public var `L$0`: Any? = null

  public var `L$1`: Any? = null

  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // The sign bit is set on the label before emit is entered again.
    label = label or Int.MIN_VALUE
    return collector.emit(null, this)
  }
}
