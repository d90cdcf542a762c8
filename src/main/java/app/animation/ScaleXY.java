/*
 * Mutable pair of horizontal and vertical scale factors; the no-argument constructor gives 1 by 1,
 * and toString prints, for example, "2.0x0.5".
 */
package app.animation;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
