/*
 * Listener that the injectable activity bases register so that, once the activity's context is
 * available, its component is fetched through e0() and cast to the entry-point interface matching
 * that activity. type selects the activity class and interface: 0 for the main compose activity, 1
 * for shop search, and 2 and default for the two other activity classes. A wrong activity, or a
 * component lacking the interface, throws ClassCastException.
 */
package com.nornenix.flagship.android.app.modernization;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanActivity;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanBaseActivity;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanInjectable;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptBaseActivity;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptCallbacks;
import com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome;

public final class ContextInjector implements OnContextAvailableListener {
    /**
     * Held so the callback can reach the activity's injected flag and its component.
     */
    public final ComponentActivity activity;
    public final int type;

    public ContextInjector(ComponentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 0:
                BootsComposeMainActivity baseActivity = (BootsComposeMainActivity) this.activity;

                // The flag is set before e0() runs, so a repeated context callback skips the
                // lookup; the cast result is unused, and the call and type check are the whole
                // effect.
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    ((ComponentEntryPoint) baseActivity.e0()).getClass();
                }
                break;
            case 1:
                ShopSearchComposeActivity shopSearchComposeActivity = (ShopSearchComposeActivity) this.activity;

                if (!shopSearchComposeActivity.injected) {
                    shopSearchComposeActivity.injected = true;
                    ((ShopSearchEntryPoint) shopSearchComposeActivity.e0()).getClass();
                }
                break;
            case 2:
                ProDermSkinScanBaseActivity baseActivity2 = (ProDermSkinScanActivity) this.activity;

                if (!baseActivity2.injected) {
                    baseActivity2.injected = true;
                    ((ProDermSkinScanInjectable) baseActivity2.e0()).getClass();
                }
                break;
            default:
                ProductGptBaseActivity baseActivity3 = (ProductGptHome) this.activity;

                if (!baseActivity3.injected) {
                    baseActivity3.injected = true;
                    ((ProductGptCallbacks) baseActivity3.e0()).getClass();
                }
                break;

        }
    }
}
