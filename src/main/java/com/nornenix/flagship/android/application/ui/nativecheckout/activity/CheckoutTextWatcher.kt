/*
 * Reacts to typing in checkout text fields in one of three modes, chosen by the constructor. It
 * can space out a gift card number, hide a gift card field's error and recheck the add button, or
 * switch a card view's image as the number changes. Each TextWatcher callback branches on the mode
 * and casts the stored target back to that mode's type, so the target and the contents of stuff
 * must match the mode. In card view mode, beforeTextChanged saves the old text into stuff and
 * onTextChanged passes the old and new text to the view's listener.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.EditableCardView
import app.ui.carousel.CardsResultHandler
import java.io.Serializable

class CheckoutTextWatcher : TextWatcher {

    /**
     * Holds either the gift card activity or the card view; each callback casts it to the type its
     * mode expects, so a mismatched target throws ClassCastException.
     */
    private val target: KeyEvent.Callback
    /**
     * Holds an IntArray of space positions in mode 1 and the field key in mode 0; in mode 2 it
     * holds the text as it was before the latest change.
     */
    private var stuff: Serializable
    private var formatCardNumber = 1

    // Inserts spaces into the gift card number at the given positions
    constructor(t: GiftCardAddActivity) {
        this.formatCardNumber = 1
        this.target = t
        this.stuff = intArrayOf(1, 2, 5, 12)
    }

    // Hides the error of the gift card field named by stuff
    constructor(t: GiftCardAddActivity, stuff: String) {
        formatCardNumber = 0
        target = t
        this.stuff = stuff

    }

    // Updates the card image of the card view from the entered text
    constructor(t: EditableCardView) {
        formatCardNumber = 2
        this.target = t as KeyEvent.Callback
        this.stuff = ""
    }

    override fun afterTextChanged(editable: Editable?) {
        when (formatCardNumber) {
            2 -> {}
            1 -> {
                val giftCardAddActivity: GiftCardAddActivity = target as GiftCardAddActivity
                giftCardAddActivity.errorLayout.visibility = View.GONE
                if (editable != null) {
                    // Spaces are stripped first, so reformatting already spaced text gives the
                    // same result. Positions in stuff index the space-free string and must ascend,
                    // because format only moves forward. For cleaned text 1234567890123 and
                    // positions 1, 2, 5, 12, the output is 1 2 345 6789012 3.
                    val cleanString = editable.toString().replace(" ", "")
                    val newString = StringBuilder()
                    var sevenIndex = 0
                    var format = 0
                    while (sevenIndex < cleanString.length) {
                        if (format < (stuff as IntArray).size && sevenIndex == (stuff as IntArray)[format]) {
                            newString.append(' ')
                            format += 1
                        }
                        newString.append(cleanString[sevenIndex])
                        sevenIndex++
                    }
                    // The watcher is detached while setText runs, since setText would otherwise
                    // call afterTextChanged again and recurse without end. The caret is then put
                    // at the end, because replacing the text moves it.
                    giftCardAddActivity.etCardNumber.removeTextChangedListener(this)
                    giftCardAddActivity.etCardNumber.setText(newString.toString())
                    giftCardAddActivity.etCardNumber.setSelection(giftCardAddActivity.etCardNumber.text.length)
                    giftCardAddActivity.etCardNumber.addTextChangedListener(this)
                    // Restores the accessibility that onTextChanged turned off while the edit was
                    // in progress.
                    giftCardAddActivity.etCardNumber.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
            else -> {
                val giftCardAddActivity2: GiftCardAddActivity = target as GiftCardAddActivity
                giftCardAddActivity2.errorLayout.visibility = View.GONE
                if (("gift_card_number" == stuff) == true) {
                    giftCardAddActivity2.cardNumberError.visibility = View.GONE
                } else {
                    if (("gift_card_pin_number" == stuff) == true) {
                        giftCardAddActivity2.pinCodeError.visibility = View.GONE
                    }
                }
                // Revalidates every input after each edit, so the add button follows the form's
                // current state.
                giftCardAddActivity2.setAddButtonVisible(giftCardAddActivity2.validateInputs())
                giftCardAddActivity2.etPinCode.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // In mode 0 the pin field is hidden from accessibility until afterTextChanged restores it;
        // mode 2 keeps the pre-change text for onTextChanged.
        when (formatCardNumber) {
            0 -> {
                val giftCardAddActivity: GiftCardAddActivity = target as GiftCardAddActivity
                giftCardAddActivity.etPinCode.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            1 -> {
            }
            else -> this.stuff = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (formatCardNumber) {
            0 -> {
            }
            1 -> {
                val giftCardAddActivity: GiftCardAddActivity = target as GiftCardAddActivity
                giftCardAddActivity.updatePrefixColor()
                giftCardAddActivity.etCardNumber.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            else -> {
                val obj = s.toString()
                val editableCardView = target as EditableCardView
                // The listener resolves an image from the old and new text. The result is compared
                // with the one already shown, so the image is set only when it changes, and a null
                // result clears it.
                val bVar = editableCardView.listener as CardsResultHandler?
                val resolved = bVar?.resolveVersion(stuff as String, obj)
                if (editableCardView.b != resolved) {
                    editableCardView.b = resolved
                    if (resolved != null) {
                        editableCardView.c.setImageResource(resolved)
                    } else {
                        editableCardView.c.setImageDrawable(null)
                    }
                }
            }
        }
    }


    private fun onCardTextChanged(start: Int, before: Int, count: Int, s: CharSequence) {

    }

    private fun onPinTextChanged(start: Int, before: Int, count: Int, s: CharSequence) {

    }

    private fun handleEditable(editable: Editable) {

    }
}
