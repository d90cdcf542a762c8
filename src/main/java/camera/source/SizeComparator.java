/*
 * Comparator for sorting camera sizes from smallest to largest width times height.
 */
package camera.source;

import android.util.Size;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders sizes by their pixel area.
public final class SizeComparator implements Comparator<Size> {
    public final int mode;

    public SizeComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Size size, Size size2) {
        // Both branches compute the same area, so mode never changes the result.
        switch (this.mode) {
            case 0:
                // Example: 1280x720 is 921600 and 1920x1080 is 2073600, so 1280x720 sorts first.
                Integer valueOf = Integer.valueOf(size.getHeight() * size.getWidth());
                return ComparisonsKt.compareValues(valueOf, Integer.valueOf(size2.getHeight() * size2.getWidth()));
            default:
                Integer valueOf2 = Integer.valueOf(size.getWidth() * size.getHeight());
                return ComparisonsKt.compareValues(valueOf2, Integer.valueOf(size2.getWidth() * size2.getHeight()));
        }
    }
}
