/*
 * Ignores every time change; it stands in while snapped values are written.
 */
package app.common2;

import android.widget.TimePicker;

public final class NoOpTimeListener implements TimePicker.OnTimeChangedListener {
    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        // noop
    }
}
