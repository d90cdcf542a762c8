/*
 * Holds three static groups of LiveData, change listener, SharedPreferences and lock, one group
 * per tracked value, and saves the basket-click value. The LiveData fields start null and need to
 * be set before a PrefChangeListener of the matching kind reacts to a change.
 */
package prefs.livedata;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

public abstract class BasketClickPreferences {
    public static MutableLiveData basketClickLiveData;
    public static PrefChangeListener basketClickListener;
    public static SharedPreferences basketClickPrefs;
    public static final Object basketClickLock = new Object();
    public static MutableLiveData secondLiveData;
    public static final Object secondLock = new Object();
    public static PrefChangeListener secondListener;
    public static SharedPreferences secondPrefs;
    public static final Object lock = new Object();
    public static MutableLiveData liveData;
    public static PrefChangeListener changeListener;
    public static SharedPreferences preferences;

    public static void saveBasketClick(Context context, long value) {
        // Holding basketClickLock makes concurrent saves run one after another, so each
        // edit-and-commit finishes before the next begins.
        synchronized(basketClickLock) {
            // The file name and key must match whatever reads the basket click.
            SharedPreferences.Editor editor = context.getSharedPreferences("BootsApp-BottomMenu-BasketClick-LiveDataPreference", Context.MODE_PRIVATE).edit();
            editor.putLong("Bottom.Menu.Basket.Click.Broadcast.Receiver", value);
            // commit writes synchronously before returning, so the value is stored once the lock
            // is released.
            editor.commit();
        }
    }
}
