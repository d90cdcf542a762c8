/*
 * Immutable value holding four animation properties: alpha, elevation, scale and vertical
 * translation. Equality, hashing and the text form are each built field by field.
 */
package app.animation2;

import app.basket.ComposeHelpers;

public final class AnimationSpec {
    public final float alpha;
    public final float elevation;
    public final float scale;
    public final float translationY;

    public AnimationSpec(float alpha, float elevation, float scale, float translationY) {
        this.alpha = alpha;
        this.elevation = elevation;
        this.scale = scale;
        this.translationY = translationY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimationSpec)) return false;
        AnimationSpec other = (AnimationSpec) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Float.compare(this.alpha, other.alpha) != 0) return false;
        if (Float.compare(this.elevation, other.elevation) != 0) return false;
        if (Float.compare(this.scale, other.scale) != 0) return false;
        return Float.compare(this.translationY, other.translationY) == 0;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with the multiply-by-31 step, in declaration order.
        int result = Float.hashCode(this.alpha);
        result = result * 31 + Float.hashCode(this.elevation);
        result = result * 31 + Float.hashCode(this.scale);
        result = result * 31 + Float.hashCode(this.translationY);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder("AnimationSpec(alpha=").append(this.alpha)
                .append(", elevation=").append(this.elevation).append(", scale=").append(this.scale)
                .append(", translationY=");
        // ComposeHelpers appends translationY and the closing parenthesis.
        return ComposeHelpers.appendFloatChar(content, this.translationY, ')');
    }
}
