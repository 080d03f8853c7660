/*
 * Holds a user's chosen units for distance, temperature, volume and weight as enum values, with
 * plain getters and setters. Every field is null until it is set, so readers that convert values
 * must handle an unset unit.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.util.DistanceUnit;
import com.renlavel.gps.tracker.util.TemperatureUnit;
import com.renlavel.gps.tracker.util.VolumeUnit;
import com.renlavel.gps.tracker.util.WeightUnit;

public final class UserProfileSettingDTO {
   private DistanceUnit distanceUnits;
   private TemperatureUnit temperatureUnits;
   private VolumeUnit volumeUnits;
   private WeightUnit weightUnits;

   public final DistanceUnit getDistanceUnits() {
      return this.distanceUnits;
   }

   public final TemperatureUnit getTemperatureUnits() {
      return this.temperatureUnits;
   }

   public final VolumeUnit getVolumeUnits() {
      return this.volumeUnits;
   }

   public final WeightUnit getWeightUnits() {
      return this.weightUnits;
   }

   /**
    * Setters accept null, which puts that unit back into the unset state.
    */
   public final void setDistanceUnits(DistanceUnit distanceUnits) {
      this.distanceUnits = distanceUnits;
   }

   public final void setTemperatureUnits(TemperatureUnit temperatureUnits) {
      this.temperatureUnits = temperatureUnits;
   }

   public final void setVolumeUnits(VolumeUnit volumeUnits) {
      this.volumeUnits = volumeUnits;
   }

   public final void setWeightUnits(WeightUnit weightUnits) {
      this.weightUnits = weightUnits;
   }
}
