/*
 * Holds one version component as a string, with "*" as a wildcard and null as an absent component.
 * Instances are pooled: obtain takes one from the shared Recycler and sets its value, and recycle
 * returns it for reuse. compareTo orders two components under a RangeOperator.
 */
package com.solraren.android.core.utils

/**
 * This class is a simple object representing a "pattern" number.
 * This number can be either a single character star (a.k.a a 'pattern')
 * or a number.
 *
 * This class is intended to be used with the [Version] object.
 * It is also [Recycler]-friendly.
 */
internal class NumberWithPattern private constructor() {

    /**
     * Represents the string value of this number, or `*` when it is a "pattern".
     * It's null when no value was given.
     */
    private var number: String? = null

    /**
     * Compares together this number and another one.
     * [operator] is the operator used to compare this with [other].
     *
     * This function will return :
     *  - `0` if this number is not a [pattern][NumberWithPattern.number] and is equal to [other].
     *  - a negative value if this number is not a [pattern][NumberWithPattern.number] and is lower than [other].
     *  - a positive value if this number is not a [pattern][NumberWithPattern.number] and is higher than [other].
     *  - `0` if this number or [other] is a [pattern][NumberWithPattern.number].
     */
    fun compareTo(other: NumberWithPattern, operator: RangeOperator): Int {
        // A wildcard on either side makes the components compare as equal whatever the operator.
        return if (number == "*" || other.number == "*") {
            0
        } else {
            if (number == null && other.number == null) {
                return 0
            } else {
                // A missing own component counts as "0" for LT and LTE and as a very large value
                // otherwise, while a missing other component is always "0"; for example null
                // against "3" under LT compares 0 with 3 and is negative.
                val n1 = number
                    ?: if (operator === RangeOperator.LTE || operator === RangeOperator.LT) {
                        "0"
                    } else {
                        "99999999999"
                    }
                val n2 = other.number ?: "0"
                return try {
                    // Numbers are compared as Int first, so "10" against "9" is positive; if
                    // either fails to parse, plain string ordering is used instead.
                    n1.toInt().compareTo(n2.toInt())
                } catch (e: NumberFormatException) {
                    // Little lexicographic hack
                    n1.compareTo(n2)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NumberWithPattern) {
            if (other.number == number) {
                true
            } else {
                // Otherwise they are equal only when one side is "*" and the other is non-null, so
                // "*" equals "5" but not an absent component.
                other.number == "*" && number != null || number == "*" && other.number != null
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int = number?.hashCode() ?: 0

    fun set(number: String?) {
        this.number = number
    }

    companion object {

        /**
         * A [Recycler] instance used to pool instances of this class.
         */
        private val recycler = Recycler<NumberWithPattern>()

        /**
         * The [InstanceCreator] required by [recycler]
         */
        private val numberWithPatternInstanceCreator = InstanceCreator { NumberWithPattern() }

        /**
         * Obtains a [NumberWithPattern] instance through the [recycler] maintained in this class
         * using [numberWithPatternInstanceCreator].
         */
        fun obtain(n: String?) = recycler.obtain(numberWithPatternInstanceCreator).apply {
            set(n)
        }

        /**
         * Recycles the [NumberWithPattern] given in param into the [recycler] in order to be
         * reused later.
         */
        fun recycle(number: NumberWithPattern) {
            // A later obtain may hand this instance out again with a different value, so callers
            // must not keep using it.
            recycler.recycle(number)
        }
    }
}
