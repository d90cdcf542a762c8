package com.solraren.android.core.utils

/**
 * A dotted version such as "2.3.1" or "2.*", held as pooled [NumberWithPattern] components.
 * from takes one from the pool and recycle gives it and its components back.
 */
internal class Version private constructor() {

    private val parts = ArrayList<NumberWithPattern>()

    /**
     * Compares component by component; a component that one side lacks counts as absent, which
     * [NumberWithPattern.compareTo] resolves under the operator.
     */
    fun compareTo(other: Version, operator: RangeOperator): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val mine = parts.getOrNull(i) ?: ABSENT
            val theirs = other.parts.getOrNull(i) ?: ABSENT
            val result = mine.compareTo(theirs, operator)
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    companion object {

        private val ABSENT = NumberWithPattern.obtain(null)

        private val recycler = Recycler<Version>()

        private val versionInstanceCreator = InstanceCreator { Version() }

        fun from(version: String): Version = recycler.obtain(versionInstanceCreator).apply {
            version.trim().split('.').forEach { part ->
                parts.add(NumberWithPattern.obtain(part.trim().ifEmpty { null }))
            }
        }

        fun recycle(version: Version) {
            version.parts.forEach { NumberWithPattern.recycle(it) }
            version.parts.clear()
            recycler.recycle(version)
        }
    }
}
