// Stand-in for the OneTrust consent SDK (no registry serves it): the IAB TCF encoder front and the
// showing of the SDK's own screens. The SDK's TC string encoder is not part of the stand-in: g
// reports "not available" (null) and nothing is written; B reads back what the store holds.
package com.onetrust.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class a_2 {
    /** Whether the next encoding follows IAB TCF 2.2 (true) or 2.0. */
    private static volatile boolean iab2V2;

    private a_2() {
    }

    /** Sets the TCF version that the next encoding follows. */
    public static void b(boolean isIab2V2) {
        iab2V2 = isIab2V2;
    }

    /** The TC string encoded from the input: not available in the stand-in, so null. */
    public static String g(Context context, JSONObject encoderInput) {
        return null;
    }

    /** The IAB TCF values ("IABTCF_" keys) that the default preferences hold now. */
    public static JSONObject B(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        JSONObject output = new JSONObject();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("IABTCF_")) {
                try {
                    output.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return output;
    }

    /** Shows one of the SDK's screens on the activity under tag, unless one is already shown there. */
    public static void s(Fragment fragment, Context context, String tag) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (com.onetrust.otpublishers.headless.Internal.a_2.g(activity, tag)) {
            return;
        }
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), tag);
        } else {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }
}
