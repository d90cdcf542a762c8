/*
 * Extends ContentViewModel with a public items list that is left null and must be assigned by
 * callers.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentViewModel;

import java.util.ArrayList;

public class ContentListViewModel extends ContentViewModel {
    public ArrayList items;

    public ContentListViewModel(@NonNull Application application) {
        super(application);
    }
}
