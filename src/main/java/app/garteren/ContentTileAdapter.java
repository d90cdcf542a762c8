/*
 * Binds content tiles into rows inflated from item_block_content_tile, each held by a
 * ContentTileViewHolder. Unlike the compact adapter, both text fields are rendered as HTML with
 * tappable links, and each is hidden entirely when its text is empty. The tiles and activity
 * fields must be set before rows are created or bound. The icon is loaded through Glide into a
 * target that receives the holder.
 */
package app.garteren;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ColorTarget;
import app.home.ImageLoadListener;

import com.nornenix.flagship.android.app.deviceregistration.model.response.ContentTile;
import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;
import com.bumptech.glide.Glide;
import com.calberel.mobile.android.bootscommon.R;

import java.util.ArrayList;

public final class ContentTileAdapter extends RecyclerView.Adapter<ContentTileViewHolder> {
    public ArrayList<ContentTile> tiles;
    public BootsGarteRenActivity activity;
    public BootsGarteRenActivity hostActivity;

    @Override
    public ContentTileViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_block_content_tile, parent, false);
        return new ContentTileViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ContentTileViewHolder holder, int position) {
        ContentTile tile = tiles.get(position);
        holder.tile = tile;
        // Visibility is set on both branches because a recycled holder keeps the state of its last
        // tile; a tile with empty text bound after one with text must hide the view again.
        if (!TextUtils.isEmpty(tile.getTileText())) {
            holder.tileTextView.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes anchor tags inside the rendered HTML respond to taps.
            holder.tileTextView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tileTextView.setText(HtmlCompat.fromHtml(tile.getTileText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tileTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tile.getCtaText())) {
            holder.ctaTextView.setVisibility(View.VISIBLE);
            holder.ctaTextView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.ctaTextView.setText(HtmlCompat.fromHtml(tile.getCtaText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            holder.ctaTextView.setVisibility(View.GONE);
        }

        Glide.with((Context) holder.adapter.activity)
                .asBitmap()
                .load(tile.getImageIconURL())
                .listener(new ImageLoadListener(holder, 15))
                .into(new ColorTarget(holder, 9));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }
}
