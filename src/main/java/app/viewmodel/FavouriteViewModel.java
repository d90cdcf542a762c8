/*
 * Reads and writes home-page favourites, which are kept as JSON text in PreferenceStore.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentViewModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopSearchHits;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.model.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FavouriteViewModel extends ContentViewModel {
    public FavouriteViewModel(@NonNull Application application) {
        super(application);
    }

    public final ArrayList getFavourites(){
        // Reads from the "home_page_favourite_cache" key, not from the key that saveFavourites
        // writes.
        String favouritesJson = PreferenceStore.getString(getApplication().getApplicationContext(), "home_page_favourite_cache");
        // When nothing is stored, an empty list is returned. Otherwise Gson parses the text as an
        // ArrayList of ShopSearchHits.
        if (favouritesJson == null) {
            return new ArrayList();
        } else {
            Type listType = TypeToken.getParameterized(ArrayList.class, ShopSearchHits.class).getType();
            return new Gson().fromJson(favouritesJson, listType);
        }
    }

    public final void clearFavourites() {
        // Stores the JSON text of an empty list, "[]".
        String updatedFavouriteList = new Gson().toJson(new ArrayList());
        saveFavourites(updatedFavouriteList);
    }

    public final void saveFavourites(String favouriteJson) {
        // Writes the given JSON text as-is, then stores false for GETFAVOURITE_REQUIRED.
        PreferenceStore.putString(getApplication().getApplicationContext(), "FavItem", favouriteJson);
        PreferenceStore.putBoolean(getApplication().getApplicationContext(), "GETFAVOURITE_REQUIRED", false);
    }
}
