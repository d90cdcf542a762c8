/*
 * Holds the views of one variant row, looked up once when the row is inflated so each bind reuses
 * them instead of searching the layout again.
 */
package app.basket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class VariantViewHolder extends RecyclerView.ViewHolder {
  public final ConstraintLayout constraintLayout;
  public final TextView contentText;
  public final TextView infoText;
  public final ImageView tickIcon;
  public final ImageView colorSwatch;
  public final ConstraintLayout mainLayout;

  public VariantViewHolder(View view) {
    super(view);
    // Two ConstraintLayouts: constraintLayout receives the click listener and the clickable flag,
    // while mainLayout carries the row background colour.
    this.constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
    this.tickIcon = (ImageView) view.findViewById(R.id.iv_tick);
    this.contentText = (TextView) view.findViewById(R.id.tv_content);
    this.colorSwatch = (ImageView) view.findViewById(R.id.iv_color);
    this.infoText = (TextView) view.findViewById(R.id.tv_content_info);
    this.mainLayout = (ConstraintLayout) view.findViewById(R.id.main_layout);
  }
}
