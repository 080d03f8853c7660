/*
 * Stand-in for com.google.android.gms.maps.model.CircleOptions
 * (Google Maps SDK, which needs Google Play services and can't run here): centre, radius (metres), stroke and fill of a new circle.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xff000000;
    int fillColor = 0;
    float zIndex;
    boolean visible = true;
    boolean clickable;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
    public CircleOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
}
