/*
 * Adapts a flow of cursors into a flow of launch times by wrapping each downstream collector in an
 * AppLaunchTimeCollector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLaunchTimeFlow(private val source: Flow<Cursor>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(AppLaunchTimeCollector(collector))
    }
}
