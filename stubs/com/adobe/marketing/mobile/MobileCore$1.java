// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

/** The callback that hands tracking results on to the SDK log. */
public class MobileCore$1 implements AdobeCallback<String> {
    @Override public void call(String value) {
        Log.a("MobileCore", "Callback result: %s", value);
    }
}
