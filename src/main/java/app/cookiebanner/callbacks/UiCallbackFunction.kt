/*
 * Packs many unrelated one-argument callbacks into one class. The kind given at construction picks
 * which branch invoke runs, so each call site must pass the argument type that branch casts to, or
 * a ClassCastException follows. The branches cover Room statements, a drawn triangle, semantics
 * flags, small value mappings, WebView creation and splitting a regex match, while many kinds just
 * return Unit and ignore the argument.
 */
package app.cookiebanner.callbacks

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.sqlite.SQLiteStatement
import com.adobe.marketing.mobile.assurance.internal.c0_2
import com.nornenix.flagship.android.app.modernization.data.model.CategoryModel
import kotlin.text.MatchResult

// One function object shared by several call sites; [kind] selects the behaviour.
class UiCallbackFunction(@JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> Unit
            // Room's own statement lambdas: a raw query's default binding binds nothing, execSQL
            // steps the statement once, and the invalidation check reads the ids of the changed tables.
            1 -> { p1 as SQLiteStatement; Unit }
            2 -> (p1 as SQLiteStatement).step()
            3 -> {
                val statement = p1 as SQLiteStatement
                // Steps until no row remains and reads column 0 of each row; the Long is narrowed
                // to Int, and duplicate ids collapse in the set.
                buildSet { while (statement.step()) add(statement.getLong(0).toInt()) }
            }
            4 -> Unit
            5 -> {
                // Filled triangle with its apex at the top centre.
                val scope = p1 as DrawScope
                val path = Path()
                path.moveTo(0f, scope.size.height)
                path.lineTo(scope.size.width / 2, 0f)
                path.lineTo(scope.size.width, scope.size.height)
                path.close()
                scope.drawPath(path, Color(0xFF2B2B2B))
                Unit
            }
            6 -> Unit
            // A null label becomes the empty string, so the result is never null.
            7 -> (p1 as CategoryModel).label ?: ""
            // Integer division truncates toward zero, e.g. 10 gives 2 and -5 gives -1.
            8 -> (p1 as Int) / 4
            9 -> { (p1 as SemanticsPropertyReceiver).isTraversalGroup = true; Unit }
            10 -> {
                val context = p1 as Context
                val view = WebView(context)
                // Builds a fresh WebView on each call with JavaScript on, no scroll bars or
                // overscroll effect, and a hardware layer; the caller owns the returned view.
                view.settings.javaScriptEnabled = true
                view.isVerticalScrollBarEnabled = false
                view.isHorizontalScrollBarEnabled = false
                view.overScrollMode = View.OVER_SCROLL_NEVER
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                view.setWebViewClient(c0_2(context, 1))
                view
            }
            11 -> Unit
            12 -> {
                val result = p1 as MatchResult
                // Needs a pattern with at least two capture groups, because index 0 is the whole
                // match; with fewer groups this throws IndexOutOfBoundsException.
                Pair(result.groupValues[1], result.groupValues[2])
            }
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> { (p1 as SemanticsPropertyReceiver).isTraversalGroup = true; Unit }
            17 -> { (p1 as SemanticsPropertyReceiver).isTraversalGroup = true; Unit }
            18 -> Unit
            19 -> { (p1 as SemanticsPropertyReceiver).isTraversalGroup = true; Unit }
            20 -> Unit
            21 -> Unit
            22 -> { (p1 as SemanticsPropertyReceiver).invisibleToUser(); Unit }
            23 -> { (p1 as SemanticsPropertyReceiver).invisibleToUser(); Unit }
            24 -> { (p1 as SemanticsPropertyReceiver).contentDescription = "Offer"; Unit }
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
