/*
 * Per-vehicle travel summary shaped for JSON mapping: durations, stop count, distance, first and
 * last coordinates, speeds, fuel, start and end addresses, and nested lists of stoppage and
 * travel-summary reports. Most fields have only getters, so they hold whatever deserialization put
 * there. stopCount, totalFuelConsumed and vehicleNo also have setters and can be overwritten after
 * parsing.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TravelSummaryRecord {
   private long idleDuration;
   private long inactiveDuration;
   private String ouid;
   private long ovrSpdDuration;
   /**
    * Read from the JSON key runningDuration or, if absent, startDuration. If both appear, Gson
    * keeps the one parsed last. On serialization it is always written as runningDuration.
    */
   @SerializedName(
      alternate = {"startDuration"},
      value = "runningDuration"
   )
   private long runningDuration;
   private long totalDuration;
   private long stopDuration;
   private long stopCount;
   /**
    * Follows the same rule as runningDuration. It accepts totalDistance or totalDistanceKm, the
    * last key parsed wins, and it is written back as totalDistance.
    */
   @SerializedName(
      alternate = {"totalDistanceKm"},
      value = "totalDistance"
   )
   private double totalDistance;
   /**
    * Both coordinate arrays are returned by their getters as the stored arrays, not copies, so
    * writing into a returned array changes this record.
    */
   private double[] endLocLast;
   private double[] startLocFirst;
   private int maxSpeed;
   private int averageSpeed;
   private String totalFuelConsumed;
   private String startAddress;
   private String endAddress;
   private String vehicleNo;
   private String vehicleType;
   private List<StoppageReport> stoppageReports;
   private List<TravelSummaryReport> travelSummaryReports;

   public final int getAverageSpeed() {
      return this.averageSpeed;
   }

   public final String getEndAddress() {
      return this.endAddress;
   }

   public final double[] getEndLocLast() {
      return this.endLocLast;
   }

   public final long getIdleDuration() {
      return this.idleDuration;
   }

   public final long getInactiveDuration() {
      return this.inactiveDuration;
   }

   public final int getMaxSpeed() {
      return this.maxSpeed;
   }

   public final String getOuid() {
      return this.ouid;
   }

   public final long getOvrSpdDuration() {
      return this.ovrSpdDuration;
   }

   public final long getRunningDuration() {
      return this.runningDuration;
   }

   public final String getStartAddress() {
      return this.startAddress;
   }

   public final double[] getStartLocFirst() {
      return this.startLocFirst;
   }

   public final long getStopCount() {
      return this.stopCount;
   }

   public final long getStopDuration() {
      return this.stopDuration;
   }

   public final List<StoppageReport> getStoppageReports() {
      return this.stoppageReports;
   }

   public final double getTotalDistance() {
      return this.totalDistance;
   }

   public final long getTotalDuration() {
      return this.totalDuration;
   }

   public final String getTotalFuelConsumed() {
      return this.totalFuelConsumed;
   }

   public final List<TravelSummaryReport> getTravelSummaryReports() {
      return this.travelSummaryReports;
   }

   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final String getVehicleType() {
      return this.vehicleType;
   }

   public final void setStopCount(long stopCount) {
      this.stopCount = stopCount;
   }

   public final void setTotalFuelConsumed(String totalFuelConsumed) {
      this.totalFuelConsumed = totalFuelConsumed;
   }

   public final void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }
}
