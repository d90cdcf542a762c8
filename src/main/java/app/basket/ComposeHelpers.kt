/*
 * Gathers small JvmStatic helpers that each do one step of Compose drawing, node setup or string
 * building on what the caller passes in. The Compose helpers act on the caller's DrawContext or
 * Composer, so they must run at the matching point of a draw or composition pass; the file-level
 * suppression lets them reach Compose members not otherwise visible here. The string helpers
 * either start a fresh StringBuilder or append to one the caller owns, and in the second case the
 * returned text includes whatever that builder already held.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE_ARGUMENT", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.basket

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.config2.ShopUtils

object ComposeHelpers {
    @JvmStatic
    fun restoreCanvasSize(drawContext: DrawContext, size: Size) {
        // Pops the canvas state the caller saved earlier, so each call must match one prior save;
        // the size is set only after that restore.
        drawContext.canvas.restore()
        drawContext.size = size
    }

    @JvmStatic
    fun endComposeGroup(composer: Composer): Boolean {
        // Groups must close in reverse order of opening, so the inner replace group ends before
        // the node.
        composer.endReplaceGroup()
        composer.endNode()
        // Reports whether a composition trace is running, so the caller can decide whether to
        // close its trace section.
        return isTraceInProgress()
    }

    /**
     * Scales the weighted total plus the third argument by componentSize, e.g. (0.5 * 4 + 1) * 2 =
     * 6.
     */
    @JvmStatic
    fun scaleAndOffset(spanWeight: Float, total: Float, layoutDirection: Float, componentSize: Float): Float =
        (spanWeight * total + layoutDirection) * componentSize

    /**
     * Int addition wraps on overflow instead of failing, e.g. Int.MAX_VALUE + 1 + 0 + 0 gives
     * Int.MIN_VALUE.
     */
    @JvmStatic
    fun sumInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    /**
     * Difference first, then scale, then offset, e.g. (10 - 4) * 2 + 1 = 13.
     */
    @JvmStatic
    fun offsetScaled(innerPadding: Float, widthPx: Float, totalSpanWeight: Float, heightPx: Float): Float =
        (innerPadding - widthPx) * totalSpanWeight + heightPx

    /**
     * Float.hashCode is the float's bit pattern as an Int, so the sum and product can wrap on
     * overflow.
     */
    @JvmStatic
    fun hashScaled(outerShape: Float, innerShape: Int, newShape: Int): Int =
        (outerShape.hashCode() + innerShape) * newShape

    /**
     * Integer division truncates toward zero and throws ArithmeticException when zoomFactor is 0,
     * e.g. (10 - 3) / 2 + 1 = 4.
     */
    @JvmStatic
    fun divideOffset(offsetIn: Int, textDirection2Int: Int, zoomFactor: Int, offsetOut: Int): Int =
        (offsetIn - textDirection2Int) / zoomFactor + offsetOut

    /**
     * Counts from the end starting at 1: position 1 gives the last element and position size gives
     * the first, while 0 or anything above size throws IndexOutOfBoundsException. For example,
     * size 5 and position 2 read index 3.
     */
    @JvmStatic
    fun elementFromEnd(position: Int, list: List<Any?>): Any? =
        list[list.size - position]

    /**
     * Appends to the caller's builder, so its earlier content stays in front; e.g. builder "x",
     * prefix "a" and 'b' give "xab", and the builder keeps that text.
     */
    @JvmStatic
    fun buildCharString(ordinal: Char, prefix: String, builder: StringBuilder): String { builder.append(prefix); builder.append(ordinal); return builder.toString() }

    /**
     * Starts a fresh builder, so the result is just prefix then number, e.g. "n" and 5 give "n5".
     */
    @JvmStatic
    fun buildIntString(ordinal: Int, prefix: String): String { val builder = java.lang.StringBuilder(prefix); builder.append(ordinal); return builder.toString() }

    @JvmStatic
    fun buildLongString(ordinal: Long, suffix: String, builder: StringBuilder): String { builder.append(ordinal); builder.append(suffix); return builder.toString() }

    @JvmStatic
    fun buildUriString(ordinal: Uri, prefix: String): String { val builder = java.lang.StringBuilder(prefix); builder.append(ordinal); return builder.toString() }

    /**
     * The first argument leads, so ordinal "a" and prefix "b" give "ab".
     */
    @JvmStatic
    fun concatStrings(ordinal: String, prefix: String): String { val builder = java.lang.StringBuilder(ordinal); builder.append(prefix); return builder.toString() }

    @JvmStatic
    fun concatThreeStrings(first: String, second: String, third: String): String { val builder = java.lang.StringBuilder(first); builder.append(second); builder.append(third); return builder.toString() }

    /**
     * Appends the two lookup results in argument order to the caller's builder and returns its
     * whole text, including anything it held before.
     */
    @JvmStatic
    fun concatPairs(scalingRatio: String, categoryId: String, activityNameSuffix: String, type: String, sectionId: StringBuilder): String { sectionId.append(ShopUtils.lookupString(scalingRatio, categoryId)); sectionId.append(ShopUtils.lookupString(activityNameSuffix, type)); return sectionId.toString() }

    /**
     * This helper and the three after it write the value's standard text form and then the
     * trailing char or string into the caller's builder; e.g. 1.5f and 'x' append "1.5x", and true
     * and 'x' append "truex".
     */
    @JvmStatic
    fun appendFloatChar(sectionId: StringBuilder, value: Float, regionType: Char): String { sectionId.append(value); sectionId.append(regionType); return sectionId.toString() }

    @JvmStatic
    fun appendIntChar(sectionId: StringBuilder, id: Int, direction: Char): String { sectionId.append(id); sectionId.append(direction); return sectionId.toString() }

    @JvmStatic
    fun appendLongChar(sectionId: StringBuilder, _instance: Long, charAt0: Char): String { sectionId.append(_instance); sectionId.append(charAt0); return sectionId.toString() }

    @JvmStatic
    fun appendBooleanChar(sectionId: StringBuilder, value: Boolean, regionType: Char): String { sectionId.append(value); sectionId.append(regionType); return sectionId.toString() }

    @JvmStatic
    fun appendBooleanString(sectionId: StringBuilder, value: Boolean, callback: String): String { sectionId.append(value); sectionId.append(callback); return sectionId.toString() }

    /**
     * The order is b, a, c, so (7, "x", "y") gives "x7y"; the builder is returned so the caller
     * can keep appending.
     */
    @JvmStatic
    fun buildIntAndStrings(a: Int, b: String, c: String): StringBuilder { val stringBuilder = java.lang.StringBuilder(b); stringBuilder.append(a); stringBuilder.append(c); return stringBuilder }

    @JvmStatic
    fun appendSecondSequence(buttonText: CharSequence, title: String, body: CharSequence, buttonHrefSuffix: String, buttonHref: CharSequence): StringBuilder { val stringBuilder = java.lang.StringBuilder(); stringBuilder.append(buttonHref); return stringBuilder }

    @JvmStatic
    fun appendSequenceWithFunction1(buttonText: CharSequence, title: String, onRejectClick: Function1<*, *>, functionName: String, buttonHref: CharSequence): StringBuilder { val stringBuilder = java.lang.StringBuilder(); stringBuilder.append(buttonHref); return stringBuilder }

    @JvmStatic
    fun appendSequenceWithFunction2(buttonText: CharSequence, title: String, body: Function2<*, *, *>, buttonHrefSuffix: String, buttonHref: CharSequence): StringBuilder { val stringBuilder = java.lang.StringBuilder(); stringBuilder.append(buttonHref); return stringBuilder }

    @JvmStatic
    fun buildTwoStrings(body: String, buttonHref: String): StringBuilder { val stringBuilder = java.lang.StringBuilder(); stringBuilder.append(body); stringBuilder.append(buttonHref); return stringBuilder }

    @JvmStatic
    fun buildThreeStrings(body: String, buttonHrefSuffix: String, buttonHref: String): StringBuilder { val stringBuilder = java.lang.StringBuilder(body); stringBuilder.append(buttonHrefSuffix); stringBuilder.append(buttonHref); return stringBuilder }

    /**
     * Numbers and strings interleave as body, buttonText, buttonHrefSuffix, currentPage,
     * buttonHref, e.g. ("p", ",", "!", 3, 9) gives "p3,9!".
     */
    @JvmStatic
    fun buildMixedString(body: String, buttonHrefSuffix: String, buttonHref: String, buttonText: Int, currentPage: Int): StringBuilder { val stringBuilder = java.lang.StringBuilder(body); stringBuilder.append(buttonText); stringBuilder.append(buttonHrefSuffix); stringBuilder.append(currentPage); stringBuilder.append(buttonHref); return stringBuilder }

    // Sets the measure policy and composition locals on the node, then hands back the composite-key-hash setter.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic
    fun applyComposeNodeUpdates(companion: ComposeUiNode.Companion, effectiveNodeIndex: Composer, dateValidator: MeasurePolicy, applier: Composer, snapshotInserter: CompositionLocalMap): Function2<ComposeUiNode, Int, Unit> { Updater<ComposeUiNode>(effectiveNodeIndex).set(dateValidator, companion.SetMeasurePolicy); Updater<ComposeUiNode>(applier).set(snapshotInserter, companion.SetResolvedCompositionLocals); return companion.SetCompositeKeyHash }

    /**
     * Passes the sum to the callback and discards its result; the sum wraps on Int overflow.
     */
    @JvmStatic
    fun invokeWithSum(callback: Int, regionCode: Int, navigationIcon: Function1<Int, Any?>) { navigationIcon.invoke(callback + regionCode) }

    /**
     * These are the two steps Updater.set takes when its value changes: the value is remembered
     * first, then block is applied to the current node with invalidValue.
     */
    @JvmStatic
    fun rememberAndApply(updater: Int, applier: Composer, invalidValue: Int, block: Function2<Any?, Int, Unit>) { applier.updateRememberedValue(updater); applier.apply(invalidValue, block) }
}
