/*
 * Bundles several unrelated roles in one class: it holds an integer kind and an untyped target,
 * and each method casts target to the type its role needs. The roles are an Adobe Event builder
 * (kind 1), a SparseBooleanArray collector (kind 9), a location callback for an
 * InStoreHomeFragment, a pager or story indicator (kind 5 versus other kinds), and text formats in
 * toString (kinds 4 and 8). Callers must pair the right constructor with the matching methods, or
 * a cast throws ClassCastException. The built flag acts as a one-shot guard: build2 and
 * createSnapshot set it, and the builder methods refuse to run once it is set. updateStories and
 * onLocationResult read the same flag, and toString reads it for kinds 4 and 8.
 */
package app.misc

import android.content.Intent
import android.location.Location
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import app.adobe.AdobeLog
import app.dialog.TelreZaFragment
import app.dialog.InStoreHomeFragment
import app.home2.OldHomeFragment
import app.storeutil.AppUtils
import com.adobe.marketing.mobile.Event
import com.nornenix.flagship.android.app.model.StoreNumberStorage
import com.urbanairship.android.layout.environment.q_2
import com.urbanairship.android.layout.model.a_2
import com.urbanairship.android.layout.model.i
import com.urbanairship.android.layout.model.o_2
import com.urbanairship.android.layout.util.g_2
import com.urbanairship.android.layout.view.PagerIndicatorView
import com.urbanairship.android.layout.view.StoryIndicatorView
import com.veltatia.mobile.walgreen.StoreUtils
import com.calberel.android.application.notifications.InStoreModeNotificationReceiver
import com.calberel.android.application.storelocator.platform.network.response.Store
import com.calberel.android.cui.location.OnLocationResultListener
import java.util.UUID
import com.google.android.exoplayer2.util.Assertions
import u8.EventTime

class ConfigurableHandler : i, OnLocationResultListener {

