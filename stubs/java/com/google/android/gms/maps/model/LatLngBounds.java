/*
 * Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Maps SDK, which needs Google Play services and can't run here): a latitude/longitude
 * box (south-west and north-east corners) and the builder that grows one around points.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        double lat = point.latitude;
        if (lat < southwest.latitude || lat > northeast.latitude) return false;
        return containsLongitude(point.longitude);
    }

    private boolean containsLongitude(double lng) {
        double w = southwest.longitude;
        double e = northeast.longitude;
        return w <= e ? (w <= lng && lng <= e) : (w <= lng || lng <= e);
    }

    /**
     * Rebuilding from both corners can flip a box that spans more than 180 degrees of longitude:
     * for west -170 and east 170 the builder first takes the shorter 20-degree side (west 170,
     * east -170), unlike the SDK, which keeps the given box and only widens it toward the new
     * point.
     */
    public LatLngBounds including(LatLng point) {
        return new Builder().include(southwest).include(northeast).include(point).build();
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        double w = southwest.longitude;
        double e = northeast.longitude;
        double lng = w <= e ? (w + e) / 2.0 : (w + e + 360.0) / 2.0;
        return new LatLng(lat, lng);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds b = (LatLngBounds) o;
        return southwest.equals(b.southwest) && northeast.equals(b.northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!inside(lng)) {
                // Grow towards the side that adds the smaller span.
                if (((west - lng + 360.0) % 360.0) < ((lng - east + 360.0) % 360.0)) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        private boolean inside(double lng) {
            return west <= east ? (west <= lng && lng <= east) : (west <= lng || lng <= east);
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
