/*
 * Acts as one object for many callback interfaces, with the constructor value a choosing which
 * behaviour each method takes. Supplier.get reads a service or builds a wrapper from the UAirship
 * instance, while apply routes its argument to Outcome.e or Outcome.g. The three-argument b turns
 * an HTTP status, headers and body into a typed result for its case. onApplyWindowInsets decides
 * how a view takes window insets, and onPlaybackError always rethrows. The remaining methods do
 * not depend on a.
 */
package com.dorberel.djinni

import android.view.View
import androidx.core.util.Supplier
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.MainActivityViewModel
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer2.PlaybackException
import com.urbanairship.UAirship
import com.urbanairship.android.layout.util.c_2
import com.urbanairship.android.layout.util.e_2
import com.urbanairship.channel.l
import com.urbanairship.contacts.Scope
import com.urbanairship.http.s_2
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.messagecenter.e0_2
import com.urbanairship.util.b0_2
import common.PlaybackErrorHandler
import errors.PlaybackErrors
import factory.InstanceFactory
import kotlin.reflect.KClass

/**
 * Shared implementation of several callback interfaces; [a] selects the behaviour.
 */
class b(@JvmField val a: Int) : Outcome.ErrorHandler,
    Outcome.ResultHandler,
    InstanceFactory,
    Supplier<Any?>,
    s_2,
    c_2,
    e_2,
    OnApplyWindowInsetsListener,
    Response.ErrorListener,
    PlaybackErrorHandler {

    /**
     * Every key maps to null, whatever a holds.
     */
    override fun get(key: String): String? {
        return null
    }

    /**
     * Cases 2 and 5 both return the same UAirship field. Any value other than 2 through 6 falls
     * through to the contact wrapper.
     */
    override fun get(): Any? {
        return when (a) {
            2 -> UAirship.i().s
            3 -> UAirship.i().j
            4 -> UAirship.i().k
            5 -> UAirship.i().s
            6 -> {
                val channel = UAirship.i().i
                l(channel, channel.l)
            }
            else -> {
                val contact = UAirship.i().r
                com.urbanairship.contacts.l(contact, contact.i)
            }
        }
    }

    /**
     * Only a == 0 routes to Outcome.e. Every other value, including values meant for other
     * interfaces, goes to Outcome.g.
     */
    override fun apply(obj: Any?): Any? {
        return when (a) {
            0 -> Outcome.e(obj)
            else -> Outcome.g(obj)
        }
    }

    @Throws(JsonException::class)
    override fun b(status: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        // Each case reads the body only when its status check passes. Otherwise it returns null,
        // so callers must handle null for any non-matching status.
        return when (a) {
            // Redirect target of a 3xx response
            8 -> if (status / 100 == 3) headers["Location"] else null
            13 -> if (b0_2.a(status) && body != null) {
                JsonValue.u(body)?.let { com.urbanairship.automation.audiencecheck.b.a(it) }
            } else {
                null
            }
            14 -> if (b0_2.a(status)) {
                val json = JsonValue.u(body).requireMap()
                val field = json.b("channel_id")
                    ?: throw JsonException("Missing required field: 'channel_id'")
                val type: KClass<*> = String::class
                // type is fixed to String::class, so only the first branch runs and the field is
                // returned through k().
                when (type) {
                    String::class -> field.k()
                    Boolean::class -> field.b(false) as String
                    Long::class -> field.h(0L) as String
                    ULong::class -> field.h(0L).toULong() as String
                    Double::class -> field.c(0.0) as String
                    Float::class -> field.d(0.0f) as String
                    Integer::class -> field.e(0) as String
                    UInt::class -> field.e(0).toUInt() as String
                    com.urbanairship.json.JsonList::class -> field.m() as String
                    com.urbanairship.json.JsonMap::class -> field.p() as String
                    JsonValue::class -> field as String
                    else -> throw JsonException("Invalid type 'String' for field 'channel_id'")
                }
            } else {
                null
            }
            15 -> if (b0_2.a(status)) JsonValue.u(body).p().l("channel_id").requireString() else null
            // Builds a map from each list id to the scopes it appears under. Example: entries
            // {scope A, ids [x]} and {scope B, ids [x, y]} give x → {A, B} and y → {B}. The set
            // removes repeated scope and id pairs.
            16 -> if (b0_2.a(status)) {
                val lists = JsonValue.u(body).requireMap().n("subscription_lists").requireList()
                val scopesByList = LinkedHashMap<String, MutableSet<Scope>>()
                // The map call is used only for its side effect of filling scopesByList, and its
                // result list is discarded.
                lists.map { entry ->
                    val scope = Scope.fromJson(entry.p().l("scope"))
                    entry.p().l("list_ids").m().forEach { id ->
                        scopesByList.getOrPut(id.requireString()) { HashSet() }.add(scope)
                    }
                }
                // Copies each mutable set into a read-only set, so the result cannot be changed
                // through scopesByList.
                scopesByList.mapValues { it.value.toSet() }.toMap()
            } else {
                null
            }
            // On a failed status this returns JsonValue.b_2 rather than null.
            17 -> if (!b0_2.a(status)) JsonValue.b_2 else JsonValue.u(body)
            // The response is ignored and Unit is returned for every status.
            18 -> Unit
            20 -> if (b0_2.a(status)) {
                val json = JsonValue.u(body).requireMap()
                val userId = json.l("user_id").requireString()
                val password = json.l("password").requireString()
                e0_2(userId, password)
            } else {
                null
            }
            21 -> null
            else -> if (b0_2.a(status)) JsonValue.u(body).p().l("messages").requireList() else null
        }
    }

    /**
     * Returns a new view model on every call, regardless of a.
     */
    override fun create(): Any {
        return MainActivityViewModel()
    }

    /**
     * Every branch rethrows the converted exception, so this method never returns normally.
     */
    override fun onPlaybackError(error: PlaybackException) {
        when (a) {
            25 -> throw PlaybackErrors.toException(error)
            26 -> throw PlaybackErrors.toException(error)
            27 -> throw PlaybackErrors.toException(error)
            28 -> throw PlaybackErrors.toException(error)
            else -> throw PlaybackErrors.toException(error)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (a) {
            // Pads the view by the system-bar insets and returns CONSUMED, so the same insets are
            // not applied again further down.
            11 -> {
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, systemBarInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            12 -> ViewCompat.onApplyWindowInsets(v, insets)
            else -> {
                ViewCompat.onApplyWindowInsets(v, insets)
                insets
            }
        }
    }

    /**
     * Only logs the failure and does not retry, whatever a holds.
     */
    override fun onErrorResponse(volleyError: VolleyError) {
        com.lorrovia.sdk.ubform.a_2.a.logError("error loading image " + volleyError.localizedMessage)
    }
}
