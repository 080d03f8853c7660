/*
 * Map cluster item that carries a position, a vehicle number and an optional marker icon. The
 * clustering library reads its position through getPosition, and it supplies no title or snippet.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public final class VehicleDataMap implements ClusterItem {
   private double lat;
   private double lng;
   @Nullable
   private String vehicleNo;

   @Nullable
   private BitmapDescriptor icon;

   /**
    * Leaves every field at its default: lat and lng at 0.0, vehicleNo and icon at null, until the
    * setters are called.
    */
   public VehicleDataMap(@NonNull Context context, GoogleMap map, ClusterManager clusterManager) {
   }

   @Nullable
   public final BitmapDescriptor getIcon() {
      return this.icon;
   }

   public final void setIcon(@Nullable BitmapDescriptor icon) {
      this.icon = icon;
   }

   @Override
   @Nullable
   public String getTitle() {
      return null;
   }

   @Override
   @Nullable
   public String getSnippet() {
      return null;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLng() {
      return this.lng;
   }

   @Override
   @NonNull
   public LatLng getPosition() {
      // Builds a new LatLng from the current lat and lng on each call, so any setter call shows up
      // in the next position read.
      return new LatLng(this.getLat(), this.getLng());
   }

   @Nullable
   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final void setLat(double lat) {
      this.lat = lat;
   }

   /**
    * Takes a boxed Double, so a null from the caller becomes 0.0 instead of failing on unboxing;
    * setLat takes a primitive and has no such case.
    */
   public final void setLng(Double lng) {
      this.lng = lng != null ? lng : 0.0D;
   }

   public final void setVehicleNo(@Nullable String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }
}
