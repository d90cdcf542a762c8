/*
 * Callback contract that receives the clicked View for the manual-address action.
 */
package app.checkout.adapters;

import android.view.View;

public interface ManualAddressListener {
    public void onManualAddressClick(View view);
}
