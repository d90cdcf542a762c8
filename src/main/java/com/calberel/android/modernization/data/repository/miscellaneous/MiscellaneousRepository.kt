/*
 * Contract for looking up a visitor id from a URL; the result may be null.
 */
package com.calberel.android.modernization.data.repository.miscellaneous

interface MiscellaneousRepository {

    suspend fun getVisitorId(url: String): String?
}
