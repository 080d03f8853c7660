/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions
 * (Google Maps SDK, which needs Google Play services and can't run here): what a new marker looks like and where it sits.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 0f;
    float rotation;
    float alpha = 1f;
    float zIndex;
    boolean flat;
    boolean draggable;
    boolean visible = true;

    /**
     * A null position is stored as given in this stub, whereas the SDK's MarkerOptions.position
     * throws IllegalArgumentException for null.
     */
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions infoWindowAnchor(float u, float v) { infoWindowAnchorU = u; infoWindowAnchorV = v; return this; }
    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public LatLng getPosition() { return position; }
    @Nullable public String getTitle() { return title; }
    @Nullable public String getSnippet() { return snippet; }
    @Nullable public BitmapDescriptor getIcon() { return icon; }
    public float getRotation() { return rotation; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getAlpha() { return alpha; }
    public float getZIndex() { return zIndex; }
    public boolean isFlat() { return flat; }
    public boolean isDraggable() { return draggable; }
    public boolean isVisible() { return visible; }
}
