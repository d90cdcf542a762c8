/*
 * Base for offer view models: adds an observable failure status, a force-update flag that
 * subclasses set and read, and setLoadingState for writing the inherited loading state.
 */
package com.calberel.android.application.offers.viewmodel;

import androidx.databinding.ObservableField;

import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;

public abstract class OfferBaseViewModel extends BaseViewModel {

    public final ObservableField<ServiceStatus> mServiceStatus = new ObservableField<>();
    protected boolean isForceUpdate = false;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setLoadingState(int state) {
        mLoadingState.set(state);
    }

}
