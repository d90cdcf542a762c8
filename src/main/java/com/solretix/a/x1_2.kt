/*
 * Holds either proxy-selection state for an okhttp Address or a set of checked BigInteger values,
 * depending on which constructor runs, and the same fields take different meanings in each. The
 * first constructor resolves the proxy list while reporting start and end to the EventListener,
 * and b tells whether proxies or entries in h remain.
 */
package com.solretix.a

import app.dispatch.TaggedDispatcher
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import util.Lists
import java.io.Serializable
import java.math.BigInteger
import java.net.Proxy
import java.util.ArrayList

class x1_2 {

    /**
     * In the proxy form b to e hold the address, dispatcher, call and listener; in the BigInteger
     * form they hold the first argument and the halves of v1 and v2.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val e: Any?

    @JvmField
    var f: Any?

    @JvmField
    var g: Any?

    @JvmField
    val h: Serializable?

    @JvmField
    var a: Int

    constructor(
        address: Address,
        routeDatabase: TaggedDispatcher,
        call: Call,
        eventListener: EventListener
    ) {
        b = address
        c = routeDatabase
        d = call
        e = eventListener
        f = emptyList<Proxy>()
        // g keeps the empty starting list, and only f is replaced by the selected proxies.
        g = f
        h = ArrayList<Any?>()
        // Picks the proxies to try for the address's URL.
        val url = address.url
        eventListener.proxySelectStart(call, url)
        val uri = url.toUri()
        val proxies: List<Proxy>
        // An explicit proxy is used alone; a URL with no host connects directly.
        val explicitProxy = address.proxy
        if (explicitProxy != null) {
            proxies = Lists.of(explicitProxy)
        } else if (uri.host == null) {
            proxies = Lists.of(Proxy.NO_PROXY)
        } else {
            val proxiesOrNull = address.proxySelector.select(uri)
            // A selector result that is null or empty falls back to a direct connection.
            if (!proxiesOrNull.isNullOrEmpty()) {
                proxies = Lists.copyOf(proxiesOrNull)
            } else {
                proxies = Lists.of(Proxy.NO_PROXY)
            }
        }
        f = proxies
        // a is the cursor into f.
        a = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }

    fun b(): Boolean {
        // Two proxies with a = 2 and an empty h give false.
        return a < (f as List<*>).size || (h as ArrayList<*>).isNotEmpty()
    }

    companion object {
        @JvmStatic
        fun a(range: Array<BigInteger?>, string: String) {
            // Rejects arrays that are not of length two or that hold a null, and the message names
            // the argument.
            if (range.size != 2 || range[0] == null || range[1] == null) {
                throw IllegalArgumentException("'" + string + "' must consist of exactly 2 (non-null) values")
            }
        }
    }

    constructor(
        subByteArrays: BigInteger?,
        v1: Array<BigInteger?>,
        v2 : Array<BigInteger?>,
        short: BigInteger?,
        ckcCtx : BigInteger?,
        index : Int
    ) {
      x1_2.a(v1, "v1")
      x1_2.a(v2, "v2")
      b = subByteArrays
      c = v1[0]
      d = v1[1]
      e = v2[0]
      f = v2[1]
      g = short
      h = ckcCtx
      a = index
    }
}
