/*
 * Sets an outline's shape from a path through a separate method that is not inlined.
 */
package drawable;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineCompat {

	@DoNotInline
	public static void applyPath(@NonNull Outline outline, @NonNull Path path) {
		outline.setPath(path);
	}
}
