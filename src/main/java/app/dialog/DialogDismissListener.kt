/*
 * Dismisses the dialog on any button click, whatever the type, and ignores which button it was.
 * Type 6 also sets OrderHistoryActivity.isOffline to false before dismissing. Values outside 0 to
 * 13 fall to the else branch and dismiss the same way.
 */
package app.dialog

import android.content.DialogInterface
import com.nornenix.flagship.android.app.ui.shop.activity.native_order.OrderHistoryActivity

internal class DialogDismissListener(val type : Int) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    when (type) {
      0 -> {
        dialog.dismiss() }
      1 -> {
        dialog.dismiss() }
      2 -> {
        dialog.dismiss() }
      3 -> {
        dialog.dismiss() }
      4 -> {
        dialog.dismiss() }
      5 -> {
        dialog.dismiss() }
      6 -> {
        OrderHistoryActivity.isOffline = false
        dialog.dismiss()
      }
      7 -> {
        dialog.dismiss() }
      8 -> {
        dialog.dismiss() }
      9 -> {
        dialog.dismiss() }
      10 -> {
        dialog.dismiss() }
      11 -> {
        dialog.dismiss() }
      12 -> {
        dialog.dismiss() }
      13 -> {
        dialog.dismiss() }
      else -> {
        dialog.dismiss()
      }

    }
  }
}
