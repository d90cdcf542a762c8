/*
 * Colours one of two status labels on a StoreHoursWidget whenever the watched text changes. Mode 0
 * drives status1 and any other mode drives status2. Text equal to the widget's open or 24-hours
 * string, ignoring case, turns the label green; anything else turns it red.
 */
package app.storehours;

import android.text.Editable;
import android.text.TextWatcher;

import app.common2.AppHelper;
import com.calberel.android.application.storelocator.ui.activity.impl.view.StoreHoursWidget;
import com.calberel.mobile.android.storelocator.R;
public final class StoreHoursTextWatcher implements TextWatcher
{
    public final int mode;
    public final StoreHoursWidget widget;

    public StoreHoursTextWatcher(StoreHoursWidget widget, int mode)
    {
        this.mode = mode;
        this.widget = widget;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Comparison ignores case, so "OPEN" matches an "Open" resource. Empty text matches
        // neither string and shows red.
        switch(mode)
        {
            case 0:
                final StoreHoursWidget storeHour1 = widget;
                // Strings and colours are fetched again from the widget's context on every change,
                // not cached in the watcher.
                if (!storeHour1.context.getString(R.string.str_widget_open).equalsIgnoreCase(editable.toString()) && !storeHour1.context.getString(R.string.str_widget_24_hrs).equalsIgnoreCase(editable.toString()))
                    storeHour1.status1.setTextColor(storeHour1.context.getResources().getColor(R.color.err_color_red));
                else
                    storeHour1.status1.setTextColor(storeHour1.context.getResources().getColor(R.color.green_selected_btn_bg_color));
                break;
            default:
                // Same test as mode 0, applied to status2.
                final StoreHoursWidget storeHour2 = widget;
                if (!storeHour2.context.getString(R.string.str_widget_open).equalsIgnoreCase(editable.toString()) && !storeHour2.context.getString(R.string.str_widget_24_hrs).equalsIgnoreCase(editable.toString()))
                    storeHour2.status2.setTextColor(storeHour2.context.getResources().getColor(R.color.err_color_red));
                else
                    storeHour2.status2.setTextColor(storeHour2.context.getResources().getColor(R.color.green_selected_btn_bg_color));
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // Reads the shared default text; the value is not used.
        switch(mode)
        {
            case 0:
                String text = AppHelper.defaultText;
                return;
            default:
                String value = AppHelper.defaultText;
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Reads the shared default text; the value is not used.
        switch(mode)
        {
            case 0:
                String text = AppHelper.defaultText;
                return;
            default:
                String value = AppHelper.defaultText;
                return;
        }
    }
}
