/*
 * Mutable per-vehicle travel summary: durations named start, stop, idle, over-speed and inactive,
 * a stop count, two distance figures, a vehicle type and number, and an ouid. Values are stored as
 * set and returned unchanged. The one exception is getTotalDistance, which rounds its value to two
 * decimals on every read.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;
import java.util.Locale;

public final class TravelSummaryDTO {
   private String ouid;
   private long startDuration;
   private long stopDuration;
   private long idleDuration;
   private long ovrSpdDuration;
   private long inactiveDuration;
   private long stopCount;
   private double totalDistance;
   private double totalDistanceKm;
   private String vehicleType;
   private String vehileNo;

   public final long getIdleDuration() {
      return this.idleDuration;
   }

   public final long getInactiveDuration() {
      return this.inactiveDuration;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final long getOvrSpdDuration() {
      return this.ovrSpdDuration;
   }

   public final long getStartDuration() {
      return this.startDuration;
   }

   public final long getStopCount() {
      return this.stopCount;
   }

   public final long getStopDuration() {
      return this.stopDuration;
   }

   /**
    * Formats the value with "%.2f" and parses the text back, so 3.14159 comes out as 3.14 and 2.0
    * as 2.0. The field keeps full precision; only the returned copy is rounded. The one-element
    * array from Arrays.copyOf is just the varargs argument list holding the boxed value.
    */
   public final double getTotalDistance() {
      // Rounded to two decimals; a fixed locale keeps the '.' separator parseable
      String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{this.totalDistance}, 1));
      return Double.parseDouble(formatted);
   }

   public final double getTotalDistanceKm() {
      return this.totalDistanceKm;
   }

   public final String getVehicleType() {
      return this.vehicleType;
   }

   public final String getVehileNo() {
      return this.vehileNo;
   }

   public final void setIdleDuration(long idleDuration) {
      this.idleDuration = idleDuration;
   }

   public final void setInactiveDuration(long inactiveDuration) {
      this.inactiveDuration = inactiveDuration;
   }

   public final void setOuid(String ouid) {
      this.ouid = ouid;
   }

   public final void setStartDuration(long startDuration) {
      this.startDuration = startDuration;
   }

   public final void setStopCount(long stopCount) {
      this.stopCount = stopCount;
   }

   public final void setStopDuration(long stopDuration) {
      this.stopDuration = stopDuration;
   }

   public final void setVehicleType(String vehicleType) {
      this.vehicleType = vehicleType;
   }

   public final void setVehileNo(String vehileNo) {
      this.vehileNo = vehileNo;
   }
}
