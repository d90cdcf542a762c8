package merge

/**
 * A style: named attributes, each set or not. Merging another style copies in each attribute that
 * this one has not set, so the first style merged wins (AppHelper.mergeByKeys merges styles by
 * their keys in order).
 */
class MergeableValue {
    @JvmField
    val attributes: MutableMap<String, Any?> = LinkedHashMap()

    fun merge(other: MergeableValue?): MergeableValue {
        if (other != null) {
            for ((name, value) in other.attributes) {
                if (!attributes.containsKey(name)) {
                    attributes[name] = value
                }
            }
        }
        return this
    }
}
