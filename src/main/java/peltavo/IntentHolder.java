/*
 * Holds one shared, mutable static Intent that is created when the class loads.
 */
package peltavo;

import android.content.Intent;

public abstract class IntentHolder {
    public static Intent intent = new Intent();
}
