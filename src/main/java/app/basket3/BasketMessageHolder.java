/*
 * Holds the views of a basket message row (title, message text, info and close icons and their
 * layout), plus the basket activity the row belongs to.
 */
package app.basket3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

public final class BasketMessageHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout messageLayout;
    public final TextView messageText;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final ImageView infoIcon;
    public final View rootView;
    /**
     * Given by the caller rather than taken from the view, and fixed for the holder's life.
     */
    public final ShopBasketActivity activity;


    /**
     * Looks each view up once by id so binding code reuses them; rootView keeps the row itself
     * alongside them.
     */
    public BasketMessageHolder(View itemView, ShopBasketActivity activity) {
        super(itemView);

        this.activity = activity;
        this.rootView = itemView;
        this.infoIcon = (ImageView)itemView.findViewById(R.id.img_info);
        this.closeIcon = (ImageView)itemView.findViewById(R.id.img_cross);
        this.messageText = (TextView)itemView.findViewById(R.id.message_info);
        this.messageLayout = (ConstraintLayout)itemView.findViewById(R.id.message_layout);
        this.titleText = (TextView)itemView.findViewById(R.id.message_title);
    }
}
