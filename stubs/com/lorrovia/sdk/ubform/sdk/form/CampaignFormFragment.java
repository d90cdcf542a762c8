// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.form;

import androidx.fragment.app.DialogFragment;

/** The dialog that holds a campaign form; its arguments carry the form model, style and exit animation. */
public class CampaignFormFragment extends DialogFragment implements c_2 {
    @Override
    public DialogFragment a0() {
        return this;
    }
}
