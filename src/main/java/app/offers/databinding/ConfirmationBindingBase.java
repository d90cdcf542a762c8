/*
 * Abstract binding for the confirmation layout. It holds the included card binding, the footer
 * button and the current ConfirmationViewModel, and subclasses implement the setter. The super
 * call declares two observed local fields, ids 0 and 1, which the implementation's onFieldChange
 * handles.
 */
package app.offers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.viewmodel.ConfirmationViewModel;
import com.calberel.android.framework.font.FontButton;

public abstract class ConfirmationBindingBase extends ViewDataBinding {
    public final BarcodeCardBindingBase telreZaLayout;
    public final FontButton footerButton;
    public ConfirmationViewModel confirmationViewModel;

    public ConfirmationBindingBase(DataBindingComponent component, View view, BarcodeCardBindingBase telreZaLayout, FontButton footerButton) {
        super((Object) component, view, 2);
        this.telreZaLayout = telreZaLayout;
        this.footerButton = footerButton;
    }

    public abstract void setConfirmationViewModel(ConfirmationViewModel confirmationViewModel);
}
