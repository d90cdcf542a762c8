package lib.app.android.common.component.scanner.result;

/**
 * Told by the viewfinder where the middle of its frame lies, so that the scanner screen can place
 * its hint there; the scanner screen hands one to the viewfinder.
 */
public interface MiddlePositionListener {
}
