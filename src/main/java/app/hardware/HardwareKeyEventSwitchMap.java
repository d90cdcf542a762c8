/*
 * Maps each hardware key event to a case number for switch statements: indexed by enum ordinal,
 * CLICK is 1, LONG_PRESS_START 2, LONG_PRESS_END 3 and other constants 0, and constants missing at
 * run time are skipped.
 */
package app.hardware;

import com.belritra.datacapture.barcode.hardwarebutton.HardwareKeyEvent;

/** Ordinal lookup table used by switches over {@link HardwareKeyEvent}. */
public abstract class HardwareKeyEventSwitchMap {
	public static final int[] $SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent;

	static {
		int[] table = new int[HardwareKeyEvent.values().length];
		try {
			table[HardwareKeyEvent.CLICK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			table[HardwareKeyEvent.LONG_PRESS_START.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			table[HardwareKeyEvent.LONG_PRESS_END.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$belritra$datacapture$barcode$hardwarebutton$HardwareKeyEvent = table;
	}
}
