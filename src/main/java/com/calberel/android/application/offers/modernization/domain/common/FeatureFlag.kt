/*
 * Lists two flag values, NEW_CO and OLD_CO; no behavior is attached here.
 */
package com.calberel.android.application.offers.modernization.domain.common

enum class FeatureFlag {
   NEW_CO,
   OLD_CO
}
