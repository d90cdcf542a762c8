package navigation;

import android.app.Activity;

import com.veltatia.mobile.walgreen.event.IEvent;

import de.greenrobot.event.EventBus;

/**
 * The step after a reminder is saved: event 40018, sticky, with the reminder, so that the success
 * screen counts the creation and shows its feedback buttons or leaves.
 */
public final class GarteRenLookup {
    public static final int REMINDER_SAVED_EVENT = 40018;

    private GarteRenLookup() {
    }

    public static void openGarteRen(Activity activity, Object reminder) {
        IEvent.Builder builder = new IEvent.Builder();
        builder.eventID = REMINDER_SAVED_EVENT;
        builder.object = reminder;
        EventBus.getDefault().postSticky(builder.build());
    }
}
