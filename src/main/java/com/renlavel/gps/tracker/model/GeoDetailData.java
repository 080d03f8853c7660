/*
 * Describes one geofence or point of interest: its id, name, creator, GeoJSON geometry type, point
 * list, optional radius, and the assignee type and assignee set. It implements Serializable.
 * Besides plain accessors, getAssignType mixes stored state with the current preferences from
 * PrefUtils. Its result can therefore differ between calls on an unchanged object. GeoFencePoint
 * holds one latitude and longitude pair of the points list.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.AssigneeTypes;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.GeoJsonTypes;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GeoDetailData implements Serializable {

    private String id;
    private int type;
    private boolean poi;
    private String name;
    private String createdBy;
    private GeoJsonTypes geometryType;
    private List<GeoFencePoint> points;
    private AssigneeTypes geoAssignType;
    /**
     * Null is meaningful here: for a user whose preferences hold ROLE_CLIENT, getAssignType
     * reports All_Vehicles whenever this set is null.
     */
    private HashSet<String> geoAssignTo;
    /**
     * Boxed so it can stay null, for example for geometries that carry no radius.
     */
    private Double radius;

    /**
     * Returns All_Vehicles when the preference set is non-null, contains ROLE_CLIENT's string form
     * and geoAssignTo is null. In every other case, including null preferences, it returns the
     * stored geoAssignType. A value given to setAssignType may therefore not be what this returns.
     */
    public final AssigneeTypes getAssignType() {
        Set<String> preferences = PrefUtils.Companion.getAuthorities();
        if ((preferences != null && preferences.contains(Authorities.ROLE_CLIENT.toString())) && this.geoAssignTo == null) {
            return AssigneeTypes.All_Vehicles;
        }
        return this.geoAssignType;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final HashSet<String> getGeoAssignTo() {
        return this.geoAssignTo;
    }

    public final GeoJsonTypes getGeometryType() {
        return this.geometryType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<GeoFencePoint> getPoints() {
        return this.points;
    }

    public final Double getRadius() {
        return this.radius;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isPoi() {
        return this.poi;
    }

    public final void setAssignType(AssigneeTypes geoAssignType) {
        this.geoAssignType = geoAssignType;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setGeoAssignTo(HashSet<String> geoAssignTo) {
        this.geoAssignTo = geoAssignTo;
    }

    public final void setGeometryType(GeoJsonTypes geometryType) {
        this.geometryType = geometryType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPoi(boolean poi) {
        this.poi = poi;
    }

    public final void setPoints(List<GeoFencePoint> points) {
        this.points = points;
    }

    public final void setRadius(Double radius) {
        this.radius = radius;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Wraps id, name, createdBy and both enum values in single quotes; points print through
     * GeoFencePoint.toString, one entry per point.
     */
    @Override
    public String toString() {
        String id = this.id;
        int type = this.type;
        boolean poi = this.poi;
        String name = this.name;
        String createdBy = this.createdBy;
        GeoJsonTypes geometryType = this.geometryType;
        List<GeoFencePoint> points = this.points;
        AssigneeTypes geoAssignType = this.geoAssignType;
        return "GeoDetailData{id='" + id + "', type=" + type + ", poi=" + poi + ", name='" + name + "', createdBy='" + createdBy + "', geometryType='" + geometryType + "', points=" + points + ", geoAssignType='" + geoAssignType + "', geoAssignTo=" + this.geoAssignTo + ", radius=" + this.radius + "}";
    }

    /**
     * A non-static inner class, so creating one needs an enclosing GeoDetailData instance, as in
     * detail.new GeoFencePoint(lat, lng).
     */
    public final class GeoFencePoint implements Serializable {

        private Double lat;
        private Double lng;

        public GeoFencePoint() {

        }

        /**
         * Both coordinates are boxed and may be null; the no-argument constructor leaves them
         * null.
         */
        public GeoFencePoint(Double lat, Double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public final Double getLat() {
            return this.lat;
        }

        public final Double getLng() {
            return this.lng;
        }

        public final void setLat(Double lat) {
            this.lat = lat;
        }

        public final void setLng(Double lng) {
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "Points [lat=" + this.lat + ", lng=" + this.lng + "]";
        }
    }
}
