/*
 * Pager reporting event for an action, carrying the action id and its JSON reporting metadata
 * alongside the PagerData held by PagerEvent.
 */
package app.event;

import app.layout.PagerData;
import app.ui.widget.MiscHelpers;

import com.urbanairship.json.JsonValue;

public final class PageAction extends PagerEvent {
    public final String actionId;
    public final JsonValue reportingMetadata;

    public PageAction(String actionId, JsonValue reportingMetadata, PagerData pagerData) {
        super(pagerData);
        this.actionId = actionId;
        this.reportingMetadata = reportingMetadata;
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("PageAction{actionId='").append(this.actionId)
                .append("', reportingMetadata=");
        // MiscHelpers appends the metadata and the closing brace. The inherited pagerData is not
        // part of the text.
        return MiscHelpers.appendJsonChar(content, this.reportingMetadata, '}');
    }
}
