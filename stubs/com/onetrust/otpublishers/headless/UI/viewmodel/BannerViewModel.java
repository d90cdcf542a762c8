// Stand-in for the OneTrust consent SDK (no registry serves it): the banner screen's view model,
// which holds the banner data (o) that the screen shows.
package com.onetrust.otpublishers.headless.UI.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.onetrust.otpublishers.headless.UI.DataModels.a_2;

public class BannerViewModel extends ViewModel {
    public final MutableLiveData<a_2> o = new MutableLiveData<>();

    /** The banner's text colour, or null before any banner data is held. */
    public String a() {
        a_2 data = o.getValue();
        return data == null ? null : data.h;
    }
}
