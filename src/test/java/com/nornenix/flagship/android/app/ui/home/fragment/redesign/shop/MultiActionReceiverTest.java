/*
 * Sends a connectivity broadcast that reports a connected Wi-Fi network to a MultiActionReceiver.
 * The receiver's mActivityRef holds a SessionManager whose onTick only counts its calls, and the
 * test checks that the broadcast leads to exactly one onTick.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiActionReceiverTest {

    /** The connectivity receiver (the default kind) tells its session manager that the connection is back. */
    @Test
    public void aConnectionThatIsBackRetriesTheSessionManager() {
        // A one-element array, because the anonymous subclass can only capture effectively final
        // locals but still needs to increment the count.
        int[] ticks = {0};
        MultiActionReceiver receiver = new MultiActionReceiver();
        receiver.mActivityRef = new SessionManager(5) {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        };
        Intent intent = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        // Under the "networkInfo" extra goes a Robolectric-built NetworkInfo for a connected Wi-Fi
        // network.
        intent.putExtra("networkInfo", ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);

        // One broadcast must give exactly one onTick.
        assertEquals(1, ticks[0]);
    }
}
