/*
 * Contract for animation layers that take a colour-filter value callback and resolve key paths
 * into a results list.
 */
package app.text2;

import android.graphics.ColorFilter;

import app.animation.LottieValueCallback;

import java.util.ArrayList;

public interface AnimatedLayer {

    void addValueCallback(final ColorFilter filter, final LottieValueCallback callback);

    void resolveKeyPath(final ApiResult path, final int depth, final ArrayList results, final ApiResult currentPath);
}
