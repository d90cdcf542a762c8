/*
 * Stand-in for the wallet loading screen of the Airship messaging SDK, which no registry serves:
 * the live data (x) that the wallet URL load posts its result to.
 */
package com.urbanairship.actions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

public class WalletLoadingActivity extends AppCompatActivity {
    public final MutableLiveData<o_2> x = new MutableLiveData<>();
}
