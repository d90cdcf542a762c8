package com.nornenix.flagship.android.app.prodermskinscan.ui

/**
 * What the skin-scan screens show for a magic-link request that could not go ahead.
 */
interface ViewResultMagicUrlState
