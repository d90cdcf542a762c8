package intents;

import android.content.Context;
import android.content.Intent;

/**
 * Intent helpers: an empty intent with given flags, and starting an activity by class name.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static Intent newIntent(int flags) {
        Intent intent = new Intent();
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Points target at the activity className of this app and starts launched (the same intent at
     * every call site) from context.
     */
    public static void launchComponent(Context context, String className, Intent target, Intent launched) {
        target.setClassName(context, className);
        context.startActivity(launched);
    }
}
