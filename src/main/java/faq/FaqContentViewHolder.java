/*
 * Holds the heading and body text views of one FAQ content row, looked up once by their ids; the
 * adapter switches their visibility for each entry.
 */
package faq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class FaqContentViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final FontTextView description;

    public FaqContentViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.tv_title);
        this.description = itemView.findViewById(R.id.tv_description);
    }
}
