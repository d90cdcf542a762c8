/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a layout's text input, here
 * only the kinds of icon shown at its end, under their JSON names.
 */
package com.urbanairship.android.layout.info

class TextInputInfo {
    class IconEnd {
        enum class Type(val value: String) {
            FLOATING("floating"),
        }
    }
}
