/*
 * Draws one circle for each page of the bound ViewPager's adapter and fills the circle of the
 * current page. The view registers itself as the pager's page change listener. It keeps the
 * selected page in currentPage and passes every callback on to the optional listener. Each setter
 * changes a paint or the geometry and invalidates, so the next onDraw uses the new value.
 */
package com.calberel.android.cui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles under a ViewPager, one a page: the current page's circle is filled, the others
 * are outlined (and filled with the page colour, none unless set). setViewPager binds it to the
 * pager, after the pager has its adapter; the pager's page changes are passed on to the listener
 * set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4 dp unless setRadius changes it; circlePadding defaults to twice this.
     */
    private float radius;
    /** The gap between two circles; one diameter unless set. */
    private float circlePadding;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        circlePadding = 2 * radius;
        pagePaint.setStyle(Paint.Style.FILL);
        // Colour 0 is fully transparent, so by default the other circles show only their outline.
        pagePaint.setColor(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF05429A);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFF757575);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops its page changes from moving this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // The pager must not be null. The current item is read here so the first draw marks the
        // right circle without waiting for a page change.
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The value is in pixels and replaces the one-diameter default.
     */
    public void setCirclePadding(int padding) {
        circlePadding = padding;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int getPageCount() {
        // Without a pager or adapter the count is 0, and onDraw returns before drawing anything.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The circles are centred in the view, circlePadding apart.
        float step = radius * 2 + circlePadding;
        // This is the centre of the first circle. The row spans step * (count - 1) between the
        // first and last centres. For example, radius 4 and padding 8 give step 16; with width 100
        // and 3 pages, left is (100 - 32) / 2 = 34, so the centres are at 34, 50 and 66.
        float left = (getWidth() - step * (count - 1)) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is not below count, no circle is filled.
            if (i == currentPage) {
                canvas.drawCircle(left + step * i, centerY, radius, fillPaint);
            } else {
                // The page colour is drawn first and the outline over it, so the stroke stays
                // visible.
                canvas.drawCircle(left + step * i, centerY, radius, pagePaint);
                canvas.drawCircle(left + step * i, centerY, radius, strokePaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The selection is stored and redrawn before the external listener hears of it.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
