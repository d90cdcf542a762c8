package com.nornenix.flagship.android.application.nativebasket.model.delivery_address;

import java.io.Serializable;

/**
 * The query of one store locator search: CheckoutService.fetchStoreLocator sends radius, size,
 * latitude and longitude as query parameters. Callers set only the point; radius and size keep
 * their defaults (stores within 50 of the point, at most 20 of them).
 */
public class CheckoutStoreLocatorRequestModel implements Serializable {

    private int radius = 50;

    private int size = 20;

    private double latitude;

    private double longitude;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
