/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK, which needs Google Play services and can't run here): the image of a marker or
 * overlay, kept as the bitmap or resource id it was made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
