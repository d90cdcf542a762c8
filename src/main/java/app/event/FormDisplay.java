/*
 * Reporting event wrapping the FormInfo of a displayed form; its text form shows that info in
 * quotes.
 */
package app.event;

import app.basket3.FormInfo;

public final class FormDisplay extends ReportingEvent {
    public final FormInfo formInfo;

    public FormDisplay(FormInfo formInfo) {
        this.formInfo = formInfo;
    }

    @Override
    public String toString() {
        return "ReportingEvent.FormDisplay{" +
                "formInfo='" + formInfo + '\'' +
                '}';
    }
}
