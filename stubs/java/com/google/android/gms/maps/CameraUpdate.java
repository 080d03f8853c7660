/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, which needs Google Play
 * services and can't run here): a camera move, made by CameraUpdateFactory and applied by
 * GoogleMap.moveCamera / animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
