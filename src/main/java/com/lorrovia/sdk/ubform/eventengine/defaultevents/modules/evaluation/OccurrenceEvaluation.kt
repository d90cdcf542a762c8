/*
 * Counts how often each campaign row has been reached, keeping the running total in
 * DefaultEventDao. getOccurrence reads the stored count, adds one, writes the new count back and
 * returns it. Comparison and combination go to ResultCombination unchanged.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.veltatia.mobile.walgreen.AppHelpers
import app.model.SystemEventData
import evaluator.ResultCombination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

internal class OccurrenceEvaluation(
    private val campaignId: String,
    systemEventData: SystemEventData,
    private val defaultEventDao: DefaultEventDao,
    private val coroutineScope: CoroutineScope
) :
    ResultEvaluator {

    override fun compareResult(result: ComparisonResult, comparison: Comparison): Boolean = ResultCombination.compare(result, comparison)

    override fun combineResult(matched: Boolean, rule: Rule): EvaluationResult = ResultCombination.combineResult(matched, rule)

    /**
     * Both the DAO read and the write run on Dispatchers.IO in the injected scope and are awaited
     * before returning.
     */
    suspend fun getOccurrence(rowNumber: Int): Int = coroutineScope.async(Dispatchers.IO) {
        // Built the same way as the first-launch key, for example campaign "c1" and row 2 give
        // "Occurrence:c12".
        val key = "Occurrence:$campaignId$rowNumber"
        val value = defaultEventDao.getValue(key).first()
        // With no stored value this is 0 + 1 = 1, and a stored "4" gives 5; a stored value that is
        // not an integer makes toInt throw NumberFormatException.
        val result = (value?.toInt() ?: 0) + 1
        // Store the incremented count for this row
        AppHelpers.requestFlowValue(defaultEventDao, key, result.toString()).first()
        // The returned count includes the current call, so the first call returns 1.
        result
    }.await()
}
