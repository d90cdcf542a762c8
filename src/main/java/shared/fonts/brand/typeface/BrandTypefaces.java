package shared.fonts.brand.typeface;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontLoader;

/**
 * The brand's typefaces that the pill reminder's text views set. Loaded through FontLoader like
 * the app's other fonts (AppHelpers.loadRobotoBoldTypeface); the tree ships no VAG Rounded font,
 * so a failed load falls back to the default typeface, as those loaders do.
 */
public final class BrandTypefaces {
    private BrandTypefaces() {
    }

    public static Typeface getVagRoundedTypeface(Context context) {
        try {
            return FontLoader.load(context, "fonts/VAGRoundedStd-Bold.otf");
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
