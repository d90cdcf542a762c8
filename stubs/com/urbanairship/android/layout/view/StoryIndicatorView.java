/*
 * Stand-in for the story indicator of an Airship pager layout (the Airship messaging SDK, which no
 * registry serves): one bar per page, the bars before the current page full, the current one
 * filled to its progress. Called members only.
 */
package com.urbanairship.android.layout.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StoryIndicatorView extends View {
    /** The index of the page shown now. */
    public int c;

    private int count;
    private final List<Long> durations = new ArrayList<>();
    private int progress;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StoryIndicatorView(Context context) {
        this(context, null);
    }

    public StoryIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        fill.setColor(Color.DKGRAY);
    }

    /** The number of pages and each page's display time (null where a page has none). */
    public void setCount(int count, List<Long> durations) {
        this.count = count;
        this.durations.clear();
        if (durations != null) {
            this.durations.addAll(durations);
        }
        invalidate();
    }

    /**
     * The progress (0-100) of the page at index, of count pages; forward tells whether the pager
     * moved ahead and animate whether to animate: this stand-in redraws at once.
     */
    public void setProgress(int count, int progress, int index, boolean forward, boolean animate) {
        this.count = count;
        this.progress = Math.max(0, Math.min(100, progress));
        this.c = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float gap = 4f;
        float width = (getWidth() - gap * (count - 1)) / count;
        for (int page = 0; page < count; page++) {
            float left = page * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), track);
            float done = page < c ? 1f : page == c ? progress / 100f : 0f;
            if (done > 0f) {
                canvas.drawRect(left, 0, left + width * done, getHeight(), fill);
            }
        }
    }
}
