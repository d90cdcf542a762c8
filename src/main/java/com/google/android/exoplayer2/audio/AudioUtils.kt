/*
 * Static helpers, exposed to Java through @JvmStatic. They add a size from one of several sizeOf
 * tables to further operands, join text with numbers or JSON values, append segments to a Compose
 * PathBuilder, and forward values to loggers, parcels and preferences. The object keeps no state
 * of its own, so the path helpers change the caller's builder in place and can be called in any
 * order.
 */
package com.google.android.exoplayer2.audio

import android.content.SharedPreferences
import android.os.Parcel
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.gtm.GtmSizes
import com.google.android.gms.internal.icing.IcingSizes
import com.google.android.gms.internal.measurement.ArgumentChecks
import com.google.android.gms.internal.measurement.CommandType
import com.google.android.gms.internal.measurement.MeasurementSizes
import com.google.android.gms.measurement.internal.LoggingContext
import com.google.android.libraries.places.internal.PlacesSizes
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import org.json.JSONException
import prefs.PreferenceValues
import reporting.ErrorReporter
import storeutil.AppUtils

object AudioUtils {
    /**
     * Returns what MeasurementSizes.sizeOf gives for code, plus a and b; this is plain Int
     * addition, so a very large total wraps around instead of failing.
     */
    @JvmStatic
    fun sumCodes(code: Int, a: Int, b: Int) =
        MeasurementSizes.sizeOf(code) + a + b

    /**
     * Makes three relative moves, then an absolute vertical move to y, then closes the subpath:
     * from a current point of (0,0) with dx1=4, dy1=2, dx2=3 and y=0, the pen visits (4,0), (4,2),
     * (7,2) and (7,0), and close joins it back to the subpath start.
     */
    @JvmStatic
    fun drawClosedStepPath(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, y: Float) {
        builder.horizontalLineToRelative(dx1)
        builder.verticalLineToRelative(dy1)
        builder.horizontalLineToRelative(dx2)
        builder.verticalLineTo(y)
        builder.close()
    }

    @JvmStatic
    fun sumSizes(code: Int, a: Int, b: Int) =
        PlacesSizes.sizeOf(code) + a + b

    @JvmStatic
    fun addStepLine(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(x, y)
    }

    /**
     * Integer division truncates before the quotient is doubled: a=7, b=2, c=1 gives half=3 and
     * returns 7, while a=8 returns 9. A b of zero throws ArithmeticException.
     */
    @JvmStatic
    fun halveAndSum(a: Int, b: Int, c: Int): Int {
        val half = a / b
        return half + half + c
    }

    @JvmStatic
    fun sumCodesWithTag(code: Int, a: Int, b: Int, c: Int) =
        IcingSizes.sizeOf(code) + a + b + c

    @JvmStatic
    fun lengthSum(a: Int, b: Int, s: String) =
        s.length + a + b

    /**
     * Recycles the parcel after reading the binder, so this method owns the parcel and the caller
     * must not read from it or reuse it afterwards.
     */
    @JvmStatic
    fun readWrapper(parcel: Parcel): IObjectWrapper {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun getJsonObject(value: JsonValue, method: String, key: String): JsonMap =
        value.optMap()

    @JvmStatic
    fun newClassCastException(o: Any) =
        o::class.java.let { ClassCastException() }

    /**
     * The command name, i and the list go to ArgumentChecks.checkCount before the lookup; an index
     * outside the list then throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getListItem(type: CommandType, i: Int, list: List<Any>, index: Int) =
        type.name.also { ArgumentChecks.checkCount(it, i, list) }.let { list[index] }

    @JvmStatic
    fun appendLong(l: Long, s: String, builder: StringBuilder) =
        builder.append(s).append(l).toString()

    /**
     * i only sets the builder's starting capacity and is not part of the text; the output is s,
     * i1, s1, i2 in that order, so SampleBuffer's call with v=4 and u=6 gives the stsd text
     * followed by 4, then the stsz text followed by 6.
     */
    @JvmStatic
    fun buildMessage(s: String, i: Int, i1: Int, i2: Int, s1: String) =
        StringBuilder(i).append(s).append(i1).append(s1).append(i2).toString()

    @JvmStatic
    fun concatJson(s: String, value: JsonValue) =
        StringBuilder(s).append(value).toString()

    @JvmStatic
    fun prependBuilder(builder: StringBuilder, s: String) =
        StringBuilder(s).append(builder).toString()

    /**
     * x is used as the vertical offset and y as the horizontal one; the returned list also holds
     * every node the builder had before this call.
     */
    @JvmStatic
    fun closeAndGetNodes(builder: PathBuilder, x: Float, y: Float): List<PathNode> {
        builder.verticalLineToRelative(x)
        builder.horizontalLineToRelative(y)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun lineToAndGetNodes(builder: PathBuilder, x: Float, y: Float, dx: Float): List<PathNode> {
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.close()
        return builder.nodes
    }

    @JvmStatic
    fun logError(i: Int, s: String, s1: String, e: Exception) {
        AppUtils.logException(e, StringBuilder(s), s1, i)
    }

    @JvmStatic
    fun closeLinePath(builder: PathBuilder, x: Float, y: Float, dx: Float) {
        builder.lineTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.close()
    }

    @JvmStatic
    fun addVerticalSegment(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineToRelative(x, y)
        builder.horizontalLineToRelative(dx)
    }

    @JvmStatic
    fun logInfo(logger: LoggingContext, s: String) {
        logger.getLog().info().log(s)
    }

    @JvmStatic
    fun logJsonError(s: String, e: JSONException, s1: String, i: Int) {
        ErrorReporter.report(e, StringBuilder(s), s1, i)
    }

    @JvmStatic
    fun readBooleanPreference(b: Boolean, preferences: SharedPreferences, s: String): Boolean =
        PreferenceValues.parseBoolean(preferences.getString(s, b.toString()))

    @JvmStatic
    fun sumTagged(i: Int, i1: Int, i2: Int) =
        GtmSizes.sizeOf(i) + i1 + i2

    @JvmStatic
    fun closeRelativePath(builder: PathBuilder, x: Float, y: Float, dy: Float) {
        builder.lineToRelative(x, y)
        builder.verticalLineToRelative(dy)
        builder.close()
    }

    /**
     * Draws to absolute x, starts a new subpath at point (y, dy) without drawing a line, then
     * draws to absolute horizontal position dx.
     */
    @JvmStatic
    fun moveToSegment(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
        builder.horizontalLineTo(x)
        builder.moveTo(y, dy)
        builder.horizontalLineTo(dx)
    }

    @JvmStatic
    fun logWarning(logger: LoggingContext, s: String) {
        logger.getLog().warning().log(s)
    }

    @JvmStatic
    fun logOtError(s: String, e: JSONException, s1: String, i: Int) {
        OTLogger.log(s1, i, StringBuilder(s).append(e.toString()).toString())
    }

    @JvmStatic
    fun sumWithCode(i: Int, i1: Int, i2: Int) =
        IcingSizes.sizeOf(i) + i1 + i2

    @JvmStatic
    fun addZigZagPath(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(x)
        builder.verticalLineToRelative(y)
        builder.horizontalLineTo(dx)
    }
}
