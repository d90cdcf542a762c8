/*
 * Holds the name text, image widget and progress bar of one health and pharmacy row. They are
 * found by id once, when the row view is created, so binding can set them without searching the
 * view again.
 */
package app.pharmacy.health;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.widget.ShopGridViewItemImageWidget;
import com.calberel.android.framework.font.FontTextView;

public final class HealthItemViewHolder extends RecyclerView.ViewHolder {
    public final FontTextView categoryName;
    public final ShopGridViewItemImageWidget imageView;
    public final ProgressBar progressBar;

    public HealthItemViewHolder(View view) {
        super(view);

        // All three ids must exist in the row layout; the casts assume those widget types.
        this.categoryName = (FontTextView) view.findViewById(R.id.tv_category_name);
        this.imageView = (ShopGridViewItemImageWidget) view.findViewById(R.id.shop_image);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar_listitem);

    }
}
