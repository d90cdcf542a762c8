/*
 * Groups the app info, default-event DAO and coroutine scope so they can be passed around
 * together.
 */
package app.eventdata

import com.lorrovia.sdk.ubform.AppInfo
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import kotlinx.coroutines.CoroutineScope

internal class EventDependencies(
    val appInfo: AppInfo, val defaultEventDao: DefaultEventDao, val coroutineScope: CoroutineScope
)
