package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads typefaces from the app's assets (paths such as "fonts/Roboto_Medium.ttf") and keeps each
 * one once loaded, so the views that set the same font share one Typeface. A missing asset throws
 * from Typeface.createFromAsset; the callers catch that and fall back to the default typeface.
 */
public final class FontLoader {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontLoader() {
    }

    public static Typeface load(Context context, String assetPath) {
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    public static Typeface loadTypeface(Context context, String assetPath) {
        return load(context, assetPath);
    }

    public static Typeface getTypeface(Context context, String assetPath) {
        return load(context, assetPath);
    }
}
