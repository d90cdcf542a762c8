/*
 * Base class for analytics events that describe app and user actions. A subclass Builder fills the
 * shared fields through chainable setters, and its build passes the builder to this constructor,
 * which copies every value once, so the fields cannot change afterward. Each event object gets its
 * own random uuid. The companion holds the integer action codes allowed by EventAction and a
 * shared Logger.
 */
package com.solraren.android.core.communication.analytics.model

import android.os.SystemClock
import androidx.annotation.IntDef
import androidx.annotation.IntRange
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.system.ConnectionType
import com.solraren.android.core.system.DeviceInfo
import java.util.UUID
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.json.JSONObject

/**
 * Defines qualifiers of user interaction.
 */
internal abstract class ActionEvent internal constructor(builder: Builder<*>) {
    /**
     * Restricts eventAction values to the codes in the companion, checked only by source tooling
     * because of SOURCE retention.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        HEAP_SESSION_START,
        NO_EVENT,
        APP_START,
        APP_SHOW,
        APP_HIDE,
        SCREEN_VIEW,
        SCREEN_ROTATE_RESIZE,
        TAP,
        LONG_PRESS,
        DRAG,
        FLICK,
        TRANSACTION,
        DYNAMIC_STRING,
        DYNAMIC_LONG,
        USER_IDENTIFIER,
        NETWORK_REQUEST_METRIC,
        SCROLL_VIEW,
        END_OF_SCREEN_VIEW,
        CUSTOM_ERROR,
        JAVASCRIPT_ERROR,
        ACTIVITY_EVENT,
        ETR_SESSION,
        ETR_SCREEN,
        PA_CHANGE,
        PA_SUBMIT
    )
    internal annotation class EventAction

    /**
     * Made from a fresh random UUID each time an event object is built.
     */
    val uuid: String = UUID.randomUUID().toString()

    @EventAction
    val eventAction: Int
    val url: String

    @IntRange(from = 0, to = Int.MAX_VALUE.toLong())
    val screenCount: Int
    val connectionType: ConnectionType
    val carrierId: String
    val orientation: DeviceInfo.Orientation
    val originVersion: JSONObject

    @IntRange(from = 0, to = Int.MAX_VALUE.toLong())
    val sessionNumber: Int
    val timestamp: Long
    val uptime: Long

    /**
     * Each concrete event decides what it logs once it is pushed.
     */
    abstract fun printInfoWhenPushed()

    /**
     * The action code is fixed when the builder is created. All other fields start with defaults
     * and can only be changed through the setters below.
     */
    internal abstract class Builder<T : ActionEvent>(@param:EventAction @field:EventAction val eventAction: Int) {
        var url: String = ""
            private set

        @IntRange(from = 0, to = Int.MAX_VALUE.toLong())
        var screenCount: Int = 0
            private set

        @IntRange(from = 0, to = Int.MAX_VALUE.toLong())
        var sessionNumber: Int = 0
            private set

        // Taken when the builder is created, not when build is called, unless it is overwritten.
        var timestamp: Long = System.currentTimeMillis()
            private set

        // Time since boot from SystemClock, kept next to the wall-clock timestamp.
        var uptime: Long = SystemClock.uptimeMillis()
            private set

        // Defaults to the error state until a real connection type is set.
        var connectionType: ConnectionType = ConnectionType.CONNECTIVITY_ERROR
            private set

        var carrierId: String = ""
            private set

        var orientation: DeviceInfo.Orientation = DeviceInfo.Orientation.PORTRAIT
            private set

        var originVersion: JSONObject = JSONObject()
            private set

        // Each setter returns the builder itself, so calls can be chained before build.
        fun setUrl(url: String) = this.apply { this.url = url }

        fun setScreenCount(screenCount: Int) = this.apply { this.screenCount = screenCount }

        fun setSessionNumber(sessionNumber: Int) = this.apply { this.sessionNumber = sessionNumber }

        fun setTimestamp(timestamp: Long) = this.apply { this.timestamp = timestamp }

        fun setUptime(uptime: Long) = this.apply { this.uptime = uptime }

        fun setConnectionType(connectionType: ConnectionType) = this.apply { this.connectionType = connectionType }

        fun setCarrierId(carrierId: String) = this.apply { this.carrierId = carrierId }

        fun setOrientation(orientation: DeviceInfo.Orientation) = this.apply { this.orientation = orientation }

        fun setOriginVersion(originVersion: JSONObject) = this.apply { this.originVersion = originVersion }

        // Subclasses create their event type here, which runs the init block that copies the
        // builder.
        abstract fun build(): T
    }

    companion object {
        /**
         * The codes are not contiguous or in order; for example NETWORK_REQUEST_METRIC is 21 and
         * USER_IDENTIFIER is 22.
         */
        const val HEAP_SESSION_START = -2
        const val NO_EVENT = -1
        const val APP_START = 0
        const val APP_SHOW = 1
        const val APP_HIDE = 2
        const val SCREEN_VIEW = 4
        const val SCREEN_ROTATE_RESIZE = 5
        const val TAP = 6
        const val LONG_PRESS = 8
        const val DRAG = 9
        const val FLICK = 10
        const val TRANSACTION = 16
        const val DYNAMIC_STRING = 18
        const val DYNAMIC_LONG = 19
        const val USER_IDENTIFIER = 22
        const val NETWORK_REQUEST_METRIC = 21
        const val SCROLL_VIEW = 23
        const val END_OF_SCREEN_VIEW = 24
        const val CUSTOM_ERROR = 25
        const val JAVASCRIPT_ERROR = 26
        const val ACTIVITY_EVENT = 30
        const val ETR_SESSION = 28
        const val ETR_SCREEN = 29
        const val PA_CHANGE = 100
        const val PA_SUBMIT = 101

        /**
         * Mutable and shared by all events, so replacing it affects logging everywhere.
         */
        var sLogger = Logger()
    }

    /**
     * Copies builder values directly, with no check on the IntRange limits or the EventAction
     * codes.
     */
    init {
        eventAction = builder.eventAction
        url = builder.url
        screenCount = builder.screenCount
        connectionType = builder.connectionType
        carrierId = builder.carrierId
        orientation = builder.orientation
        originVersion = builder.originVersion
        sessionNumber = builder.sessionNumber
        timestamp = builder.timestamp
        uptime = builder.uptime
    }
}
