/*
 * Adapts a flow of cursors into a flow of longs by collecting upstream through a
 * LastFetchTimeCollector wrapped around the downstream collector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastFetchTimeFlow(private val flow: Flow<Cursor>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LastFetchTimeCollector(collector))
    }
}
