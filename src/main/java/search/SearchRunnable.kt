package search

import android.location.Address
import android.location.Geocoder
import app.dispatch.ActionRunnable
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectStoreListActivity
import java.io.IOException
import java.util.Locale

/**
 * A debounced search, posted on the main thread once typing pauses. Kind 1 is the
 * click-and-collect store search: the typed place is looked up off the main thread, and the
 * addresses found go back to the activity's onAddressesFound through ActionRunnable.
 */
class SearchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> searchStores(target as ClickAndCollectStoreListActivity)
            else -> throw IllegalArgumentException("Unknown search kind $kind")
        }
    }

    private fun searchStores(activity: ClickAndCollectStoreListActivity) {
        val query = activity.searchEditText?.text?.toString()?.trim() ?: activity.searchQuery
        activity.searchQuery = query
        activity.searchMode = "SEARCH"
        // Two letters or fewer name no place well enough to look up.
        if (query.length <= 2) return
        Thread {
            val addresses: List<Address> = try {
                if (Geocoder.isPresent()) {
                    @Suppress("DEPRECATION")
                    Geocoder(activity, Locale.getDefault()).getFromLocationName(query, 5) ?: emptyList()
                } else emptyList()
            } catch (e: IOException) {
                emptyList()
            } catch (e: IllegalArgumentException) {
                emptyList()
            }
            activity.mainHandler.post {
                // A newer query typed meanwhile makes this answer stale.
                if (query == activity.searchQuery) ActionRunnable(activity, addresses, query).run()
            }
        }.start()
    }
}
