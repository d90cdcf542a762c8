/*
 * Dismisses the dialog whichever button is pressed. For types 3 and 4 it first sets
 * AppState.PREF_PERSONALISED to 1, while every other type only dismisses, including values outside
 * 0 to 28 that reach else.
 */
package app.ui.listeners

import android.content.DialogInterface
import state.AppState

// Shared dialog button listener; [type] selects which case runs.
class DialogDismissListener(val type: Int) : DialogInterface.OnClickListener {

    /**
     * The which argument, which identifies the pressed button, is never read, so positive,
     * negative and neutral buttons behave alike for a given type.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> dialog.dismiss()

            // The flag is written before dismiss(), so any handling triggered by the dismissal
            // already sees PREF_PERSONALISED as 1.
            3 -> {
                AppState.PREF_PERSONALISED = 1
                dialog.dismiss()
            }
            // Behaves exactly like type 3.
            4 -> {
                AppState.PREF_PERSONALISED = 1
                dialog.dismiss()
            }
            // From here on, every type only dismisses, just as else does, so the separate cases
            // make no difference to behaviour.
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()

            }
            8 -> dialog.dismiss()

            9 -> dialog.dismiss()

            10 -> {
                dialog.dismiss()

            }
            11 -> {
                dialog.dismiss()

            }
            12 -> {
                dialog.dismiss()

            }
            13 -> {
                dialog.dismiss()

            }
            14 -> {
                dialog.dismiss()

            }
            15 -> {
                dialog.dismiss()

            }
            16 -> {
                dialog.dismiss()

            }
            17 -> {
                dialog.dismiss()

            }
            18 -> {
                dialog.dismiss()

            }
            19 -> {
                dialog.dismiss()

            }
            20 -> {
                dialog.dismiss()

            }
            21 -> {
                dialog.dismiss()

            }
            22 -> {
                dialog.dismiss()

            }
            23 -> dialog.dismiss()

            24 -> {
                dialog.dismiss()

            }
            25 -> {
                dialog.dismiss()

            }
            26 -> dialog.dismiss()

            27 -> {
                dialog.dismiss()

            }
            28 -> dialog.dismiss()

            else -> dialog.dismiss()
        }
    }
}
