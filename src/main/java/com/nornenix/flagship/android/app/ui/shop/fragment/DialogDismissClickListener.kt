/*
 * Closes the dialog when any of its buttons is pressed, choosing the action from the
 * buttonCallback code fixed at construction rather than from which button it was, where cancel,
 * unlike dismiss, also notifies the dialog's cancel listener.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import android.content.DialogInterface

class DialogDismissClickListener(@JvmField val buttonCallback: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // 17 and any value above 28 leave the dialog as it is
        when (buttonCallback) {
            // Negative codes match no branch either.
            27 -> dialog.cancel()
            28 -> dialog.cancel()
            in 0..16 -> dialog.dismiss()
            18 -> dialog.dismiss()
            in 19..26 -> dialog.dismiss()
        }
    }

    private fun handlePositiveClick(dialog: DialogInterface, which: Int) {

    }

    private fun handleNegativeClick(dialog: DialogInterface, which: Int) {

    }
}
