package common;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Small shared helpers: reads an object of a given class from JSON, makes an Intent that carries
 * only the given flags, and makes a map of one analytics parameter.
 */
public final class ComposerCacheHelper {

    private ComposerCacheHelper() {
    }

    public static Object fromJson(Class<?> type, String json) {
        return new Gson().fromJson(json, type);
    }

    public static Intent createIntentWithFlags(int flags) {
        Intent intent = new Intent();
        intent.setFlags(flags);
        return intent;
    }

    public static HashMap<String, String> createSingleParamMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
