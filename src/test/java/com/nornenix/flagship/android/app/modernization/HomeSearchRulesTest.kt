package com.nornenix.flagship.android.app.modernization

import android.app.Application
import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import com.nornenix.flagship.android.app.modernization.ui.screen.ScrollOffsetCollector
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
// The merged library jar carries conscrypt-android, whose native part Robolectric cannot load here.
@ConscryptMode(ConscryptMode.Mode.OFF)
// The app's Application class does not compile yet; these parts use nothing of it.
@Config(application = Application::class)
class HomeSearchRulesTest {

    @Test
    fun connectionStateFollowsTheDefaultNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val observer = NetworkConnectivityObserver(context)
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val callbacks = shadowOf(manager).networkCallbacks
        assertEquals(1, callbacks.size)
        val network = ShadowNetwork.newInstance(1)

        callbacks.first().onLost(network)
        assertFalse(observer.isConnected.value)
        callbacks.first().onAvailable(network)
        assertTrue(observer.isConnected.value)
    }

    // In a snapshot of its own: state written in the global snapshot outside a composition would
    // stay there and keep later tests' screens in this JVM from recomposing.
    @Test
    fun listHeaderHidesOnScrollDownAndShowsOnScrollUpOrAtTheTop() = Snapshot.withMutableSnapshot { runBlocking {
        val visible = mutableStateOf(true)
        val previous = mutableIntStateOf(0)
        val inList = ScrollOffsetCollector(LazyGridState(firstVisibleItemIndex = 3), 0, previous, visible)

        inList.emit(40)
        assertFalse(visible.value)
        assertEquals(40, previous.intValue)
        inList.emit(10)
        assertTrue(visible.value)

        visible.value = false
        ScrollOffsetCollector(LazyGridState(), 0, mutableIntStateOf(0), visible).emit(0)
        assertTrue(visible.value)
    } }
}
