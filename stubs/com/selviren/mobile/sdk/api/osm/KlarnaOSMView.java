/*
 * Stand-in for the Klarna mobile SDK's on-site messaging view, from an SDK that no registry
 * serves: a plain frame that holds the placement settings that the app gives it. The placement
 * would come from Klarna's servers, which the stand-in cannot reach, so a render (d, or render
 * from Kotlin) reports an error to its callback and nothing is shown.
 */
package com.selviren.mobile.sdk.api.osm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;

public class KlarnaOSMView extends FrameLayout {

    private String clientId;
    private String placementKey;
    private String locale;
    private long purchaseAmount;
    private KlarnaEnvironment environment;
    private KlarnaRegion region;
    private Activity hostActivity;

    public KlarnaOSMView(Context context) {
        super(context);
    }

    public KlarnaOSMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPurchaseAmount(long purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setEnvironment(KlarnaEnvironment environment) {
        this.environment = environment;
    }

    public KlarnaRegion getRegion() {
        return region;
    }

    public void setRegion(KlarnaRegion region) {
        this.region = region;
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /** Renders the placement: the messaging service is not available here, so it reports so. */
    public void render(RenderResult callback) {
        callback.onResult(new KlarnaMobileSDKError("OSMNotAvailable",
                "On-site messaging for placement " + placementKey + " is not available: Klarna's service cannot be reached",
                false, null, java.util.Collections.emptyMap()));
    }

    /** The render under the short name that the app's Java callers use. */
    public void d(RenderResult callback) {
        render(callback);
    }
}
