/*
 * Binds a list of content tiles into RecyclerView rows inflated from item_content_tile, each held
 * by a CompactContentTileViewHolder. The public tiles and activity fields must be set before the
 * RecyclerView asks for rows, because row creation, binding and counting all read them. Binding
 * stores the tile on its holder, sets the tile and call-to-action texts, then has Glide load the
 * icon bitmap into a target that receives the holder.
 */
package app.garteren;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ColorTarget;
import app.home.ImageLoadListener;

import com.nornenix.flagship.android.app.deviceregistration.model.response.ContentTile;
import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity;
import com.bumptech.glide.Glide;
import com.calberel.mobile.android.bootscommon.R;

import java.util.ArrayList;

public final class CompactContentTileAdapter extends RecyclerView.Adapter<CompactContentTileViewHolder> {
    public ArrayList<ContentTile> tiles;
    public BootsGarteRenActivity activity;
    public BootsGarteRenActivity hostActivity;

    public CompactContentTileViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_content_tile, parent, false);
        return new CompactContentTileViewHolder(this, view);
    }

    public void onBindViewHolder(CompactContentTileViewHolder holder, int position) {
        ContentTile tile = tiles.get(position);
        holder.tile = tile;

        String text = tile.getTileText();
        holder.tileTextView.setText(text);

        // Only the call-to-action text is parsed as HTML; the tile text above is shown verbatim.
        Spanned s = Html.fromHtml(tile.getCtaText());
        holder.ctaTextView.setText(s);

        Glide.with((Context) holder.adapter.activity)
                .asBitmap()
                .load(tile.getImageIconURL())
                .listener(new ImageLoadListener(holder, 16))
                .into(new ColorTarget(holder, 10));
    }

    public int getItemCount() {
        return this.tiles.size();
    }
}
