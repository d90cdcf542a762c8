package app.scanner.hardwarekeys;

import com.belritra.datacapture.barcode.hardwarebutton.HardwareKeyEvent;

/**
 * Switch table from {@link HardwareKeyEvent} ordinals to case indices.
 */
public abstract class HardwareKeyMapping {
  public static final int[] $SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent;

  static {
    int[] map = new int[HardwareKeyEvent.values().length];
    // If CLICK is absent from the runtime enum, its slot stays 0, so no case matches.
    try {
      map[HardwareKeyEvent.CLICK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // constant not present at runtime
    }
    $SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent = map;
  }
}
