/*
 * Bundles a placement's hits, beacons and rendering with its name and format; only hits is
 * read-only, and ad defaults to false.
 */
package com.nornenix.flagship.android.app.modernization.data.model

import androidx.annotation.Keep

@Keep
data class Placement(
  val hits: List<Hit>? = null,
  var placementName: String? = null,
  var format: String? = null,
  var beacons: List<RootBeacons>? = null,
  var rendering: Rendering? = null,
  var ad: Boolean = false
)
