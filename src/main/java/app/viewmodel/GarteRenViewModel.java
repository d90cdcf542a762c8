/*
 * Decides whether a web response should open the holding page. It matches the response against
 * holding-page responses stored in PreferenceStore, and launches the page through
 * LaunchIntentManager when a match is found and the caller allows it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import appcontext.AppContextHolder;
import app.holding.GarteRenLookup;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

public class GarteRenViewModel extends AndroidViewModel {

    public GarteRenViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * True when webResponse matches a stored holding-page response. The page is launched only if
     * showGarteRen is also true. An empty webResponse always returns false.
     */
    public static boolean showGarteRen(String webResponse, Integer garteRenImage, boolean showGarteRen) {
        if (!TextUtils.isEmpty(webResponse)) {
            String holdingResponse = PreferenceStore.getString(AppContextHolder.getContext(), "HOLDING_PAGE_RESPONCES");
            // A result of -1 means no match. Any other index is passed to the launcher to pick the
            // page.
            int index = GarteRenLookup.findResponseIndex(webResponse, holdingResponse);
            if (index != -1 && showGarteRen) {
                Intent intent = new Intent();
                // The Integer is resolved as a string resource id. The HEADER_TEXT extra is added
                // only when it is non-null.
                if (garteRenImage != null) {
                    intent.putExtra(
                            "HEADER_TEXT",
                            AppContextHolder.getContext().getString(garteRenImage));
                }
                LaunchIntentManager.launchGarteRen(AppContextHolder.getContext(), intent, index);
                return true;
            } else {
                // With showGarteRen false, nothing is launched, but a match still returns true.
                return index != -1;
            }
        }
        return false;
    }
}
