package com.selviren.mobile.sdk.core.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * A property that holds its value weakly, so that a component, view or activity that the SDK
 * refers to can still be collected; it reads null once that happened.
 */
internal class WeakReferenceDelegate<T>(initial: T? = null) {

    private var reference: WeakReference<T>? = initial?.let { WeakReference(it) }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
