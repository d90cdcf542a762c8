/*
 * Exposes a ConfirmationViewModel to data binding. The setter notifies binding id 7 so views bound
 * to getConfirmationViewModel refresh. loadedOfferClick returns a listener that only reads the
 * clicked view's context.
 */
package com.calberel.android.application.offers.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AddedCardViewModel extends BaseObservable {

    private ConfirmationViewModel confirmationViewModel;

    @Bindable
    public ConfirmationViewModel getConfirmationViewModel() {
        return confirmationViewModel;
    }
    public View.OnClickListener loadedOfferClick() {
        return new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                view.getContext();
            }
        };
    }

    /**
     * Sets the confirmation view model
     * @param confirmationViewModel confirmation view model to be set
     */
    public void setConfirmationViewModel(ConfirmationViewModel confirmationViewModel){

        this.confirmationViewModel = confirmationViewModel;
        // Without this notification, views bound to the getter keep showing the previous model.
        notifyPropertyChanged(7);
    }
}
