/*
 * Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions
 * (Google Maps SDK, which needs Google Play services and can't run here): the image and place of a new ground overlay (used by android-maps-utils).
 */
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    BitmapDescriptor image;
    LatLngBounds bounds;
    boolean visible = true;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
}
