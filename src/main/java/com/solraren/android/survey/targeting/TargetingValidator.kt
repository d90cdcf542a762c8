/*
 * Decides whether a survey is targeted for a given trigger. Three parts must all hold: a random
 * draw on targetingRate, a trigger rule whose pattern equals the trigger name, and, when the
 * survey has more than one rule, at least one non-trigger rule that matches the device. Only rules
 * with the "exact" match operation can count; any other operation is logged and treated as not
 * matching.
 */
package com.solraren.android.survey.targeting

import com.solraren.android.core.features.logging.Logger
import com.solraren.android.survey.configuration.SurveyModel
import com.solraren.android.survey.configuration.SurveyTargetingModel

/**
 * Provides targeting validation logic for Surveys.
 */
class TargetingValidator (
    private val lotteryGenerator: LotteryGenerator = LotteryGenerator(),
    private val languageProvider: LanguageProvider = LanguageProvider(),
) {
    private val logger = Logger("TargetingValidator")

    /**
     * Rejects every operation but "exact" and logs a warning each time. A rule can be checked
     * twice in one shouldTargetSurvey call, so it can warn twice.
     */
    private fun isMatchOperation(rule : SurveyTargetingModel) : Boolean {
        if (rule.matchOperation != "exact") {
            logger.w("Unsupported match operation: ${rule.matchOperation}. Only exact match is supported.")
            return false
        }
        return true
    }

    /**
     * Check if a rule matches the targeting rule (Do not check for triggers)
     * @param rule the Survey targeting rule
     * @return true if the rule matches the targeting rule, otherwise false
     */
    private fun shouldRuleMatch(rule: SurveyTargetingModel): Boolean {
        if (!isMatchOperation(rule)) {
            return false
        }
        // Only the "android" operating system and the language from LanguageProvider can match,
        // both compared as exact strings. Any other component, including "trigger", is false.
        return when (rule.component) {
            "operating_system" -> rule.pattern == "android"
            "language" -> rule.pattern == languageProvider.getLanguage()

            // other types should not validate
            else -> false
        }
    }

    /**
     * Check if a triggerName is mentioned in a survey
     * @param triggerName user-defined trigger name
     * @return true if the trigger name matches one trigger in the Survey target rules, otherwise false
     */
    private fun shouldTriggerNameMatch(triggerName: String, survey: SurveyModel): Boolean {
        // Returns on the first exact trigger rule whose pattern equals triggerName. An empty rule
        // list or no equal pattern gives false.
        for (rule in survey.targetingRules) {
            if (!isMatchOperation(rule)) {
                continue
            }

            if (rule.component == "trigger" && rule.pattern == triggerName) {
                return true
            }
        }
        return false
    }

    /**
     * Check if a Survey must be shown based on the targeting rules
     * @param triggerName the custom trigger name
     * @param survey the Survey containing targeting rules and targeting rate
     * @return true if the survey should be targeted, otherwise false
     */
    fun shouldTargetSurvey(triggerName: String, survey: SurveyModel) : Boolean {
        // A survey with no URL is rejected before any random draw is made.
        if (survey.url.isEmpty()) {
            logger.e("Survey URL is empty for survey: $survey.")
            return false
        }

        // All three results are worked out before they are combined, so the lottery is drawn on
        // every call that gets this far, even when the trigger does not match.
        val hasTargetingSucceeded = lotteryGenerator.isSelected(survey.targetingRate)
        val hasTriggerNameSucceeded = shouldTriggerNameMatch(triggerName, survey)

        var hasTargetingRulesSucceeded = true // by default, if there is no additional targeting rules

        // if it has additional targeting rules, at least one non-trigger rule must match
        // less than two means that there is at most the 1 trigger rule
        if (survey.targetingRules.size > 1) {
            hasTargetingRulesSucceeded = survey.targetingRules.any { it.component != "trigger" && shouldRuleMatch(it) }
        }

        return hasTargetingSucceeded && hasTriggerNameSucceeded && hasTargetingRulesSucceeded
    }
}
