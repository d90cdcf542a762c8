// Stand-in for the Airship messaging SDK (no registry serves it): the report that a layout was
// closed, with how long it was shown (ms).
package reports;

public class ReportEvent {
    public final long displayTime;

    public ReportEvent(long displayTime) {
        this.displayTime = displayTime;
    }
}
