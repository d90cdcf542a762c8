package constants;

import android.content.Intent;

/** The flags that the reminder screens open each other with: no window animation between them. */
public final class ReminderConstants {
    public static final int launchFlags = Intent.FLAG_ACTIVITY_NO_ANIMATION;

    private ReminderConstants() {
    }
}
