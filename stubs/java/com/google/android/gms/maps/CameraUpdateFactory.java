/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK, which needs Google
 * Play services and can't run here): builds the camera moves the app asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((map, current) -> position);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((map, current) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((map, current) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((map, current) ->
                new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((map, current) ->
                fit(bounds, map.width(), map.height(), padding, current));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width,
            final int height, final int padding) {
        return new CameraUpdate((map, current) -> fit(bounds, width, height, padding, current));
    }

    /** Centres the bounds and takes the largest zoom at which they fit in the box less padding. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding,
            CameraPosition current) {
        LatLng center = bounds.getCenter();
        int w = width - 2 * padding;
        int h = height - 2 * padding;
        if (w <= 0 || h <= 0) {
            return new CameraPosition(center, current.zoom, 0f, 0f);
        }
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360.0;
        double ySpan = Projection.mercatorY(bounds.northeast.latitude)
                - Projection.mercatorY(bounds.southwest.latitude);
        // At zoom z the world is 256 * 2^z pixels wide; x spans lng/360 of it, y spans ySpan of it.
        double zx = lngSpan <= 0 ? 21.0 : log2(w * 360.0 / (256.0 * lngSpan));
        double zy = ySpan <= 0 ? 21.0 : log2(h / (256.0 * ySpan));
        float zoom = (float) Math.max(0.0, Math.min(21.0, Math.min(zx, zy)));
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
