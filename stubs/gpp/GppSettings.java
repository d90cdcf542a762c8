// Stand-in for the OneTrust consent SDK's GPP (Global Privacy Platform) settings (no registry
// serves the SDK): opened on the app's context, whose consent stores hold the GPP values.
package gpp;

import android.content.Context;

public class GppSettings {
    public final Context context;

    public GppSettings(Context context) {
        this.context = context;
    }
}
