/*
 * Implements several unrelated callback interfaces, several of whose methods are empty or throw
 * UnsupportedOperationException. The working members are a check for whether text must be quoted
 * as JSON, a factory for a ReminderDeleteCallback backed by SharedPreferences, and a p_2 builder.
 * The companion keeps one shared be_2, a logger and a timer in static fields: h creates the
 * instance and logger, and j cancels and clears the timer. Both first advance the d and e counters
 * and throw NullPointerException on a parity check.
 */
package com.solretix.a

import app.adobe.AdobeLog
import app.adobe.Logs
import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import appcontext.AppContextHolder
import callback.BasketCallback
import callbacks.ResultListener
import com.nornenix.flagship.android.app.ui.OneTrustTimer
import com.onetrust.otpublishers.headless.Internal.Event.a_2
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.UI.fragment.p_2
import com.urbanairship.UALog
import com.calberel.android.application.ui.impl.ReminderDeleteCallback
import counters.CounterMath
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import json.JsonChars
import json.ProtectionRule
import java.io.Serializable
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
import java.util.function.Consumer
import app.network2.TaskInfo

class be_2
    : ResultListener, BasketCallback, com.urbanairship.d0_2,
    ExtractorOutput, ProtectionRule, Consumer<Any?>, TypeCheckingProcedureCallbacks, TaskInfo, Logs
{

    // The track, seek map and end-of-tracks callbacks all throw.
    override fun track(index: Int, kind: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun onError(level: Int, message: String?) {
    }

    override fun accept(value: Any?) {
    }

    override fun onSuccess(value: Serializable?) {
    }

    // ExoPlayer runs this itself and nothing in the app creates this kind.
    fun d(index: Int): Any {
        throw UnsupportedOperationException("ExoPlayer's own step")
    }

    /**
     * Returns true when the text has to be written quoted to stay a string.
     */
    override fun isLenientJsonLiteral(s: String?): Boolean {
        // Null yields false, while empty text yields true before any character is read.
        if (s == null) {
            return false
        }
        val n = s.length
        if (n == 0) {
            return true
        }
        // Compares by reference, so padding at or below space (whitespace or control characters)
        // is caught because trim returns a different string once it strips something.
        if (s.trim { it <= ' ' } !== s) {
            return true
        }
        val c = s[0]
        // The first character is tested against both JsonChars sets, and later ones only against
        // the special-char set plus the closers and separators.
        if (JsonChars.isSpecialStart(c) || JsonChars.isSpecialChar(c)) {
            return true
        }
        var i = 1
        while (i < n) {
            val c2 = s[i]
            if (c2 == '}' || c2 == ']' || c2 == ',' || c2 == ':') {
                return true
            }
            if (JsonChars.isSpecialChar(c2)) {
                return true
            }
            ++i
        }
        if (JsonChars.isReservedWord(s)) {
            return true
        }
        // Number-shaped text needs quotes: "42", "-", "1." and "-3.5" return true at the fraction
        // checks, "2E+7" returns true at the end, and "1e", "1e+" and "12ab" return false.
        val firstChar = s[0]
        if (firstChar in '0'..'9' || firstChar == '-') {
            var j = 1
            while (j < n) {
                if (s[j] in '0'..'9') {
                    ++j
                } else {
                    break
                }
            }
            if (j == n) {
                return true
            }
            if (s[j] == '.') {
                ++j
            }
            while (j < n) {
                if (s[j] in '0'..'9') {
                    ++j
                } else {
                    break
                }
            }
            if (j == n) {
                return true
            }
            if (s[j] == 'E' || s[j] == 'e') {
                if ((++j).also { j = it } == n) {
                    return false
                }
                if (s[j] == '+' || s[j] == '-') {
                    ++j
                }
            }
            if (j == n) {
                return false
            }
            while (j < n) {
                if (s[j] in '0'..'9') {
                    ++j
                } else {
                    break
                }
            }
            // Any character left after the exponent digits gives false.
            return j == n
        }
        return false
    }

    override fun assertEqualTypeConstructors(first: TypeConstructor, second: TypeConstructor): Boolean {
        return first == second
    }

    override fun getTime(): Long {
        // Wall-clock milliseconds, so the value jumps if the device clock is changed.
        return System.currentTimeMillis()
    }

    fun i(namespace: String): ReminderDeleteCallback? {
        // An empty namespace or a missing application context each log an error and return null
        // instead of throwing.
        if (namespace.isEmpty()) {
            AdobeLog.logError("Services", "be", "Failed to create an instance of NamedCollection with name - " + namespace + ": the collection name is null or empty.")
            return null
        }
        val applicationContext: Context? = AppContextHolder.context?.applicationContext
        if (applicationContext == null) {
            AdobeLog.logError("Services", "be", "Failed to create an instance of NamedCollection with name - " + namespace + ": the ApplicationContext is null")
            return null
        }
        // The preferences and the editor opened here are both handed to the returned object, so it
        // writes through this editor.
        val sharedPreferences: SharedPreferences? = applicationContext.getSharedPreferences(namespace, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
        if (sharedPreferences == null || editor == null) {
            AdobeLog.logError("Services", "be", "Failed to create a valid SharedPreferences object or SharedPreferences.Editor object")
            return null
        }
        return ReminderDeleteCallback(25, sharedPreferences, false, editor)
    }

    override fun onResult(result: Any?) {
        UALog.v("Finished processing notification intent with result %s.", result)
    }

    override fun seekMap(source: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    companion object {

        /**
         * Shared be_2, set on the first even-branch run of h; j leaves it in place.
         */
        @JvmField
        var a: be_2? = null

        @JvmField
        var b_2: OneTrustTimer? = null

        /**
         * Replaced by lf_2.k() on every h call, even one that then throws.
         */
        @JvmField
        var c_4: lf_2? = null

        /**
         * d and e start at 0 and 1 and are rewritten modulo 128 by h and j, and their parity
         * decides whether those calls go on or throw.
         */
        @JvmField
        var d: Int = 0

        @JvmField
        var e: Int = 1

        @JvmStatic
        fun e(eventListener: a_2?, configuration: OTConfiguration?): p_2 {
            // The bundle tags the p_2 as OT_VENDOR_LIST, and a null listener or configuration is
            // stored as given.
            val bundle = bundleOf("FRAGMENT_TAG" to "OT_VENDOR_LIST")
            val fragment = p_2()
            fragment.arguments = bundle
            fragment.F = eventListener
            fragment.G = configuration
            return fragment
        }

        /**
         * Creates the shared instance on first use; the d/e counters steer which branch runs.
         */
        @JvmStatic
        @Synchronized
        fun h() {
            val counter = e
            // (x and 0x6f) + (x or 0x6f) equals x + 111, so sum is even exactly when e is odd;
            // with the starting e = 1, sum is 112 and d becomes 112.
            val sum = (counter and 0x6f) + (counter or 0x6f)
            d = sum % 128
            if (sum % 2 == 0) {
                val logger = lf_2.k()
                c_4 = logger
                logger.i("EMVCoTransaction", "getInstance called")
                if (a == null) {
                    a = be_2()
                    logger.i("EMVCoTransaction", "Instance created")
                    val current = d
                    val merged = current or 0x53
                    // The shift-and-subtract adds d and 0x53: with d = 112 it gives 2*115 - 35 =
                    // 195, so e = 67, and the next line sets d to 108.
                    e = ((merged shl 1) - ((current and 0x53).inv() and merged)) % 128
                }
                d = (e + 41) % 128
                return
            }
            // An even e lands here, and the call is still logged before the NullPointerException.
            val logger = lf_2.k()
            c_4 = logger
            logger.i("EMVCoTransaction", "getInstance called")
            throw NullPointerException()
        }

        /**
         * Cancels and clears the running timer, updating the d/e counters on the way.
         */
        @JvmStatic
        fun j() {
            val current = d
            val low = current and 0x2f
            val rest = low.inv() and (current or 0x2f)
            val shifted = low shl 1
            // rest and shifted recombine to d + 47, and an even sum (odd d) throws; with d = 108,
            // the sum is 155, e = 27 and the timer check runs.
            val sum = (rest and shifted) + (shifted or rest)
            e = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            val timer = b_2
            if (timer != null) {
                // The first argument equals (d or 0x4d) shifted left by one, and the second equals
                // (d xor 0x4d) minus one; with d = 108 they are 218 and 32.
                e = CounterMath.combine(((current xor 0x4d) or (current and 0x4d)) shl 1,
                        (-((current.inv() and 0x4d) or (current and 0x4d.inv()))).inv(), 1, 128)
                timer.cancel()
                // Once the timer is cleared, a later j skips this block.
                b_2 = null
                val counter = e
                val doubled = ((counter xor 7) or (counter and 7)) shl 1
                val negated = -((counter.inv() and 7) or (counter and 7.inv()))
                d = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            }
            // With no timer and e = 27, d ends at 94.
            d = (e + 67) % 128
        }
    }

}
