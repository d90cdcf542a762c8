/*
 * Base reporting event for events tied to a pager; it holds their PagerData.
 */
package app.event;

import app.layout.PagerData;

public abstract class PagerEvent extends ReportingEvent {
    public final PagerData pagerData;

    public PagerEvent(PagerData pagerData) {
        this.pagerData = pagerData;
    }
}
