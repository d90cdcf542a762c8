package com.calberel.android.application.ui.impl;

/**
 * A layout message's analytics event: a page viewed (the pager and how often the page has been
 * seen), a gesture (kind 5) or a button tap (kind 4) with its reporting metadata.
 */
public final class LayoutAnalyticsEvent {
    public static final int PAGE_VIEW = 0;

    public final int kind;
    public final Object pagerData;
    public final int viewCount;
    public final String identifier;
    public final Object reportingMetadata;

    public LayoutAnalyticsEvent(Object pagerData, int viewCount) {
        this.kind = PAGE_VIEW;
        this.pagerData = pagerData;
        this.viewCount = viewCount;
        this.identifier = null;
        this.reportingMetadata = null;
    }

    public LayoutAnalyticsEvent(String identifier, Object reportingMetadata, int kind) {
        this.kind = kind;
        this.pagerData = null;
        this.viewCount = 0;
        this.identifier = identifier;
        this.reportingMetadata = reportingMetadata;
    }
}
