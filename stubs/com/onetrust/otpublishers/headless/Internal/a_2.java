// Stand-in for the OneTrust consent SDK (no registry serves it): the small shared checks that the
// SDK's own code in the app calls (an empty value, a fragment already shown, a flag kept as text,
// the IAB 2.2 framework type), the opening of a link from the banner and the count of times the
// banner was shown.
package com.onetrust.otpublishers.headless.Internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

public final class a_2 {
    private a_2() {
    }

    /** True for a null or empty value. */
    public static boolean j(String value) {
        return value == null || value.isEmpty();
    }

    /** True when the activity already holds a fragment under this tag, so it is not shown twice. */
    public static boolean g(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** A flag kept as text: "true" in any case is true, an empty value gives defaultValue. */
    public static boolean h(String value, boolean defaultValue) {
        return j(value) ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /** True for the IAB TCF 2.2 framework type. */
    public static boolean l(String iabType) {
        return "IAB2V2".equalsIgnoreCase(iabType);
    }

    /** Opens a link of the banner in the browser. */
    public static void c(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Records how many times the banner has been shown to the user (default user's preferences). */
    public static void b(int count, Context context) {
        context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                .edit().putInt("OneTrustBannerShownToUser", count).apply();
    }
}
