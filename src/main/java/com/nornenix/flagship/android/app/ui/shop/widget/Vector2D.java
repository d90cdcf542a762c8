/*
 * Mutable pair of floats; subtract returns a new vector and leaves both inputs unchanged.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

public final class Vector2D {

    public float x;
    public float y;

    public Vector2D(float valueX, float valueY) {
        this.x = valueX;
        this.y = valueY;
    }

    public Vector2D() {}

    /**
     * Blends x toward y: x=2, y=10 and percentage 0.25 give 1.5 + 2.5 = 4.
     */
    public float lerp(float percentage) {
        return (this.x * (1.0f - percentage)) + (this.y * percentage);
    }

    public Vector2D subtract(Vector2D v) {
        return new Vector2D(this.x - v.x, this.y - v.y);
    }
}
