/*
 * Shows FAQ entries in a RecyclerView, turning each entry's HTML content into trimmed styled text
 * and passing the tapped entry to the constructor callback. setQuestions replaces both the shown
 * list and a second copy and then redraws every row. Each new holder receives that callback, and
 * binding wires the row's click to it.
 */
package app.checkout.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R

internal class FaqAdapter(private val mContext: Context, val countrySelectedCallBack: (FaqItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val questions = ArrayList<FaqItem>()
    private val allQuestions = ArrayList<FaqItem>()

    /**
     * Replaces rather than appends, so an empty list clears every row.
     */
    fun setQuestions(questions : List<FaqItem>) {
        this.questions.clear()
        this.questions.addAll(questions)

        allQuestions.clear()
        allQuestions.addAll(questions)
        notifyDataSetChanged()
    }



    override fun getItemCount()= questions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FaqViewHolder
        val model = questions[position]
        // trim strips leading and trailing whitespace that the HTML conversion can leave around
        // block elements.
        val stringItem = HtmlCompat.fromHtml(model.content, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        viewHolder.questionText.text = stringItem
        // The listener is set again on every bind, so a recycled row reports the model it shows
        // now.
        viewHolder.rootView.setOnClickListener {
            viewHolder.selectedItemCallBack(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.rcv_faq_view_holder,parent,false)
        return FaqViewHolder(view,this.countrySelectedCallBack)
    }


}
