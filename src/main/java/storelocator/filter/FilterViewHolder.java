/*
 * Holds one filter row's views: the clickable row layout, its text label and the check image, all
 * assigned by FilterAdapter after construction.
 */
package storelocator.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public TextView label;
    public ImageView checkBox;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
