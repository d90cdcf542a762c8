package io.mockk.impl.log

import kotlin.reflect.KClass

/** The shared logger factory: gives the logger of a class. */
object d_2 {
    @JvmField
    val b: (KClass<*>) -> e_2 = { type -> e_2(type.java.name) }
}
