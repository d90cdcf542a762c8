/*
 * Turns a targeting rate into a random yes-or-no draw, first cutting the rate down to whole
 * percent.
 */
package com.solraren.android.survey.targeting

/**
 * Provides lottery logic to randomly trigger a particular action
 */
class LotteryGenerator {
    /**
     * Gives a random outcome based on the targetingRate
     * the smallest granularity of the targetingRate is 1%
     * @param targetingRate the targeting rate. E.g: 0 will always be false, 0.5 gives roughly a 50% chance, 1.0 will always be true
     */
    fun isSelected(targetingRate: Float): Boolean {
        // the Int conversion allows a 1% granularity on the targeting rate
        val rate = (targetingRate * 100).toInt()
        // A rate of 0.5 becomes 50, and the draw picks from the 100 integers 1..100, so 50 of them
        // pass; any rate of 100 or more always passes.
        if (rate > 0) {
            val value = (1..100).random()
            return rate >= value
        }
        return false
    }
}
