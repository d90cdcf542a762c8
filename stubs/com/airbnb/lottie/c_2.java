// Stand-in for a OneTrust SDK internal that the app's code reaches under this short name (the
// Google vendor-list helper and the multi-profile data copier); no registry serves the OneTrust
// SDK, and the real Lottie library holds no such class. Called members only.
package com.airbnb.lottie;

import android.content.Context;

public final class c_2 {

    /** The vendor list last handed in; the stand-in holds it in memory only. */
    private static String googleVendorList;

    public final Context a;

    public c_2(Context context) {
        this.a = context;
    }

    /** Holds the Google vendor list that the vendor-list request returned (null clears it). */
    public static synchronized void b(Context context, String vendorListJson) {
        googleVendorList = vendorListJson;
    }

    /**
     * Backs up the current profile's data before a profile switch. The stand-in keeps no
     * per-profile copies, so it reports that nothing was backed up.
     */
    public boolean g(boolean backupPreferences, boolean backupData, boolean backupUiData, boolean backupVendorData,
                     boolean backupIabData, boolean backupGoogleData, String profileId) {
        return false;
    }

    /**
     * Restores a profile's data after a profile switch. The stand-in keeps no per-profile copies,
     * so it reports that nothing was restored.
     */
    public boolean f(String profileId, boolean restoreData, boolean restoreUiData, boolean restoreVendorData) {
        return false;
    }
}
