/*
 * Pushes SharedPreferences changes into the static LiveData fields of BasketClickPreferences,
 * choosing the target by the kind fixed at construction.
 */
package prefs.livedata;

import android.content.SharedPreferences;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public PrefChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // kind selects the LiveData to update: 0 basket click, 1 second, and any other value the
        // abandoned-basket one.
        switch (kind) {
            case 0:
                // Each branch reads whichever key changed, not a fixed one, so any key in the
                // watched file publishes its long value, or 0 when the key is absent.
                Long value = pref.getLong(key, 0L);
                BasketClickPreferences.basketClickLiveData.setValue(value);
                break;
            case 1:
                value = pref.getLong(key, 0L);
                BasketClickPreferences.secondLiveData.setValue(value);
                break;
            default:
                value = pref.getLong(key, 0L);
                BasketClickPreferences.liveData.setValue(value);
        }
    }
}
