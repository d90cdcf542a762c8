package com.solraren.api.contract

/**
 * A Property is an entity that can be serialized as a String.
 */
interface Property {
    /**
     * Get the [String] value of this property.
     * This is a serialization method.
     */
    fun stringify(): String

    /**
     * Get the Heap [String] value of this property.
     * By default, it will return the [stringify] value, but you can overwrite this to better fit your Heap needs.
     * This is a serialization method.
     */
    fun toHeapPropertyValue(): String = stringify()
}
