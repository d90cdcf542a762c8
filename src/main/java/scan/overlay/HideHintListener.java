package scan.overlay;

/**
 * Set on a scan overlay view to hear of its hint being hidden; the overlay interface only hands it
 * over.
 */
public interface HideHintListener {
}
