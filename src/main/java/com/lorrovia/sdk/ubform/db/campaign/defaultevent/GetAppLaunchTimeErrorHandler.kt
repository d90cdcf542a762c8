/*
 * Any failure yields a single emitted 0L rather than an exception.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Long>.getAppLaunchTimeErrorHandler(e: Throwable) {
    emit(0L)
}
