/*
 * Holds the views of one compact tile row and the tile currently bound to it. The constructor
 * looks up the text and image views once and attaches a click listener to the whole row. The
 * listener is built with this holder, so it can reach the current tile and, through adapter, the
 * activity.
 */
package app.garteren;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.ActionClickListener;

import com.nornenix.flagship.android.app.deviceregistration.model.response.ContentTile;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.mobile.android.bootscommon.R;

public final class CompactContentTileViewHolder extends RecyclerView.ViewHolder {
    public final CompactContentTileAdapter adapter;
    public ContentTile tile;
    public final FontTextView tileTextView;
    public final FontTextView ctaTextView;
    public final AppCompatImageView imageView;

    public CompactContentTileViewHolder(CompactContentTileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tileTextView = itemView.findViewById(R.id.tile_text);
        ctaTextView = itemView.findViewById(R.id.more_information_link_text);
        imageView = itemView.findViewById(R.id.holdpage_image);
        this.itemView.setOnClickListener(new ActionClickListener(this, 11));
    }
}
