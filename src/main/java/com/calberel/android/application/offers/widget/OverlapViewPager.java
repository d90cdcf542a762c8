package com.calberel.android.application.offers.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that scrolls upwards through a stack of offer cards. Swipes run vertically; each page
 * takes the share of the pager that its screen (OnPageWidthListner) gives, so the next cards show
 * below the current one, and VerticalDepthPageTransformer lays them out one under the other.
 */
public class OverlapViewPager extends ViewPager {

    /** The screen that sizes the cards. */
    public interface OnPageWidthListner {
        /** The share (0..1] of the pager that the card at position takes; pagerHeight in px. */
        float getPageWidth(int position, int pagerHeight);

        /** Forgets the extra height the refresh spinner took, before the cards are sized again. */
        void resetRefreshProgressHeight();
    }

    /**
     * Moves each page from the pager's horizontal slot to a vertical one. Cards after the current
     * one sit lower and smaller (down to minScale), pulled up by depth card heights per page so
     * that they overlap; the current and earlier cards move up at full size.
     */
    public static class VerticalDepthPageTransformer implements ViewPager.PageTransformer {
        private final float depth;
        private final float minScale;

        public VerticalDepthPageTransformer(float depth, float minScale) {
            this.depth = depth;
            this.minScale = minScale;
        }

        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            if (position <= 0f) {
                page.setTranslationY(position * page.getHeight());
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setAlpha(position <= -1f ? 0f : 1f);
            } else {
                float scale = Math.max(minScale, 1f - (1f - minScale) * position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationY(position * page.getHeight() * (1f + depth * (1f - scale)));
                page.setAlpha(1f);
            }
        }
    }

    private OnPageWidthListner pageWidthListner;
    private PagerAdapter cards;

    public OverlapViewPager(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public OverlapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnPageWidthListner(OnPageWidthListner listener) {
        this.pageWidthListner = listener;
    }

    /** Sizes and lays out the cards again after the adapter's data changed. */
    public void notifyDataSetAdapter() {
        if (pageWidthListner != null) {
            pageWidthListner.resetRefreshProgressHeight();
        }
        if (cards != null) {
            cards.notifyDataSetChanged();
        }
    }

    /** The pager runs the screen's adapter through a wrapper that asks the listener for the card sizes. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        cards = adapter;
        super.setAdapter(adapter == null ? null : new SizedCards(adapter));
    }

    /** The adapter the screen set. */
    @Override
    public PagerAdapter getAdapter() {
        return cards;
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            event.setLocation(event.getY() / height * width, event.getX() / width * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    /** Hands every call to the screen's adapter, but takes the page sizes from the listener. */
    private final class SizedCards extends PagerAdapter {
        private final PagerAdapter inner;

        SizedCards(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidthListner == null ? inner.getPageWidth(position)
                    : pageWidthListner.getPageWidth(position, getHeight());
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            return inner.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(position);
        }

        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
