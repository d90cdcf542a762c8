/*
 * Declares an empty interface for local shop data, with no members.
 */
package com.nornenix.flagship.android.app.modernization.data.source.local

interface ShopLocalDataSource {
}
