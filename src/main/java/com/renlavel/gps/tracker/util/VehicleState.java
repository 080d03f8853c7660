package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.VehicleCoordinate;

/**
 * Per-vehicle holder for its coordinate, map objects, route and follow flag. Fields start null or
 * false, and setters accept any value without checks.
 */
public final class VehicleState {
    private VehicleCoordinate coordinate;

    private i8.p_2 layer;

    private i8.k_2 marker;

    private OverlayType route;

    /**
     * Whether this vehicle is marked to be followed. The flag is only stored here.
     */
    private boolean following;

    public final OverlayType getRoute() {
        return this.route;
    }

    public final i8.k_2 getMarker() {
        return this.marker;
    }

    public final i8.p_2 getLayer() {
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

    public final void setMarker(i8.k_2 marker) {
        this.marker = marker;
    }

    public final void setLayer(i8.p_2 layer) {
        this.layer = layer;
    }

    public final void setCoordinate(VehicleCoordinate coordinate) {
        this.coordinate = coordinate;
    }

}
