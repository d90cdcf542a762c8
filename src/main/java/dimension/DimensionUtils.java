package dimension;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Converts a size in a TypedValue unit (1 = dp, 2 = sp, ...) to pixels with the display metrics of
 * the given view or context.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float applyDimension(View view, float value, int unit) {
        return applyDimension(view.getContext(), value, unit);
    }

    public static float applyDimension(Context context, float value, int unit) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
