package scan.overlay;

/** Interface for scan overlay events. */
public interface ScanEvent {
}
