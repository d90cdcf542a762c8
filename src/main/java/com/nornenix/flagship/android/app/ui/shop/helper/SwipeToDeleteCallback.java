/*
 * Abstract ItemTouchHelper callback for swipe-to-delete rows that allows only a left swipe and no
 * drag. A swipe must cross 70% of the row to count. While the row moves, it paints the revealed
 * strip with a coloured background, a delete icon and a white centred label. background,
 * deleteIcon, paint, activity and deleteText must be set before the first draw, or drawing throws
 * NullPointerException.
 */
package com.nornenix.flagship.android.app.ui.shop.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.activity.BelritraHistoryActivity;
import com.nornenix.flagship.android.app.ui.shop.utils.PixelUtil;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {
    public ColorDrawable background;
    public Drawable deleteIcon;
    public Paint paint;
    public BelritraHistoryActivity activity;
    public String deleteText;
    public int backgroundColor;
    public int iconMargin;
    public int iconSize;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0 and swipe flags are LEFT only, so long-press reordering and right
        // swipes are disabled.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No drag is enabled, so a move is never accepted.
        return false;
    }


    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The swipe counts only after 0.7 of the row width. On a 1000 px row that is 700 px; a
        // shorter swipe springs back.
        return 0.7f;
    }


    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();

        // A zero offset with no active touch means the row is back in place. The rect drawn then
        // has zero width, and no icon or text is drawn.
        boolean isCancelled = dX == 0 && !isCurrentlyActive;
        if (isCancelled) {
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        //Set Background
        background.setColor(backgroundColor);
        // In a left swipe dX is negative, so the left edge is right plus dX. With right 1080 and
        // dX -300, the background spans x 780 to 1080.
        background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        //Set icon delete
        int topItem = itemView.getTop() - 30;
        // Example with item height 200 and iconSize 80: the margin is 60, so the icon top is item
        // top minus 30 plus 60, and its bottom is 80 below that. The icon is iconMargin wide, from
        // right minus 60 minus iconMargin to right minus 60.
        int deleteIconTop = topItem + (itemHeight - iconSize) / 2;
        int deleteIconMargin = (itemHeight - iconSize) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconMargin;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + iconSize;

        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteIcon.draw(c);

        //Text Delete Color
        paint.setColor(Color.WHITE);
        // The text size is 48 raw pixels, so it is not scaled by screen density.
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);

        // With centre alignment, x is the label's midpoint 15 dp right of the icon's left edge. y
        // is its baseline 55 dp below the icon top, placing the label under the icon.
        float x = PixelUtil.dpToPx(activity, 15) + deleteIconLeft;
        float y = PixelUtil.dpToPx(activity, 55) + deleteIconTop;
        c.drawText(deleteText, x, y, paint);

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
