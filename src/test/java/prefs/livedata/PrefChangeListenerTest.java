/*
 * Checks that the kind given to a PrefChangeListener decides which static LiveData of
 * BasketClickPreferences it feeds. A kind 0 listener feeds basketClickLiveData, and a kind 2
 * listener feeds liveData. Each is fed with the long that was just written.
 */
package prefs.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class PrefChangeListenerTest {

    @Test
    public void eachKindFeedsItsOwnLiveDataFromTheWrittenTime() {
        Context context = RuntimeEnvironment.getApplication();
        // These LiveData fields are static, so the test replaces them with fresh ones whose values
        // start as null.
        BasketClickPreferences.basketClickLiveData = new MutableLiveData();
        BasketClickPreferences.liveData = new MutableLiveData();

        BasketClickPreferences.basketClickPrefs =
                context.getSharedPreferences("BootsApp-BottomMenu-BasketClick-LiveDataPreference", 0);
        BasketClickPreferences.basketClickPrefs.registerOnSharedPreferenceChangeListener(new PrefChangeListener(0));
        // The check below runs directly after this call, so it relies on the listener having
        // updated the value by then.
        BasketClickPreferences.saveBasketClick(context, 1234L);
        assertEquals(1234L, BasketClickPreferences.basketClickLiveData.getValue());
        // Kind 0 leaves the other LiveData untouched.
        assertNull(BasketClickPreferences.liveData.getValue());

        // The abandoned-basket screen listens with kind 2 to the file that the basket service
        // writes under BasketClickPreferences.lock.
        SharedPreferences abandoned =
                context.getSharedPreferences("BootsApp-Show-AbandonedBasket-LiveDataPreference", 0);
        PrefChangeListener listener = new PrefChangeListener(2);
        abandoned.registerOnSharedPreferenceChangeListener(listener);
        // commit() writes synchronously before the value is checked.
        abandoned.edit().putLong("Show.Abandoned.Basket.Screen.Broadcast.Receiver", 99L).commit();
        assertEquals(99L, BasketClickPreferences.liveData.getValue());
        // Kind 2 leaves the basket-click value of 1234 as it was.
        assertEquals(1234L, BasketClickPreferences.basketClickLiveData.getValue());
    }
}
