/*
 * Reconciles the stored default events with a freshly received list inside one database callback,
 * returning how many events it handled. When the local list is empty, every received event is
 * inserted. Otherwise each local event is matched by campaignId and then deleted, updated or
 * re-inserted, after which received events with unknown campaignIds are inserted. An update
 * rebuilds the modules column as a JSON string that keeps the local dice percentage for targeting
 * modules.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType

import d.p.a.a.i.e.c.c_2 as DefaultEvent

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject

/**
 * Both refs are read when invoke runs, not when the object is built, so the caller may fill them
 * in between.
 */
class RefreshAllLambda(
    private val localListIsEmpty: Ref.BooleanRef,
    private val defaultEvents: List<DefaultEvent>,
    private val localDefaultEvents: Ref.ObjectRef<List<DefaultEvent>>,
    private val dao: DefaultEventDaoImpl
) : (SQLiteDatabase) -> Int {
    override fun invoke(dbIt: SQLiteDatabase): Int {
        // Example: the local list holds A and B, and the received list holds B (newer) and C. A is
        // deleted and B is updated, giving 2 from the local pass, and C is inserted, giving 1, for
        // a total of 3. The count is of events handled, not of rows changed.
        return if (localListIsEmpty.element) {
            // replace the list
            defaultEvents.map { defaultEvent ->
                dao.insertDefaultEvent(dbIt, defaultEvent)
            }.count()
        } else {
            // check existing
            localDefaultEvents.element.map { localDefaultEvent ->
                val matchingEvent = defaultEvents.filter { it.campaignId == localDefaultEvent.campaignId }
                when {
                    matchingEvent.isEmpty() -> {
                        // delete the event from the local db
                        val whereCause = "campaignId = ?"
                        dbIt.delete(
                            "defaultevents",
                            whereCause,
                            arrayOf(localDefaultEvent.campaignId)
                        )
                    }
                    // Both lastModifiedAt values must be non-null here or this throws; equal
                    // timestamps fall through to the else branch.
                    matchingEvent[0].lastModifiedAt!! > localDefaultEvent.lastModifiedAt!! -> {
                        // update the existing one
                        updateDefaultEvent(dbIt, matchingEvent[0], localDefaultEvent)
                    }
                    else -> {
                        // otherwise insert the remote event
                        dao.insertDefaultEvent(dbIt, matchingEvent[0])
                    }
                }
            }.count()
                // add events that are not stored locally yet
                .plus(localDefaultEvents.element.map { it.campaignId }.run {
                    // A received event counts as new when no local event shares its campaignId;
                    // each such event is inserted once.
                    defaultEvents.filter { !this.contains(it.campaignId) }
                        .map { dao.insertDefaultEvent(dbIt, it) }.count()
                })
        }
    }

    /**
     * Writes one received event over the stored row with the same campaignId, first serialising
     * its modules into a JSON array string.
     */
    private fun updateDefaultEvent(
        dbIt: SQLiteDatabase,
        defaultEvent: DefaultEvent,
        localDefaultEvent: DefaultEvent
    ) {
        val modules = JSONArray().apply {
            for (module in defaultEvent.modules) {
                put(JSONObject().apply {
                    put("type", module.type.type)
                    put("value", module.value.toString())
                    put("comparison", module.comparison.type)
                    put("rule", module.rule.type)
                    if (module.type == ModuleType.TARGETING) {
                        // the dice percentage is taken from the locally stored event
                        val targetingModules = localDefaultEvent.modules.filter { it.type == ModuleType.TARGETING }
                        // The first local targeting module supplies the value; without one, the
                        // remote module's own value is kept.
                        (targetingModules.firstOrNull() as? TargetingModule ?: module as? TargetingModule)
                            ?.let { put("dicePercentage", it.dicePercentage) }
                    }
                    // Extras are put last, so an extras key equal to a standard field name such as
                    // type overwrites that field.
                    for ((key, value) in module.extras) {
                        put(key, value)
                    }
                })
            }
        }.toString()
        val values = ContentValues().apply {
            put("id", defaultEvent.id)
            put("campaignId", defaultEvent.campaignId)
            put("targetingId", defaultEvent.targetingId)
            put("campaignFormId", defaultEvent.campaignFormId)
            put("modules", modules)
            put("bannerPosition", defaultEvent.bannerPosition)
            put("createdAt", defaultEvent.createdAt)
            put("resetDuration", defaultEvent.resetDuration)
            put("lastModifiedAt", defaultEvent.lastModifiedAt)
        }
        // Only rows matching the campaignId change; if none exists, nothing is updated and nothing
        // is inserted.
        dbIt.update("defaultevents", values, "campaignId = ? ", arrayOf(defaultEvent.campaignId))
    }
}
