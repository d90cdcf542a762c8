/*
 * Comparator for sorting camera Size lists so that the size nearest a given width-to-height ratio
 * comes first.
 */
package camera.source;

import android.util.Rational;
import android.util.Size;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders sizes by how close their aspect ratio is to the target ratio.
public final class AspectRatioComparator implements Comparator<Size> {
    public final float targetRatio;

    public AspectRatioComparator(float f) {
        this.targetRatio = f;
    }

    @Override // java.util.Comparator
    public final int compare(Size size, Size size2) {
        float f = this.targetRatio;
        // Distance is |target - width/height|; for target 1.78, 1920x1080 gives about 0 and
        // 640x480 gives about 0.44, so 1920x1080 sorts first.
        Float valueOf = Float.valueOf(Math.abs(f - new Rational(size.getWidth(), size.getHeight()).floatValue()));
        return ComparisonsKt.compareValues(valueOf, Float.valueOf(Math.abs(f - new Rational(size2.getWidth(), size2.getHeight()).floatValue())));
    }
}
