package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The spinning progress dialog that the reminder screens show, with the given message, while they load or save. */
public class ReminderProgressDialog extends ProgressDialog {

    public ReminderProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
    }
}
