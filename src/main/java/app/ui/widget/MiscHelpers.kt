/*
 * Holds stateless one-line helpers in a companion object, each exposed to Java as a static method.
 * They build strings, fill maps, add vector path steps, read metadata flags and property
 * references, and wrap JSON values. Each works only on its arguments. The string helpers return
 * the builder's whole content, including anything it held before.
 */
package app.ui.widget

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.compose.ui.graphics.vector.PathBuilder
import app.json.NativeJsonWrapper
import app.text.ExceptionFormatter
import app.text.StringCodec
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.urbanairship.json.JsonValue
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import net.bytebuddy.description.type.TypeDescription as q2_2

internal abstract class MiscHelpers {

    companion object {
        /**
         * text.toString() turns null into "null", so a null text adds 4: base 10 gives 14.
         */
        @JvmStatic
        fun addStringLength(base: Int, text: String?): Int = text.toString().length + base

        /**
         * Example: hash 5, offset 2 and multiplier 3 give 21. Int arithmetic wraps on overflow.
         */
        @JvmStatic
        fun mixHash(value: q2_2, offset: Int, multiplier: Int): Int = (value.hashCode() + offset) * multiplier

        /**
         * Example: 2, 3, 4 and addend 1 give 25. Long multiplication wraps silently on overflow.
         */
        @JvmStatic
        fun multiplyAdd(first: Long, second: Long, third: Long, addend: Long): Long = first * second * third + addend

        @JvmStatic
        fun newJsonWrapper(checked: NativeJsonValue?, paramName: String, value: NativeJsonValue?): NativeJsonWrapper {
            // Throws when checked is null, naming paramName in the error.
            Intrinsics.checkNotNullParameter(checked, paramName)
            // Callers pass the checked value here too, so it is not null past the check.
            return NativeJsonWrapper(value!!)
        }

        /** Puts [value] into [map] and returns a new map holding only [newKey] to [newValue]. */
        @JvmStatic
        fun putAndCreateMap(
            map: ArrayMap<in String, in ArrayMap<*, *>>,
            key: String,
            value: ArrayMap<*, *>,
            newKey: String,
            newValue: String
        ): ArrayMap<String, String> {
            map.put(key, value)
            val created = ArrayMap<String, String>()
            created.put(newKey, newValue)
            return created
        }

        @JvmStatic
        fun appendDecoded(first: Int, second: Int, third: Int, text: String, builder: StringBuilder): String {
            // The result includes whatever the builder already held, not only the decoded text.
            builder.append(StringCodec.decode(text, first, second, third))
            return builder.toString()
        }

        @JvmStatic
        fun concatWithNumber(capacity: Int, number: Int, prefix: String?): String =
            StringBuilder(capacity).append(prefix).append(number).toString()

        @JvmStatic
        fun concatDescription(prefix: String, value: q2_2?): String =
            StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun appendJsonChar(builder: StringBuilder, value: JsonValue?, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendException(builder: StringBuilder, text: String?, e: Exception): String {
            // text comes first, then the formatted exception.
            builder.append(text)
            builder.append(ExceptionFormatter.format(e))
            return builder.toString()
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
            Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))

        @JvmStatic
        fun putTwoInts(firstValue: Int, map: HashMap<in String, in Int>, firstKey: String, secondValue: Int, secondKey: String) {
            // If both keys are equal, the second put overwrites, leaving secondValue.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun relativeLinesAndClose(builder: PathBuilder, dx: Float, dy: Float, lineDx: Float, lineDy: Float) {
            // All steps are relative. From (0,0), dx 4, dy 3 and line (-4,0) pass (4,0), (4,3) and
            // (0,3), and close returns to the subpath start.
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
            builder.lineToRelative(lineDx, lineDy)
            builder.close()
        }

        @JvmStatic
        fun setItemChecked(view: BottomNavigationView, index: Int, checked: Boolean) {
            // index must lie within the menu's item count.
            view.menu.getItem(index).setChecked(checked)
        }

        @JvmStatic
        fun appendPairTo(builder: StringBuilder, first: String?, second: String?, buffer: StringBuffer) {
            // buffer receives everything builder holds, including earlier content, not just first
            // and second.
            builder.append(first)
            builder.append(second)
            buffer.append(builder.toString())
        }

        @JvmStatic
        fun isTextEmpty(triple: Triple<*, *, *>): Boolean = TextUtils.isEmpty(triple.third.toString())

        @JvmStatic
        fun readFlag(field: Flags.BooleanFlagField, flags: Int, expression: String): Boolean {
            // Reads this flag's bits from the packed flags int; expression only labels the null
            // check's error.
            val value = field.get(flags)
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return value
        }

        @JvmStatic
        fun lineVerticalHorizontalClose(builder: PathBuilder, x: Float, y: Float, toY: Float, toX: Float) {
            // Absolute steps. From (0,0), x 2, y 0, toY 5 and toX 0 pass (2,0), (2,5) and (0,5),
            // then close into a rectangle.
            builder.lineTo(x, y)
            builder.verticalLineTo(toY)
            builder.horizontalLineTo(toX)
            builder.close()
        }

        @JvmStatic
        fun horizontalBoxClose(builder: PathBuilder, dx: Float, toY: Float, toX: Float, endY: Float) {
            // Only the first step is relative. From (1,1), dx 3 reaches (4,1), then (4,toY),
            // (toX,toY) and (toX,endY) before closing.
            builder.horizontalLineToRelative(dx)
            builder.verticalLineTo(toY)
            builder.horizontalLineTo(toX)
            builder.verticalLineTo(endY)
            builder.close()
        }

        @JvmStatic
        fun verticalLineHorizontal(builder: PathBuilder, dy: Float, x: Float, y: Float, toX: Float) {
            // No close here, so later steps continue from (toX, y).
            builder.verticalLineToRelative(dy)
            builder.lineTo(x, y)
            builder.horizontalLineTo(toX)
        }
    }
}
