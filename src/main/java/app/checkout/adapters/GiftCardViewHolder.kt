/*
 * Caches the views of one gift card row, each looked up once by id when the holder is made.
 * Binding code can then set the balance, amount, card number, divider, remove button and option
 * container without searching the layout again.
 */
package app.checkout.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.calberel.android.framework.font.FontTextView

internal class GiftCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
   val leftBalance = view.findViewById<FontTextView>(R.id.tv_gift_left_bal)
     val amount = view.findViewById<FontTextView>(R.id.text_gift_amount)
     val cardNumber = view.findViewById<FontTextView>(R.id.txt_gift_card_number)
     val divider = view.findViewById<View>(R.id.gift_card_divider_view)
    val removeButton = view.findViewById<FontTextView>(R.id.txt_gift_remove)
    val optionContainer = view.findViewById<ConstraintLayout>(R.id.container_git_card_option)
 }
