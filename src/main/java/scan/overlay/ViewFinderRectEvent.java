/*
 * Scan overlay event that carries one viewfinder Rect, fixed when the event is created.
 */
package scan.overlay;

import com.belritra.datacapture.core.common.geometry.Rect;

public final class ViewFinderRectEvent implements ScanEvent {
  public final Rect rect;

  public ViewFinderRectEvent(Rect rect) {
    this.rect = rect;
  }
}
