package intents;

import android.content.Intent;

/**
 * <p>
 *     An intent holder.
 * </p>
 */
public abstract class IntentHolder {
    /**
     * One shared mutable Intent; every user sees the others' changes.
     */
    public static Intent intent = new Intent();
}
