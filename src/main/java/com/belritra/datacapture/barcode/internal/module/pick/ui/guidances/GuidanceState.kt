package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

/**
 * A guidance that the pick view shows.
 */
class GuidanceState
