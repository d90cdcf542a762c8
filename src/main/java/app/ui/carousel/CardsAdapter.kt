/*
 * Supplies views for an ExpandedCardsView from the entries of cardsView.c, chosen by each entry's
 * exact runtime class. Each entry is cast to CardData: a HomeRedesignFragment gets an
 * EditableCardView and a DelayedQuantityUpdate a TextCardView, each wrapped in a CardView whose
 * listener and click handler forward to cardsView.f. A recycled CardView is reused and only given
 * the new cardData.
 */
package app.ui.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import app.checkout.util.ViewUtils

import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.EditableCardView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ExpandedCardsView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.TextCardView

class CardsAdapter(private val cardsView: ExpandedCardsView) : BaseAdapter() {
    override fun getCount() = cardsView.c.size

    override fun getItem(position: Int) = cardsView.c[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getViewTypeCount() = 2

    /**
     * Compares javaClass exactly, so subclasses of HomeRedesignFragment get type 1; the result
     * must agree with getView's choice of child so that recycled views match their items.
     */
    override fun getItemViewType(position: Int) =
        if ((cardsView.c[position] as CardData).javaClass == HomeRedesignFragment::class.java) 0 else 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cardData = cardsView.c[position] as CardData

        // Any CardView handed back for reuse is kept as it is, relying on the view type so its
        // child already suits the item.
        val view: CardView = if (convertView !is CardView) {
            // Entries of any other class throw IllegalStateException.
            val childView: BackPressListener = when (cardData.javaClass) {
                HomeRedesignFragment::class.java -> EditableCardView(cardsView.context)
                DelayedQuantityUpdate::class.java -> TextCardView(cardsView.context)
                else -> throw IllegalStateException("Unsupported configuration type")
            }

            childView.setListener(cardsView.f)

            CardView(parent.context, childView).apply {
                elevation = ViewUtils.getCardCornerRadius()
            }.apply {
                setOnClickListener {
                    cardsView.f.onCardViewClicked(it, cardsView)
                }
            }
        } else {
            convertView
        }

        // Set on every call, new or recycled, so the view shows the entry at this position.
        view.cardData = cardData

        return view
    }
}
