/*
 * Reconciles the defaultevents table with a freshly fetched event list inside one database call
 * and returns how many events it deleted, updated or inserted. With no local events it inserts
 * everything. Otherwise it deletes local campaigns absent from the fetch, refreshes or reinserts
 * those still present, then inserts fetched campaigns not stored locally. Inserts go through
 * dao.insertDefaultEvent, while updates serialize modules here. Example: local A and B, fetched B
 * (newer) and C gives delete A, update B, insert C, returning 3.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import event.DefaultEvent
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Ref boxes are read only when invoke runs, so the caller can set the emptiness flag and the
 * local list after building this action.
 */
internal class RefreshAllDbAction(
    private val localListIsEmpty: Ref.BooleanRef,
    private val defaultEvents: List<DefaultEvent>,
    private val localDefaultEvents: Ref.ObjectRef<List<DefaultEvent>>,
    private val dao: DefaultEventDaoImpl
) : Function1<SQLiteDatabase, Int> {

    override fun invoke(dbIt: SQLiteDatabase): Int {
        var eventsUpdated = 0
        if (localListIsEmpty.element) {
            // Insert all fetched events when the local list is empty
            defaultEvents.forEach { event ->
                dao.insertDefaultEvent(dbIt, event)
                eventsUpdated++
            }
        } else {
            // Get if online configuration of events has points to refresh
            localDefaultEvents.element.forEach { localEvent ->
                val refreshEvents = defaultEvents.filter { event -> event.campaignId == localEvent.campaignId }
                if (refreshEvents.isEmpty()) {
                    // event has been removed from online configuration, needs to be deleted from db
                    val campaignId = localEvent.campaignId
                    val whereClause = "campaignId = ?"
                    val whereArgs = arrayOf(campaignId)
                    // Removes every row with that campaignId, not only the one carrying this
                    // event's id.
                    dbIt.delete("defaultevents", whereClause, whereArgs)
                    eventsUpdated++
                    return@forEach
                }
                // get online version from previous step and update/insert into DB
                val latestFetchedEvent = refreshEvents[0]
                // Both lastModifiedAt values must be non-null, or !! throws and the whole action
                // stops. Equal timestamps take the insert branch.
                if (latestFetchedEvent.lastModifiedAt!! > localEvent.lastModifiedAt!!) {
                    // update event in db if lastModified of online version is newer
                    val modulesArray = JSONArray()
                    for (module in latestFetchedEvent.modules) {
                        val moduleJson = JSONObject()
                        moduleJson.put("type", module.type.type)
                        moduleJson.put("value", module.value.toString())
                        moduleJson.put("comparison", module.comparison.type)
                        moduleJson.put("rule", module.rule.type)
                        if (module.type == ModuleType.TARGETING) {
                            // keep the dice percentage of the locally stored targeting module
                            val localTargeting = localEvent.modules.firstOrNull { it.type == ModuleType.TARGETING }
                            moduleJson.put("dicePercentage", ((localTargeting ?: module) as TargetingModule).dicePercentage)
                        }
                        // Extras are written last, so an extra whose key is, say, type overwrites
                        // the standard type value.
                        for ((key, value) in module.extras) {
                            moduleJson.put(key, value)
                        }
                        modulesArray.put(moduleJson)
                    }
                    val modulesString = modulesArray.toString()
                    val contentValues = ContentValues().apply {
                        put("id", latestFetchedEvent.id)
                        put("campaignId", latestFetchedEvent.campaignId)
                        put("targetingId", latestFetchedEvent.targetingId)
                        put("campaignFormId", latestFetchedEvent.campaignFormId)
                        put("modules", modulesString)
                        put("bannerPosition", latestFetchedEvent.bannerPosition)
                        put("createdAt", latestFetchedEvent.createdAt)
                        put("resetDuration", latestFetchedEvent.resetDuration)
                        put("lastModifiedAt", latestFetchedEvent.lastModifiedAt)
                    }
                    // Matches by campaignId, so every stored row of the campaign gets this
                    // content, including its id.
                    val whereClause = "campaignId = ? "
                    val whereArgs = arrayOf(latestFetchedEvent.campaignId)
                    dbIt.update("defaultevents", contentValues, whereClause, whereArgs)
                } else {
                    // Insert the fetched event version in DB
                    dao.insertDefaultEvent(dbIt, latestFetchedEvent)
                }
                // Counted once per matched local event, whether it was updated or reinserted.
                eventsUpdated++
            }

            // Get if there are new events to be added to local database
            val localCampaignsIds = localDefaultEvents.element.map { it.campaignId }
            // A fetched campaign that is listed twice and missing locally is inserted twice and
            // counted twice.
            val newEvents = defaultEvents.filter { newEvent -> !localCampaignsIds.contains(newEvent.campaignId) }
            newEvents.forEach { event ->
                dao.insertDefaultEvent(dbIt, event)
                eventsUpdated++
            }
        }
        return eventsUpdated
    }
}
