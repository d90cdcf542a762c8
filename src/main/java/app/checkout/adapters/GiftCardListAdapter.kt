/*
 * Shows the gift cards applied to a checkout, one row per entry, each with a masked card number,
 * the amount charged and, when any balance remains, the balance left on the card. Each bound row
 * gets a GiftCardRemoveClickListener holding the row's position, which reads items and callback
 * back from this adapter when tapped.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.nornenix.flagship.android.application.nativebasket.model.initialise.MultiTenderPaymentDetails
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutLandingActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutResponseListener
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper
import com.calberel.android.application.offers.R as OffersR

class GiftCardListAdapter(val mActivity: CheckoutLandingActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items are typed Any, but onBindViewHolder and the remove listener cast each one to
     * MultiTenderPaymentDetails, so any other type throws a ClassCastException.
     */
    var items= ArrayList<Any>()
    /**
     * While null, remove taps do nothing; GiftCardRemoveClickListener takes its activity from this
     * callback.
     */
    var callback: CheckoutResponseListener?=null
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.layout_gift_card_list, parent, false)
        return GiftCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewStub = holder as GiftCardViewHolder
        // Only the last row hides its divider: with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE; both branches set it because RecyclerView reuses holders.
        if(items.size-1==position) {
            viewStub.divider.visibility=View.GONE
        }
        else{
            viewStub.divider.visibility=View.VISIBLE
        }
            val card= items.get(position) as MultiTenderPaymentDetails
            val item =
                card.giftCardDetails
            // Entries without gift card details clear the row and its remove listener instead.
            if(item!=null) {
                viewStub.cardNumber.text =
                    "Gift Card ${CheckoutHelper.maskCardNumber(item.cardNumber)}"
                val amount =
                    ShopUtils.getFormattedAmount(
                        item!!.paymentAmount.currencySymbol,
                        item.paymentAmount.amount,
                        true
                    )
                viewStub.amount.text = amount
                // Any nonzero remaining balance, including fractions, shows the balance line.
                if(item.balanceRemaining.amount.toDouble()!=0.0){
                    viewStub.leftBalance.visibility=View.VISIBLE
                    val leftAmount =
                        ShopUtils.getFormattedAmount(
                            item.balanceRemaining.currencySymbol,
                            item.balanceRemaining.amount,
                            true
                        )

                    val balance="$leftAmount will be left on this card"
                    viewStub.leftBalance.text = balance

                    // Set margin for optionContainer (layout_marginTop)
                    val topMarginPx = mActivity.resources.getDimensionPixelSize(OffersR.dimen.margin_10)
                    val layoutParams = viewStub.optionContainer.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(layoutParams.leftMargin, topMarginPx, layoutParams.rightMargin, layoutParams.bottomMargin)
                    viewStub.optionContainer.layoutParams = layoutParams

                    // Set margin for leftBalance TextView (layout_marginBottom)
                    val bottomMarginPx = mActivity.resources.getDimensionPixelSize(OffersR.dimen.margin_1)
                    val balanceLayoutParams = viewStub.leftBalance.layoutParams as ViewGroup.MarginLayoutParams
                    balanceLayoutParams.setMargins(balanceLayoutParams.leftMargin, balanceLayoutParams.topMargin, balanceLayoutParams.rightMargin, bottomMarginPx)
                    viewStub.leftBalance.layoutParams = balanceLayoutParams

                }else{
                    // With the balance line hidden, the margin_1 bottom margin is applied to the
                    // amount text instead.
                    viewStub.leftBalance.visibility=View.GONE
                    // Set margin for amount TextView (layout_marginBottom)
                    val bottomMarginPx = mActivity.resources.getDimensionPixelSize(OffersR.dimen.margin_1)
                    val balanceLayoutParams = viewStub.amount.layoutParams as ViewGroup.MarginLayoutParams
                    balanceLayoutParams.setMargins(balanceLayoutParams.leftMargin, balanceLayoutParams.topMargin, balanceLayoutParams.rightMargin, bottomMarginPx)
                    viewStub.amount.layoutParams = balanceLayoutParams
                }
                // The listener keeps the position this row was bound at and looks the item up
                // again in items when clicked.
                val listener = GiftCardRemoveClickListener(this,position)
                viewStub.removeButton.setOnClickListener(listener)
            } else {
                // Texts are blanked and the listener removed so a reused holder shows nothing from
                // the card it displayed before.
                viewStub.cardNumber.text = ""
                viewStub.amount.text = ""
                viewStub.leftBalance.visibility=View.GONE
                viewStub.removeButton.setOnClickListener(null)
            }
    }
}
