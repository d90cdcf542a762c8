package z6

import com.urbanairship.messagecenter.y

/**
 * A registry that takes the callbacks that posted registrations (y6.g_2) hand it.
 */
interface i {
    fun g(callback: y)
}
