/*
 * Extension a copies these creation extras into a mutable set. Under HiltViewModelFactory's key,
 * it stores a callback that casts the factory it receives and returns the ViewModel built by the
 * typed callback.
 */
@file:JvmName("a_2")

package dagger.hilt.android.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import viewmodel.HiltViewModelFactory

fun <VMF> CreationExtras.a(callback: (VMF) -> ViewModel): MutableCreationExtras {
    val mutable = MutableCreationExtras(this)
    // Passes the untyped factory on to the typed callback.
    @Suppress("UNCHECKED_CAST")
    val creationCallback = { factory: Any? -> callback(factory as VMF) }
    mutable[HiltViewModelFactory.creationExtrasKey] = creationCallback
    return mutable
}
