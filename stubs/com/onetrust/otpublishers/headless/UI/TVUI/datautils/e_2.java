// Stand-in for the OneTrust consent SDK (no registry serves it): the vendor data that its TV UI
// shares between screens. a() gives the one shared instance; b holds the IAB vendor disclosures
// last handed to the vendor screen.
package com.onetrust.otpublishers.headless.UI.TVUI.datautils;

import org.json.JSONObject;

public final class e_2 {
    private static final e_2 SHARED = new e_2();

    public JSONObject b;

    public static e_2 a() {
        return SHARED;
    }
}
