/*
 * Switches the quarter-hour dialog's picker between AM and PM by adding twelve hours modulo 24, so
 * 9 becomes 21 and 21 becomes 9.
 */
package app.common2;

import android.view.View;
import android.widget.TimePicker;

public final class HourAdvanceClickListener implements View.OnClickListener {
    public final QuarterHourPickerDialog dialog;

    public HourAdvanceClickListener(QuarterHourPickerDialog pickerDialog) {
        this.dialog = pickerDialog;
    }

    @Override
    public void onClick(View view) {
        int hour = dialog.picker.getHour();
        hour = (12 + hour) % 24;
        dialog.picker.setHour(hour);
    }
}
