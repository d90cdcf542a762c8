/*
 * Keeps a list of Store objects as one JSON array in preferences under STORE_NUMBER_KEY, decoded
 * by Gson with a parameterized ArrayList-of-Store type so the entries come back as Store objects.
 * getStoreList reads the list, clearStoreList overwrites it with an empty array, and saveStores
 * merges stores in by store number. All three use the string accessors inherited from
 * PreferenceStore.
 */
package com.nornenix.flagship.android.app.model;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.platform.network.response.Store;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class StoreNumberStorage extends PreferenceStore {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_UNKNOWN;

    static {
        STATUS_UNKNOWN = 0;
    }

    public static ArrayList getStoreList(Context context){
        String jsonString = getString(context, "STORE_NUMBER_KEY");
        Type typeToken = TypeToken.getParameterized(ArrayList.class, Store.class).getType();
        ArrayList localResponse = (ArrayList)new Gson().fromJson(jsonString, typeToken);
        // Gson yields null when nothing is stored, so callers always get a list, possibly empty.
        if (null == localResponse){
            localResponse = new ArrayList();
        }
        return localResponse;
    }

    public static void clearStoreList(Context context){
        ArrayList stores = new ArrayList();
        String json = new Gson().toJson(stores);
        putString(context, "STORE_NUMBER_KEY", json);
    }

    public static void saveStores(Application context, List stores){
        // stores must not be null; an empty list leaves storage untouched.
        if (!stores.isEmpty()){
            for (Object storeObj : stores) {
                Store store = (Store)storeObj;
                // The list is read and written back once per input store, so later entries see
                // earlier ones: with store 1 stored and input [2, 1'], storage becomes [1, 2] and
                // then [1', 2].
                String jsonString = getString(context, "STORE_NUMBER_KEY");
                Type typeToken = TypeToken.getParameterized(ArrayList.class, Store.class).getType();
                ArrayList localStores = (ArrayList)new Gson().fromJson(jsonString, typeToken);
                boolean currentStoreExist = false;
                if (null != localStores){
                    for (int index = 0; index < localStores.size(); index++){
                        Store localStore = (Store)localStores.get(index);
                        String localStoreNumber = localStore.getIStoreNumber();
                        String storeNumber = store.getIStoreNumber();
                        // A matching store number replaces the entry in place, keeping its
                        // position in the list.
                        if (localStoreNumber.equals(storeNumber)){
                            localStores.set(index, store);
                            currentStoreExist = true;
                            break;
                        }
                    }
                } else{
                    // With nothing stored, the new list starts with this store and is marked as
                    // found, so it is not appended a second time.
                    localStores = new ArrayList();
                    localStores.add(store);
                    currentStoreExist = true;
                }
                if (!currentStoreExist){
                    localStores.add(store);
                }
                String json = new Gson().toJson(localStores);
                putString(context, "STORE_NUMBER_KEY", json);
            }
        }
    }
}
