package lib.app.android.common.component.scanner;

/**
 * The settings and state of the barcode scanner screen, shared through
 * BaseScannerActivity.getScannerConfig(): the orientation the screen was opened in (11 or 12),
 * whether a beep plays on a scan, the viewfinder frame size (-1 for the default) and the status of
 * the last scan (201 scanning, 202 not found).
 */
public final class ScannerConfig {

    public int orientationMode;
    public boolean playBeep = true;
    public int frameWidth = -1;
    public int frameHeight = -1;
    public int status;
}
