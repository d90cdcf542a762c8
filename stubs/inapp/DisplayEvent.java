// Stand-in for the Airship messaging SDK (no registry serves it): the event that a layout message
// came into view.
package inapp;

public class DisplayEvent {
    public final long time = System.currentTimeMillis();
}
