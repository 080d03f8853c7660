/*
 * Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK, which needs Google Play
 * services and can't run here): the visible region, worked out from the camera and the map size
 * on a Web Mercator map of 256-pixel tiles (what android-maps-utils' clustering asks for).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256.0 * Math.pow(2.0, camera.zoom);
        double cx = (camera.target.longitude + 180.0) / 360.0;
        double cy = mercatorY(camera.target.latitude);
        double halfW = width / 2.0 / world;
        double halfH = height / 2.0 / world;
        LatLng sw = new LatLng(latitudeOf(cy - halfH), (cx - halfW) * 360.0 - 180.0);
        LatLng ne = new LatLng(latitudeOf(cy + halfH), (cx + halfW) * 360.0 - 180.0);
        LatLngBounds bounds = new LatLngBounds(sw, ne);
        return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                new LatLng(ne.latitude, sw.longitude), ne, bounds);
    }

    /** Mercator y in world fractions, 0 at the equator, growing north. */
    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y * 2 * Math.PI)) - Math.PI / 2);
    }
}
