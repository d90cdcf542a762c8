/*
 * A clickable text span that opens its URL with an ACTION_VIEW intent and draws the link
 * underlined in a fixed blue.
 */
package app.cookiebanner.callbacks

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

public class UrlClickableSpan(url: String?) : ClickableSpan() {
    val mUrl: String?

    init {
        mUrl = url
    }

    public override fun onClick(widget: View) {
        // An empty URL leaves the click without effect.
        if (!mUrl!!.isEmpty()) {
            val url: Uri? = Uri.parse(mUrl)
            val intent: Intent = Intent(Intent.ACTION_VIEW, url)
            widget.context.startActivity(intent)
        }
    }

    public override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setUnderlineText(true)
        ds.color = Color.parseColor("#0067B2")
    }
}
