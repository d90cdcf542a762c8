package app.config4;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;

/**
 * The app configuration that the app ships (assets/appconfig.json, shaped like the app config
 * service's appConfigParams: feature, then key, then value). It fills Registry.cache at start, so
 * the values that the start reads, the config service's own address among them, stand before the
 * first answer of that service replaces them.
 */
public final class DefaultConfig {

    private DefaultConfig() {
    }

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open("appconfig.json")) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            JSONObject features = new JSONObject(new String(bytes, "UTF-8"));
            for (Iterator<String> it = features.keys(); it.hasNext(); ) {
                String feature = it.next();
                JSONObject values = features.getJSONObject(feature);
                ArrayMap table = (ArrayMap) Registry.cache.get(feature);
                if (table == null) {
                    table = new ArrayMap();
                    Registry.cache.put(feature, table);
                }
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    table.put(key, values.getString(key));
                }
            }
        } catch (Exception e) {
            Log.e("DefaultConfig", "The shipped app configuration can't be read", e);
        }
    }
}
