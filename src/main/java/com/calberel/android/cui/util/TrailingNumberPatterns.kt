/*
 * Shared regex capturing the digits after the last hyphen: item-42 yields 42.
 */
package com.calberel.android.cui.util

import java.util.regex.Pattern

internal abstract class TrailingNumberPatterns {
  companion object {
    val trailingNumberPattern: Pattern = Pattern.compile(".*-(\\d+)$")
  }
}
