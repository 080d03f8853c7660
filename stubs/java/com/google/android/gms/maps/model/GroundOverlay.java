/*
 * Stand-in for com.google.android.gms.maps.model.GroundOverlay
 * (Google Maps SDK, which needs Google Play services and can't run here): an image laid on the GoogleMap stand-in (used by android-maps-utils).
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {
    private final Collection<GroundOverlay> owner;
    private final BitmapDescriptor image;
    private final LatLngBounds bounds;
    private boolean visible;

    /** Made by GoogleMap.addGroundOverlay; owner is the map's overlay list. */
    public GroundOverlay(GroundOverlayOptions o, Collection<GroundOverlay> owner) {
        this.owner = owner;
        image = o.image;
        bounds = o.bounds;
        visible = o.visible;
    }

    public void remove() { owner.remove(this); }
    public LatLngBounds getBounds() { return bounds; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
