/*
 * Forces each picker change onto a quarter hour and records the snapped minute in the dialog's
 * snapMinute, which is used to tell the direction of the next change.
 */
package app.common2;

import android.widget.TimePicker;

public final class MinuteSnapListener implements TimePicker.OnTimeChangedListener {
    public final QuarterHourPickerDialog dialog;
    public MinuteSnapListener(QuarterHourPickerDialog pickerDialog) {
        this.dialog = pickerDialog;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        int snappedMinute = 0;
        if (minute != 0) {
            // moving backwards snaps down, otherwise up to the next quarter hour
            if (dialog.snapMinute == 0 && minute == 59 || minute < dialog.snapMinute) {
                if (minute >= 45) {
                    snappedMinute = 45;
                } else if (minute >= 30) {
                    snappedMinute = 30;
                } else if (minute >= 15) {
                    snappedMinute = 15;
                }
            }
            else if (minute <= 45) {
                if (minute > 30) {
                    snappedMinute = 45;
                } else if (minute > 15) {
                    snappedMinute = 30;
                } else if (minute > 0) {
                    snappedMinute = 15;
                }
            }
            else {
                hour = (hour + 1) % 24;
            }
        }

        dialog.snapMinute = snappedMinute;
        // The no-op listener stands in while hour and minute are written, so these writes don't
        // call back into this snapping.
        timePicker.setOnTimeChangedListener(dialog.noOpListener);
        timePicker.setHour(hour);
        timePicker.setMinute(snappedMinute);
        timePicker.setOnTimeChangedListener(dialog.minuteSnapListener);
    }
}
