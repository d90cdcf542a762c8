/*
 * Decides whether a survey may be shown. The feature flag is read from the shared CoreModule
 * instance, and isFeatureFlagEnabled is its own entry point, since shouldShowSurvey never checks
 * the flag. shouldShowSurvey chains three checks: the display type, then the persist condition
 * (passed on to the injected PersistConditionChecker), then TargetingValidator, which also makes
 * the random lottery draw.
 */
package com.solraren.android.survey.targeting

import com.solraren.android.core.CoreModule
import com.solraren.android.core.features.config.isFeatureFlagEnabled
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.survey.configuration.SurveyModel

class SurveyEligibilityChecker(
    private val targetingValidator: TargetingValidator = TargetingValidator(),
    private val persistConditionChecker: PersistConditionChecker
) {
    private val logger = Logger("CSQSurveyEligibilityChecker")

    /**
     * Reads the flag from the CoreModule singleton on every call, so a change in configuration
     * shows up on the next check.
     */
    private fun isSurveyEnabled(): Boolean =
        CoreModule.instance.isFeatureFlagEnabled("surveys")

    /**
     * Checks if the Surveys feature is enabled.
     *
     * This method validates that the "surveys" feature flag is enabled in the
     * configuration's feature flags.
     *
     * @return true if surveys feature is enabled, false otherwise
     */
    fun isFeatureFlagEnabled(): Boolean {
        if (!isSurveyEnabled()) {
            logger.i("Surveys are disabled via feature flags")
            return false
        }

        logger.d("Survey is enabled")

        return true
    }

    /**
     * Check if the display type is correct
     * @param survey a survey
     * @return true if the display type is 'mobile_popover', otherwise false
     */
    private fun isDisplayTypeCorrect(survey: SurveyModel): Boolean = survey.displayType == "mobile_popover"

    /**
     * Check if the persist condition is valid
     * @param surveyUuid the UUID of the survey to be checked
     * @param persistCondition the persist condition of the survey
     * @return true if the survey passes its persist condition, otherwise false
     */
    private fun isPersistConditionValid(surveyUuid: String, persistCondition: PersistCondition) =
        persistConditionChecker.passesPersistCondition(surveyUuid, persistCondition)

    /**
     * Check if a Survey must be shown based on the targeting rules and the persist condition
     * @param survey the Survey containing targeting rules, targeting rate and persist condition
     * @param triggerName the custom trigger name
     * @return true if the survey should be targeted, otherwise false
     */
    fun shouldShowSurvey(survey: SurveyModel, triggerName: String): Boolean {
        // Unknown or differently cased values become UNDEFINED, and that case is still handed to
        // the persist checker, which decides what it means.
        val persistCondition = PersistCondition.fromString(survey.persistCondition)

        // The && chain stops at the first failing check, so the persist checker and the lottery
        // draw in the targeting validator only run for surveys whose display type is exactly
        // "mobile_popover".
        return isDisplayTypeCorrect(survey)
            && isPersistConditionValid(survey.uuid, persistCondition)
            && targetingValidator.shouldTargetSurvey(triggerName, survey)
    }
}
