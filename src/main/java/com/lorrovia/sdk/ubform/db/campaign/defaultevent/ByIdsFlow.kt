package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import d.p.a.a.i.e.c.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom implementation of Flow to return as result list of [c_2].
 */
class ByIdsFlow(
    private val source: Flow<Cursor>,
    private val impl: DefaultEventDaoImpl
) : Flow<List<c_2>> {

    /**
     * Each cursor the source emits becomes one sorted list, and that cursor is closed.
     */
    override suspend fun collect(collector: FlowCollector<List<c_2>>) {
        source.collect(ByIdsCollector(collector, impl))
    }
}
