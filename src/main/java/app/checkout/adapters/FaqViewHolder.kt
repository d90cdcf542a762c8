/*
 * Keeps a FAQ row's root view, its question TextView (looked up once when the holder is made) and
 * the callback that a tap on the row should pass the entry to.
 */
package app.checkout.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.flagship.android.application.ui.nativecheckout.R

internal class FaqViewHolder(val rootView: View, val selectedItemCallBack: (FaqItem) -> Unit) : RecyclerView.ViewHolder(rootView){
     val questionText: TextView = rootView.findViewById(R.id.tv_faq_item)
  }
