/*
 * Decides whether a campaign row is seeing its first launch, backed by a flag kept in
 * DefaultEventDao. isFirstLaunch reads the flag, then writes "false" for the same key, so only the
 * first call per row returns true. Comparison and combination go to ResultCombination unchanged.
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

internal class FirstLaunchEvaluation(
    private val campaignId: String,
    systemEventData: SystemEventData,
    private val defaultEventDao: DefaultEventDao,
    private val coroutineScope: CoroutineScope
) :
    ResultEvaluator {

    override fun compareResult(result: ComparisonResult, comparison: Comparison): Boolean = ResultCombination.compare(result, comparison)

    override fun combineResult(matched: Boolean, rule: Rule): EvaluationResult = ResultCombination.combineResult(matched, rule)

    /**
     * Runs the read and the write on Dispatchers.IO inside the injected scope and suspends until
     * both are done.
     */
    suspend fun isFirstLaunch(rowNumber: Int): Boolean = coroutineScope.async(Dispatchers.IO) {
        // The campaign id and row number are joined with no separator, so campaign "c1" with row 2
        // gives "FirstLaunch:c12".
        val key = "FirstLaunch:$campaignId$rowNumber"
        val value = defaultEventDao.getValue(key).first()
        // A missing value counts as a first launch; a stored "false" gives false, as does any text
        // other than "true" in any case.
        val result = value?.toBoolean() ?: true
        // Later launches for this row are no longer the first one
        AppHelpers.requestFlowValue(defaultEventDao, key, "false").first()
        // The value read before the write is returned.
        result
    }.await()
}
