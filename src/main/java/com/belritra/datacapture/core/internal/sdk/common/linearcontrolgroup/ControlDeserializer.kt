/*
 * Holds only the ControlAction enum with its two constants, ADD and UPDATE.
 */
package com.belritra.datacapture.core.internal.sdk.common.linearcontrolgroup

internal class ControlDeserializer {

    enum class ControlAction { ADD, UPDATE }
}
