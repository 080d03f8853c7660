/*
 * Stand-in for com.google.android.gms.maps.model.Circle (Google Maps SDK, which needs Google Play services and can't run here):
 * a circle on the GoogleMap stand-in, kept with its centre, radius, stroke and fill.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Setters here only store the value, and remove() only takes the circle out of the owner list,
 * whereas the SDK also redraws or erases the circle on the map.
 */
public final class Circle {
    private static int nextId;

    private final String id = "ci" + (nextId++);
    private final Collection<Circle> owner;
    private LatLng center;
    private double radius;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean clickable;
    private Object tag;

    /** Made by GoogleMap.addCircle; owner is the map's circle list. */
    public Circle(CircleOptions o, Collection<Circle> owner) {
        this.owner = owner;
        center = o.center;
        radius = o.radius;
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        zIndex = o.zIndex;
        visible = o.visible;
        clickable = o.clickable;
    }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { strokeWidth = width; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    @Nullable public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
