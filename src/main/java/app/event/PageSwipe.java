package app.event;

import app.layout.PagerData;

/**
 * The pager moved from one page to another: the pages' indexes and ids on both sides.
 */
public final class PageSwipe extends PagerEvent {
    public final int fromPageIndex;
    public final String fromPageId;
    public final int toPageIndex;
    public final String toPageId;

    public PageSwipe(PagerData pagerData, int fromPageIndex, String fromPageId, int toPageIndex, String toPageId) {
        super(pagerData);
        this.fromPageIndex = fromPageIndex;
        this.fromPageId = fromPageId;
        this.toPageIndex = toPageIndex;
        this.toPageId = toPageId;
    }
}
