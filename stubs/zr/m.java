// Stand-in for a short-named helper of the SDKs bundled with the app (OneTrust consent, Braintree
// payments; no registry serves them): the multi-profile check over the consent store and the
// optional-string read of a payment result's metadata; and the capture SDK's (no registry serves
// it) conversion of an ARGB colour to its native colour.
package zr;

import android.content.Context;

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeColor;

import org.json.JSONObject;

public final class m {
    private m() {
    }

    /** True when the consent store of the default user says that several profiles are enabled. */
    public static boolean a(Context context) {
        String flag = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
                .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString());
        return nf.a_2.a(flag);
    }

    /** The string under key, or fallback when the object is null or holds no value (or null) there. */
    public static String z(String key, String fallback, JSONObject json) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optString(key, fallback);
    }

    /** The ARGB colour as the capture engine's colour, each channel from 0 to 1. */
    public static NativeColor F(int argb) {
        return new NativeColor(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
                ((argb >>> 24) & 0xff) / 255f);
    }
}
