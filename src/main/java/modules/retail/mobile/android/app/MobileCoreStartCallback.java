/*
 * One shared callback whose call records that the Adobe core started and logs it; the flag stays
 * false until that call.
 */
package modules.retail.mobile.android.app;

import com.adobe.marketing.mobile.AdobeCallback;

import modules.framework.base.common.logging.LogUtils;

/**
 * Told once the Adobe core has started with every extension registered.
 */
public final class MobileCoreStartCallback implements AdobeCallback<Object> {

    public static final MobileCoreStartCallback INSTANCE = new MobileCoreStartCallback();

    public boolean started;

    private MobileCoreStartCallback() {
    }

    @Override
    public void call(Object value) {
        // The value passed in is ignored; only the fact of the call is kept.
        started = true;
        LogUtils.logDebug("call", "MobileCore", "Adobe core started");
    }
}
