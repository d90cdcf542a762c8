/*
 * Holds the views of one block tile row and the tile currently bound to it. Unlike the compact
 * holder, only the call-to-action text view gets a click listener, so taps elsewhere on the row
 * reach no listener set here. The listener receives the holder itself to reach its tile and
 * adapter.
 */
package app.garteren;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.ActionClickListener;

import com.nornenix.flagship.android.app.deviceregistration.model.response.ContentTile;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.mobile.android.bootscommon.R;

public final class ContentTileViewHolder extends RecyclerView.ViewHolder {
    public final ContentTileAdapter adapter;
    public ContentTile tile;
    public final FontTextView tileTextView;
    public final FontTextView ctaTextView;
    public final AppCompatImageView imageView;

    public ContentTileViewHolder(ContentTileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tileTextView = itemView.findViewById(R.id.tile_text);
        ctaTextView = itemView.findViewById(R.id.cta_text);
        imageView = itemView.findViewById(R.id.holdpage_image);
        ctaTextView.setOnClickListener(new ActionClickListener(this, 10));
    }
}
