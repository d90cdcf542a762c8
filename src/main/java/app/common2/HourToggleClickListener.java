/*
 * Switches the TimePicker stored as the handler's target between AM and PM by adding twelve hours
 * modulo 24: 9 becomes 21 and 21 becomes 9.
 */
package app.common2;

import android.view.View;
import android.widget.TimePicker;

public final class HourToggleClickListener implements View.OnClickListener {

    public final DialogActionHandler handler;

    public HourToggleClickListener(DialogActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public void onClick(View view) {
        int hour = ((TimePicker)handler.target).getHour();
        hour = (hour + 12) % 24;
        ((TimePicker)handler.target).setHour(hour);
    }
}
