package scan.overlay;

import com.belritra.datacapture.core.common.geometry.Rect;
import com.belritra.datacapture.core.internal.module.ui.NativePlatformHintPresenter;

/** Interface for scan overlay views. */
public interface ScanOverlayView {
  /** Get platform hint presenter. */
  NativePlatformHintPresenter getPlatformHintPresenter();

  /** Set hide hint listener. */
  void setHideHintListener(HideHintListener listener);

  /** Sets the rect of viewfinder. */
  void setViewFinderRect(Rect rect);
}
