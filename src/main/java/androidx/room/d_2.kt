package androidx.room

import android.content.Context
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel

/**
 * A dialog button's action, chosen by kind; a, b and c are what that kind's dialog hands it.
 * Kind 8, the shop search's error dialog OK (viewModel, activity, errorMessage): the message is
 * cleared, which hides the dialog, and the search kept while offline is dropped.
 * Kind 10, the skin scan home's retry (context, viewModel, showDialog): the dialog closes and the
 * home rows are fetched again, under the same title as the first time.
 * Kind 11, an alert's confirm button (showDialog, onConfirm, onDismiss): the dialog closes and
 * onConfirm runs.
 */
class d_2(
    @JvmField val a: Any?,
    @JvmField val kind: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                (c as MutableState<String>).value = ""
                (a as ShopSearchViewModel).dismissError()
            }
            10 -> {
                (c as MutableState<Boolean>).value = false
                val context = a as Context
                (b as ProDermSkinScanViewModel).fetchProDermUrls(context.getString(R.string.str_no_seven_pro_derm_skin_scan))
            }
            else -> {
                (a as MutableState<Boolean>).value = false
                (b as () -> Unit).invoke()
            }
        }
    }
}