    /* 1 = event builder, target = Event
       4 = global UI property, target = link color
       5 = pager indicator, target = PagerIndicatorView (other indicator kinds use StoryIndicatorView)
       9 = target = SparseBooleanArray
     */
    val kind: Int
    /**
     * The runtime type depends on kind and is never checked before a cast, so a mismatched pairing
     * fails only when a method runs.
     */
    var target: Any? = null
    /**
     * Besides guarding the builders, this flag is the underline flag for kind 4 and the
     * fall-through flag for kind 8 in toString.
     */
    var built = false

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?, built: Boolean) {
        this.kind = kind
        this.built = built
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Gives the kind 9 role an empty array, ready for addIndex and then createSnapshot.
     */
    constructor() {
        kind = 9
        target = SparseBooleanArray()
    }

    constructor(
        eventName: String?,
        eventType: String?,
        eventSource: String?,
        fullMaskArray: Array<String>?
    ) {
        kind = 1
        // Each event gets a fresh random UUID as its id in b. The request id g and the parent id h
        // stay null until setRequestEvent or setParentEvent fills them.
        target = com.adobe.marketing.mobile.m()
        (target as Event).a = eventName
        (target as Event).b = UUID.randomUUID().toString()
        (target as Event).d = eventType
        (target as Event).c = eventSource
        (target as Event).g = null
        (target as Event).h = null
        (target as Event).i = fullMaskArray
        built = false
    }

    fun addIndex(index: Int) {
        // Indices can only be added before createSnapshot; after it, checkState throws.
        Assertions.checkState(!built)
        (target as SparseBooleanArray).append(index, true)
    }

    fun build2(): Event? {
        checkNotBuilt()
        built = true
        // An event is returned only when its type (d) and source (c) are both set. Otherwise the
        // result is null, but built is already true, so this builder cannot be retried.
        return if ((target as Event).d != null && (target as Event).c != null) {
            // A timestamp of 0 means unset. For example, f = 0 becomes the current epoch millis,
            // while a nonzero f is kept as given.
            if ((target as Event).f == 0L) {
                (target as Event).f = System.currentTimeMillis()
            }
            target as Event
        } else {
            null
        }
    }

    fun createSnapshot(): EventTime {
        Assertions.checkState(!built)
        // The flag is set before wrapping the array, so any later addIndex call is rejected.
        built = true
        return EventTime((target as SparseBooleanArray))
    }

    fun setParentEvent(parentEvent: Event?) {
        checkNotBuilt()
        if (parentEvent == null) {
            throw NullPointerException("parentEvent cannot be null")
        }
        // Only the parent's id in b is stored, as h; the parent event itself is not kept.
        val parentEventId = parentEvent.b
        (target as Event).h = parentEventId
    }

    fun setRequestEvent(requestEvent: Event?) {
        checkNotBuilt()

        if (requestEvent == null) {
            throw NullPointerException("requestEvent is null")
        }
        val requestEventId = requestEvent.b
        checkNotBuilt()
        (target as Event).g = requestEventId
        // A request event is linked twice: g holds its id, and this call also stores the same id
        // as the parent id h.
        setParentEvent(requestEvent)
    }

    fun checkNotBuilt() {
        if (built) {
            throw UnsupportedOperationException("Event - attempted to call methods on Event.Builder after build() was called")
        }
    }

    fun setEventData(data: MutableMap<*, *>?) {
        checkNotBuilt()
        try {
            (target as Event).e = com.adobe.marketing.mobile.util.a_2.e(data)
        } catch (e: Exception) {
            // The failure is logged as a warning and not rethrown, so the caller can still go on
            // to build2.
            AdobeLog.logWarning(
                "MobileCore",
                "EventBuilder",
                "Event data couldn't be serialized, empty data was set instead %s",
                e
            )
        }
    }

    override fun l(state: q_2) {
        // Both branches make the same call, so kind makes no difference here.
        when(kind){
            5->{o_2.c(state)}
            else->{ o_2.c(state) }

        }

    }

    override fun onLocationResult(location: Location?) {
        // A null location is ignored, and refreshInStoreMode is not called.
        if (location == null) {
            return
        }
        val inStoreHomeFragment = target as InStoreHomeFragment
        val activity = inStoreHomeFragment.activity
        if (activity == null || activity.application == null) {
            return
        }
        // With in-store mode off, the fragment shows its not-in-store state and returns before the
        // refresh at the end.
        if (!AppUtils.isInstoreModeEnabled()) {
            inStoreHomeFragment.showNotInStoreState(activity)
            return
        }

        val latitude = location.latitude
        val longitude = location.longitude
        val store: Store? =
            AppUtils.findNearestStoreSafely(activity.application, latitude, longitude)
        if (store != null) {
            // A different store number clears inStoreShown. The comparison ignores case, so "a12"
            // against "A12" counts as the same store and keeps the flag.
            if (!TextUtils.isEmpty(inStoreHomeFragment.customerNumber) && !inStoreHomeFragment.customerNumber.equals(
                    store.iStoreNumber,
                    ignoreCase = true
                )
            ) {
                inStoreHomeFragment.inStoreShown = false
            }
            inStoreHomeFragment.customerNumber = store.iStoreNumber
            inStoreHomeFragment.isSignedIn = true
        } else {
            var storeListEmpty: Boolean
            try {
                storeListEmpty =
                    StoreNumberStorage.getStoreList(activity.application).isEmpty()
            } catch (e: Exception) {
                // An error while reading the stored list counts as an empty list and is logged.
                storeListEmpty = true
                StoreUtils.logErrorMessage(e, AppUtils::class.java.name)
            }
            // The broadcast needs both an empty or unreadable stored list and an unbuilt handler;
            // the fragment must also still have a live activity.
            if (storeListEmpty && !built) {
                inStoreHomeFragment.isSignedIn = false
                if (inStoreHomeFragment.isActivityAlive()) {
                    val intent: Intent =
                        Intent(inStoreHomeFragment.requireActivity(), InStoreModeNotificationReceiver::class.java)
                    intent.putExtra(
                        "LATITUDE",
                        latitude.toString()
                    )
                    intent.putExtra(
                        "LONGITUDE",
                        longitude.toString()
                    )
                    // Setting the package limits delivery of the coordinates to this app's own
                    // receiver.
                    intent.setPackage(inStoreHomeFragment.requireActivity().packageName)
                    inStoreHomeFragment.requireActivity().sendBroadcast(intent)
                }
            } else if (inStoreHomeFragment is TelreZaFragment) {
                // This repeats the same lookup that already returned null above, with the same
                // coordinates.
                val nearestStore =
                    AppUtils.findNearestStoreSafely(activity.application, latitude, longitude)
                if (nearestStore != null) {
                    inStoreHomeFragment.customerNumber = nearestStore.iStoreNumber
                    inStoreHomeFragment.isSignedIn = !TextUtils.isEmpty(inStoreHomeFragment.customerNumber)
                } else {
                    inStoreHomeFragment.isSignedIn = false
                }
            }
            // This runs after the branches above, so an OldHomeFragment ends up signed out even if
            // an earlier branch set isSignedIn to true.
            if (inStoreHomeFragment is OldHomeFragment) {
                inStoreHomeFragment.isSignedIn = false
            }
        }
        // Every path that gets past the in-store mode check reaches this refresh.
        inStoreHomeFragment.refreshInStoreMode()
    }

    override fun q(oldState: a_2?, new: a_2) {

        when(kind){
            5->{
                // Kind 5 drives a PagerIndicatorView; every other kind assumes a
                // StoryIndicatorView.
                g_2.i((target as PagerIndicatorView), null, oldState, new )
            }
            else->{
                g_2.i((target as StoryIndicatorView), null, oldState, new )
            }
        }

    }

    override fun setEnabled(enabled: Boolean) {
        when(kind) {
            5 -> {
                (target as PagerIndicatorView).setEnabled(enabled)
            }
            else -> {
                (target as StoryIndicatorView).setEnabled(enabled)
            }

        }
    }

    fun updateStories(number : Int, number2 : Int, number3 : Int, durations : List<Long?>, please : Boolean){
        val target = target as StoryIndicatorView
        // The first call sets the count and durations; later calls only move the progress.
        if (!built) {
            built = true
            target.setCount(number, durations)
        }
        // Progress is forward only when the position grows. With c = 2, number3 = 3 gives true and
        // number3 = 2 gives false; c is then updated to number3.
        val forward = number3 > target.c
        target.c = number3;
        target.setProgress(number, number2, number3, forward, please)

    }

    override fun toString(): String {
        return when(kind){
            // Kind 4 reads built as the underline flag and target as the link color string.
            4->{  "OTGlobalUIProperty{shouldShowlinkUnderline=" + built + ", linkColor='" + target as String? + '\'' + '}'
            }
            8->{
                // Kind 8 prints FALL_THROUGH once built, and the target's own text otherwise.
                if (built) {
                    "FALL_THROUGH";
                } else {
                    target.toString()
                }
            }
            else ->super.toString()
        }
    }

    override fun y(visible: Boolean) {
        when(kind){
            5->{
                 (target as PagerIndicatorView).setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
            else->{
                 (target as StoryIndicatorView).setVisibility(if (visible) View.VISIBLE else View.GONE);
            }
        }
    }


}
