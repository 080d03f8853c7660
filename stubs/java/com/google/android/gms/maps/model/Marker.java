/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, which needs Google Play services and can't run here):
 * a marker on the GoogleMap stand-in, with the state the app and android-maps-utils set and read.
 * Its info window is the view the map's InfoWindowAdapter gives while it is shown.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class Marker {
    /** How the owning map turns the marker into its info-window view. */
    public interface InfoWindowSource {
        View infoWindowFor(Marker marker);
    }

    private static int nextId;

    private final String id = "m" + (nextId++);
    private final Collection<Marker> owner;
    private final InfoWindowSource infoWindows;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float infoWindowAnchorU;
    private float infoWindowAnchorV;
    private float rotation;
    private float alpha;
    private float zIndex;
    private boolean flat;
    private boolean draggable;
    private boolean visible;
    private Object tag;
    private View infoWindow;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions o, Collection<Marker> owner, InfoWindowSource infoWindows) {
        this.owner = owner;
        this.infoWindows = infoWindows;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        infoWindowAnchorU = o.infoWindowAnchorU;
        infoWindowAnchorV = o.infoWindowAnchorV;
        rotation = o.rotation;
        alpha = o.alpha;
        zIndex = o.zIndex;
        flat = o.flat;
        draggable = o.draggable;
        visible = o.visible;
    }

    public String getId() { return id; }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    @Nullable public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    @Nullable public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public void setInfoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    @Nullable public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void showInfoWindow() {
        // The SDK shows the adapter's view, or else a default window with the title.
        if (!visible) return;
        infoWindow = infoWindows == null ? null : infoWindows.infoWindowFor(this);
        infoWindowShown = infoWindow != null || title != null;
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }
}
