/*
 * Pager reporting event that stores a long displayedAt value together with the PagerData from
 * PagerEvent.
 */
package app.event;

import app.basket.ComposeHelpers;
import app.layout.PagerData;

public final class PageView2 extends PagerEvent {
    public final long displayedAt;

    public PageView2(PagerData pagerData, long displayedAt) {
        super(pagerData);
        this.displayedAt = displayedAt;
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("ReportingEvent.PageView{pagerData=")
                .append(this.pagerData).append(", displayedAt=");
        // The text is labelled PageView and ends with displayedAt and a closing brace, both
        // appended by ComposeHelpers.
        return ComposeHelpers.appendLongChar(content, this.displayedAt, '}');
    }
}
