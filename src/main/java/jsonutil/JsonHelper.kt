package jsonutil

import com.nornenix.flagship.android.app.AppComponent2
import com.nornenix.flagship.android.app.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Builds the scoped providers of AppComponent2: each binding id goes through SwitchingProvider and
 * is wrapped in DoubleCheck, so the component hands out one instance per binding.
 */
object JsonHelper {
    @JvmStatic
    fun provider(component: AppComponent2, providerId: Int): Provider<Any> =
        DoubleCheck.provider(SwitchingProvider<Any>(component, providerId))
}
