/*
 * Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK, which needs Google Play services and can't run here):
 * a line on the GoogleMap stand-in, kept with its points, width and colour.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Setters only store values and nothing is drawn; on the Maps SDK each change redraws the line on
 * the map. remove() only takes it out of the owner list.
 */
public final class Polyline {
    private static int nextId;

    private final String id = "pl" + (nextId++);
    private final Collection<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean geodesic;
    private boolean visible;
    private boolean clickable;
    private Object tag;

    /** Made by GoogleMap.addPolyline; owner is the map's polyline list. */
    public Polyline(PolylineOptions o, Collection<Polyline> owner) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        zIndex = o.zIndex;
        geodesic = o.geodesic;
        visible = o.visible;
        clickable = o.clickable;
    }

    public String getId() { return id; }
    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isGeodesic() { return geodesic; }
    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    @Nullable public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
