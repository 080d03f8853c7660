/*
 * Stand-in for com.google.android.gms.maps.model.Polygon (Google Maps SDK, which needs Google Play services and can't run here):
 * an area on the GoogleMap stand-in, kept with its outline, stroke and fill.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Setters here only store the value, and remove() only takes the polygon out of the owner list,
 * whereas the SDK also redraws or erases the polygon on the map.
 */
public final class Polygon {
    private static int nextId;

    private final String id = "pg" + (nextId++);
    private final Collection<Polygon> owner;
    private List<LatLng> points;
    private float strokeWidth;
    private int strokeColor;
    private int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean clickable;
    private Object tag;

    /** Made by GoogleMap.addPolygon; owner is the map's polygon list. */
    public Polygon(PolygonOptions o, Collection<Polygon> owner) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        zIndex = o.zIndex;
        visible = o.visible;
        clickable = o.clickable;
    }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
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
