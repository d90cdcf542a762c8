/*
 * Declares the two suspend calls that supply Home screen content: one from the remote content
 * service, one from the bundled default asset.
 */
package com.calberel.android.modernization.data.repository

import com.calberel.android.modernization.data.model.AEMElementRoot
import network.ApiResult

interface AppContentRepository {

    suspend fun fetchAppContentForHome(): ApiResult<AEMElementRoot?>
    suspend fun fetchDefaultAppContentForHome(): ApiResult<AEMElementRoot?>
}
