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

    /**
     * The exception that an error handler throws for the given error: the error itself when it is
     * already unchecked, wrapped when it is another Throwable, otherwise described by its text.
     */
    public static RuntimeException createException(Object error) {
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        if (error instanceof Throwable) {
            return new RuntimeException((Throwable) error);
        }
        return new IllegalStateException(String.valueOf(error));
    }
}
