/*
 * Helpers for combining, tinting and inspecting drawables and drawable state sets.
 * layerWithFitSize centres a foreground over a background and shrinks it to fit while keeping its
 * aspect ratio. tintDrawable applies a tint list through DrawableCompat. addCheckedState makes
 * sure a state array contains state_checked. toColorStateList pulls colors out of plain color
 * drawables.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {

	public static Drawable layerWithFitSize(Drawable background, Drawable foreground, int w, int h) {
		// If either drawable is null, the other is returned as it is, with no layering.
		if (background == null) {
			return foreground;
		} else if (foreground == null) {
			return background;
		}
		// A value of -1 means unspecified, so the foreground's intrinsic size is used, falling
		// back to the background's when that is also -1.
		if (w == -1) {
			w = foreground.getIntrinsicWidth();
			if (w == -1) {
				w = background.getIntrinsicWidth();
			}
		}
		if (h == -1) {
			h = foreground.getIntrinsicHeight();
			if (h == -1) {
				h = background.getIntrinsicHeight();
			}
		}
		// Example: a 100x50 background and a requested 200x100 size give r = 2.0, which is at
		// least 100/50, so w becomes 100 and h becomes 100/2 = 50. A requested 50x200 gives r =
		// 0.25, so h becomes 50 and w becomes 12.
		if (w > background.getIntrinsicWidth() || h > background.getIntrinsicHeight()) {
			final float r = (float) w / h;
			if (r >= (float) background.getIntrinsicWidth() / background.getIntrinsicHeight()) {
				w = background.getIntrinsicWidth();
				h = (int) (w / r);
			} else {
				h = background.getIntrinsicHeight();
				w = (int) (h * r);
			}
		}
		// Layer index 1 is the foreground, so the size and gravity apply only to it.
		final LayerDrawable layers = new LayerDrawable(new Drawable[]{background, foreground});
		layers.setLayerSize(1, w, h);
		layers.setLayerGravity(1, Gravity.CENTER);
		return layers;
	}

	@Nullable
	public static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable ColorStateList tint,
										@Nullable PorterDuff.Mode tintMode) {
		if (drawable == null) {
			return null;
		}
		if (tint != null) {
			// Wrapping and mutating gives a drawable whose tint does not change other drawables
			// that share the same constant state.
			drawable = DrawableCompat.wrap(drawable).mutate();
			DrawableCompat.setTintList(drawable, tint);
			if (tintMode != null) {
				DrawableCompat.setTintMode(drawable, tintMode);
			}
		}
		return drawable;
	}

	@NonNull
	public static int[] addCheckedState(@NonNull int[] states) {
		// The loop stops at an existing state_checked or at the first zero slot. The zero is
		// replaced in a clone, so the caller's array is never modified.
		for (int i = 0; i < states.length; i++) {
			int state = states[i];
			if (state == android.R.attr.state_checked) {
				return states;
			}
			if (state == 0) {
				final int[] newStates = states.clone();
				newStates[i] = android.R.attr.state_checked;
				return newStates;
			}
		}
		// If neither is found, a copy one element longer is returned with state_checked at the
		// end.
		final int[] newStates = Arrays.copyOf(states, states.length + 1);
		newStates[states.length] = android.R.attr.state_checked;
		return newStates;
	}

	@Nullable
	public static ColorStateList toColorStateList(@Nullable Drawable drawable) {
		// Only ColorDrawable and ColorStateListDrawable map to colors, and any other type or null
		// gives null.
		if (drawable instanceof ColorDrawable) {
			return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
		} else if (drawable instanceof ColorStateListDrawable) {
			return ((ColorStateListDrawable) drawable).getColorStateList();
		}
		return null;
	}
}
