/*
 * Item decoration that adds a fixed gap to the right of each item, sized from a dimension resource
 * read once in the constructor.
 */
package app.checkout.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.OfferCodeActivity;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(OfferCodeActivity offerCodeActivity, int i) {
        // getDimensionPixelSize rounds the dimension to whole pixels.
        this.spacing = offerCodeActivity.getResources().getDimensionPixelSize(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the right offset is set. RecyclerView clears the rect before this call, so the
        // other sides stay zero and the last item gets the gap as well.
        rect.right = this.spacing;
    }
}
