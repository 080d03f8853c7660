/*
 * Mutable holder that groups a vehicle's current coordinate, its map marker and polyline options,
 * an OverlayType route and a follow flag. The fields start as null and false until the setters
 * run, and no setter checks its argument. The getters return the stored references, so changes
 * made to a returned MarkerOptions or PolylineOptions alter this state too.
 */
package com.renlavel.gps.tracker.util;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

public final class VehicleState {
    private VehicleCoordinate coordinate;

    private PolylineOptions layer;

    private MarkerOptions marker;

    private OverlayType route;

    private boolean following;

    public final OverlayType getRoute() {
        return this.route;
    }

    public final MarkerOptions getMarker() {
        return this.marker;
    }

    public final PolylineOptions getLayer() {
        return this.layer;
    }

    public final VehicleCoordinate getCoordinate() {
        return this.coordinate;
    }

    public final boolean isFollowing() {
        return this.following;
    }

    public final void setFollowing(boolean following) {
        this.following = following;
    }

    public final void setRoute(OverlayType route) {
        this.route = route;
    }

    public final void setMarker(MarkerOptions marker) {
        this.marker = marker;
    }

    public final void setLayer(PolylineOptions layer) {
        this.layer = layer;
    }

    public final void setCoordinate(VehicleCoordinate coordinate) {
        this.coordinate = coordinate;
    }

}
