/*
 * Adapts a flow of cursors into a flow of nullable strings by collecting upstream through a
 * TrackingCollector wrapped around the downstream collector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackingFlow(private val flow: Flow<Cursor>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TrackingCollector(collector))
    }
}
