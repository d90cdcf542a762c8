package app.values2

import com.adobe.marketing.mobile.rulesengine.b

/**
 * Represents a launch rule.
 *
 * @property condition The condition under which the rule will trigger.
 * @property consequenceList A list of [RuleConsequence] objects representing the actions to be taken if the rule triggers.
 */
data class LaunchRule(
    val condition: b,
    val consequenceList: List<RuleConsequence>
)
