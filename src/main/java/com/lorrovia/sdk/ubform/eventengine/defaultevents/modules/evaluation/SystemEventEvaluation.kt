/*
 * Evaluates system-event conditions, sending both comparison and result combination to
 * ResultCombination without changing them.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import app.model.SystemEventData
import evaluator.ResultCombination

/**
 * systemEventData is the only value kept as a property, while campaignId and defaultEventDao are
 * accepted and not stored.
 */
internal class SystemEventEvaluation(
    campaignId: String,
    private val systemEventData: SystemEventData,
    defaultEventDao: DefaultEventDao
) : ResultEvaluator {

    override fun compareResult(result: ComparisonResult, comparison: Comparison): Boolean = ResultCombination.compare(result, comparison)

    override fun combineResult(matched: Boolean, rule: Rule): EvaluationResult = ResultCombination.combineResult(matched, rule)
}
