/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK, which needs
 * Google Play services and can't run here): told when a SupportMapFragment's map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
