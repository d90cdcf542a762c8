/*
 * Holds the views of one saved-card row so an adapter can bind card data without looking views up
 * again. Every reference is found once in the constructor and kept final for the life of the
 * holder.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.framework.font.FontTextView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout topLayout;
    public final RelativeLayout cardDateMonthHolder;
    public final AppCompatImageView cardLogo;
    public final AppCompatImageView cardSelectedIcon;
    public final FontTextView cardNumberCaption;
    public final FontTextView dateMonthCaption;
    public final FontTextView holderName;

    public CardViewHolder(View view) {
        super(view);
        
        // Each lookup is cast to a concrete widget type, so a layout whose view with that id has
        // another type fails with ClassCastException here, when the holder is created, not when it
        // is bound.
        this.topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
        this.cardDateMonthHolder = (RelativeLayout) view.findViewById(R.id.lyt_card_date_month_holder);
        this.cardLogo = (AppCompatImageView) view.findViewById(R.id.img_card_logo);
        this.cardSelectedIcon = (AppCompatImageView) view.findViewById(R.id.img_card_selected);
        // Its content description is read back by ContentDescriptionDelegate and used as the
        // accessibility text of the row.
        this.cardNumberCaption = (FontTextView) view.findViewById(R.id.tv_card_number_caption);
        this.dateMonthCaption = (FontTextView) view.findViewById(R.id.tv_date_month_caption);
        this.holderName = (FontTextView) view.findViewById(R.id.tv_holder_name);
    }
}
