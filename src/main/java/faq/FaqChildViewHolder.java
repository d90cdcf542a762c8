/*
 * Caches the title view of one FAQ child row, found once by id so that each bind reuses it instead
 * of searching the row again.
 */
package faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class FaqChildViewHolder extends RecyclerView.ViewHolder {
    public final FontTextView title;

    public FaqChildViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.tv_Title);
    }
}
