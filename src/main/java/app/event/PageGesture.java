/*
 * Pager reporting event for a gesture, carrying the gesture id and its JSON reporting metadata
 * alongside the PagerData held by PagerEvent.
 */
package app.event;

import app.layout.PagerData;
import app.ui.widget.MiscHelpers;

import com.urbanairship.json.JsonValue;

public final class PageGesture extends PagerEvent {
    public final String gestureId;
    public final JsonValue reportingMetadata;

    public PageGesture(String gestureId, JsonValue reportingMetadata, PagerData pagerData) {
        super(pagerData);

        this.gestureId = gestureId;
        this.reportingMetadata = reportingMetadata;
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("PageGesture{gestureId='").append(this.gestureId)
                .append("', reportingMetadata=");
        // MiscHelpers appends the metadata and the closing brace. The inherited pagerData is left
        // out of the text.
        return MiscHelpers.appendJsonChar(content, this.reportingMetadata, '}');
    }
}
