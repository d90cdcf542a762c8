/*
 * Subclass of ContentContainerViewModel that adds nothing beyond passing the Application to its
 * parent.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentContainerViewModel;

public class HomeContentContainerViewModel extends ContentContainerViewModel {

    public HomeContentContainerViewModel(@NonNull Application application) {
        super(application);
    }
}
