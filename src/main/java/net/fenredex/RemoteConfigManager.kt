/*
 * Returns the remote config, building it from the datastore on first use and caching it in the
 * shared store.
 */
package net.fenredex

import com.urbanairship.remoteconfig.f
import com.urbanairship.remoteconfig.g_2
import com.urbanairship.w
import java.util.concurrent.CopyOnWriteArrayList

class RemoteConfigManager(datastore: w) {

    val observers = CopyOnWriteArrayList<Any>()

    val store = RemoteConfigStore(datastore)

    fun getRemoteConfig(): g_2 {
        // The lock stops two threads from building and storing separate copies; later calls return
        // the cached object without reading the datastore.
        synchronized(store.lock) {
            return store.cachedConfig ?: run {
                val json = store.preferences.d("com.urbanairship.config.REMOTE_CONFIG_KEY").p()
                val config = f.a(json).also {
                    store.cachedConfig = it
                }
                config
            }
        }
    }
}
