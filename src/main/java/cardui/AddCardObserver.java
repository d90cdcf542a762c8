/*
 * Observer that passes each change, with its fragment, to one of two static handlers on
 * PYPLAddCardFragment, chosen by the kind fixed at construction.
 */
package cardui;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.ui.feature.addcard.view.fragment.PYPLAddCardFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;

public final class AddCardObserver implements Observer {

    /**
     * 0 sends values on as AddCardNavigation; any other number sends them on as
     * AddCardAlertViewState.
     */
    public final int kind;
    public final PYPLAddCardFragment fragment;

    public AddCardObserver(PYPLAddCardFragment pyplAddCardFragment, int i) {
        this.kind = i;
        this.fragment = pyplAddCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        PYPLAddCardFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // A non-null value of another type throws ClassCastException here, so kind has to
                // match the data being observed.
                PYPLAddCardFragment.q(fragment, (AddCardNavigation) obj);
                return;
            default:
                PYPLAddCardFragment.r(fragment, (AddCardAlertViewState) obj);
                return;
        }
    }
}
