/*
 * Memoizes Typeface instances loaded from app assets in a shared WeakHashMap keyed by asset path.
 */
package app.ui.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.WeakHashMap;

public abstract class TypefaceCache {

    public static final WeakHashMap typefaceCache = new WeakHashMap();

    public static Typeface loadTypeface(Context context, String path) {
        WeakHashMap cache = typefaceCache;
        Typeface result;
        // With weak keys, an entry can vanish once its path string is referenced nowhere else, and
        // the asset is then loaded again.
        if (cache.containsKey(path)) {
            result = (Typeface) cache.get(path);
        } else {
            result = Typeface.createFromAsset(context.getAssets(), path);
            cache.put(path, result);
        }
        return result;
    }
}
