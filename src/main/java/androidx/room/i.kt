/*
 * Adapts an existing one-argument function b: case 0 hands it a SQLite statement, case 3 a string,
 * and cases 1, 2 and the default pass the node's measured height in pixels, so a caller can track
 * a laid-out size. Every case returns Unit and discards b's result.
 */
package androidx.room

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteStatement

class i(@JvmField val b: (Any?) -> Any?, @JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (a) {
        // Room's own raw-query binding: the statement goes to the binding function.
        0 -> {
            b(it as SQLiteStatement)
            Unit
        }
        1 -> {
            val coordinates = it as LayoutCoordinates
            val height = coordinates.size.height
            b(height)
            Unit
        }
        2 -> {
            val coordinates = it as LayoutCoordinates
            val height = coordinates.size.height
            b(height)
            Unit
        }
        3 -> {
            b(it as String)
            Unit
        }
        else -> {
            val coordinates = it as LayoutCoordinates
            val height = coordinates.size.height
            b(height)
            Unit
        }
    }
}
