/*
 * One tracked vehicle position with its device identifiers, timestamps, status, speed, heading,
 * ignition and AC flags, stoppage and idle report models, and a reverse-geocoded address.
 * getAddressFromURL fills a TextView with the address: it shows a stored address when there is
 * one, and otherwise starts a lookup through AddressService whose callback writes the result into
 * the address field and the view. The isGettingAddress flag is the state shared between that call
 * and its callback. clone returns a shallow field copy.
 */
package com.renlavel.gps.tracker.model;

import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.network.AddressService;
import app.network.ApiException;
import listeners.ApiResponseListener;

/**
 * Model class representing vehicle coordinate data.
 */
public final class VehicleCoordinate implements Cloneable {
   private String id;
   private String imei;
   private String added;
   private String actualRecieved;
   private String status;
   private double speed;
   private int directionDegree;
   private boolean isIdle;
   private boolean isStoppage;
   private double totalDistance;
   private double latitude;
   private double longitude;
   private boolean north;
   private boolean west;
   private boolean ignition;
   private boolean isArrow;
   private Integer refk;
   private boolean unr;
   private String alias;
   private String address;
   private boolean acOn;
   private StoppageModel stoppageModel;
   private IdleReportModel idleReportModel;
   private long TotalDuration;
   private boolean isStart;
   private int duration;
   private double distance;
   /**
    * Set true when getAddressFromURL starts a lookup. The callback sets it false after a
    * successful result, a null result or a thrown exception.
    */
   private boolean isGettingAddress;

   /**
    * Uses Object.clone, so the copy shares the same StoppageModel and IdleReportModel instances
    * with the original. The copy also carries the current isGettingAddress value.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * An address of "12 Main St" is shown at once with no request. A null address starts a request.
    * An address of "Not found" starts a new request, unless a lookup is already marked in
    * progress; in that case "Not found" stays on screen.
    */
   public final void getAddressFromURL(@NonNull TextView addressText, ApiResponseListener listener) {
      // Check if the address is already available or is currently being searched
      if (getAddress() != null && (!"Not found".equals(getAddress()) || isGettingAddress)) {
         if (getAddress() != null || !isGettingAddress) {
            addressText.setText(getAddress());
         } else {
            addressText.setText("Searching...");
         }
         return;
      }

      // Set address text to "Searching..." and mark as in progress
      addressText.setText("Searching...");
      // Marked before the request is sent, so a repeated call for a "Not found" address during the
      // lookup shows the stored text instead of sending another request.
      isGettingAddress = true;

      AddressService addressApi = new AddressService();
      // Uses this object's latitude and longitude as they are at this moment; changing them later
      // does not alter the request already sent.
      addressApi.fetchAddress(latitude, longitude, new ApiResponseListener() {
         @Override
         public void onApiResponse(AddressResponseModel model, ApiException error) {
            try {

               // A null model leaves the address field and the view untouched; only the
               // in-progress flag is cleared.
               if(model != null) {
                  // Stored before it is shown, so the next getAddressFromURL call skips the
                  // request, provided the result is neither null nor "Not found".
                  String address = model.getAddressFromResponse();
                  setAddress(address);
                  setGettingAddress(false);
                  addressText.setText(address);
               }

               else{
                  setGettingAddress(false);
               }
            } catch (Exception e) {
               // Any exception while handling the response still ends with the flag cleared, so a
               // failed response leaves no in-progress mark behind.
               setGettingAddress(false);

            }
         }


         @Override
         public void onRefKApiResponse(ApiResponseModel<HashMap<String, String>> response, ApiException error) {

         }

      });
   }

   public final String getActualRecieved() {
      return this.actualRecieved;
   }

   public final String getAdded() {
      return this.added;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getAlias() {
      return this.alias;
   }

   public final int getDirectionDegree() {
      return this.directionDegree;
   }

   public final double getDistance() {
      return this.distance;
   }

   public final int getDuration() {
      return this.duration;
   }

   public final String getId() {
      return this.id;
   }

   public final IdleReportModel getIdleModel() {
      return this.idleReportModel;
   }

   public final String getImei() {
      return this.imei;
   }

   public final boolean getIsUnr() {
      return this.unr;
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   public final Integer getRefk() {
      return this.refk;
   }

   public final double getSpeed() {
      return this.speed;
   }

   public final String getStatus() {
      return this.status;
   }

   public final StoppageModel getStoppageModel() {
      return this.stoppageModel;
   }

   public final double getTotalDistance() {
      return this.totalDistance;
   }

   public final long getTotalDuration() {
      return this.TotalDuration;
   }

   public final boolean isAcOn() {
      return this.acOn;
   }

   public final boolean isArrow() {
      return this.isArrow;
   }

   public final boolean isGettingAddress() {
      return this.isGettingAddress;
   }

   public final boolean isIdle() {
      return this.isIdle;
   }

   public final boolean isIgnition() {
      return this.ignition;
   }

   public final boolean isNorth() {
      return this.north;
   }

   public final boolean isStart() {
      return this.isStart;
   }

   public final boolean isStoppage() {
      return this.isStoppage;
   }

   public final boolean isWest() {
      return this.west;
   }

   public final void setAcOn(boolean acOn) {
      this.acOn = acOn;
   }

   public final void setActualRecieved( String actualRecieved) {
      this.actualRecieved = actualRecieved;
   }

   public final void setAdded( String added) {
      this.added = added;
   }

   /**
    * The lookup callback calls this too. Setting any value other than null or "Not found" makes
    * getAddressFromURL show that value without a request.
    */
   public final void setAddress( String address) {
      this.address = address;
   }

   public final void setAlias( String alias) {
      this.alias = alias;
   }

   public final void setArrow(boolean isArrow) {
      this.isArrow = isArrow;
   }

   public final void setDirectionDegree(int directionDegree) {
      this.directionDegree = directionDegree;
   }

   public final void setDistance(double distance) {
      this.distance = distance;
   }

   public final void setDuration(int duration) {
      this.duration = duration;
   }

   /**
    * Setting this true by hand makes getAddressFromURL treat a "Not found" address as already
    * being looked up, so it sends no request.
    */
   public final void setGettingAddress(boolean isGettingAddress) {
      this.isGettingAddress = isGettingAddress;
   }

   public final void setId( String id) {
      this.id = id;
   }

   public final void setIdle(boolean isIdle) {
      this.isIdle = isIdle;
   }

   public final void setIdleModel( IdleReportModel idleReportModel) {
      this.idleReportModel = idleReportModel;
   }

   public final void setIgnition(boolean ignition) {
      this.ignition = ignition;
   }

   public final void setImei( String imei) {
      this.imei = imei;
   }

   public final void setIsUnr(boolean unr) {
      this.unr = unr;
   }

   public final void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public final void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public final void setNorth(boolean north) {
      this.north = north;
   }

   public final void setRefk(Integer refk) {
      this.refk = refk;
   }

   public final void setSpeed(double speed) {
      this.speed = speed;
   }

   public final void setStart(boolean isStart) {
      this.isStart = isStart;
   }

   public final void setStatus( String status) {
      this.status = status;
   }

   public final void setStoppage(boolean isStoppage) {
      this.isStoppage = isStoppage;
   }

   public final void setStoppageModel( StoppageModel stoppageModel) {
      this.stoppageModel = stoppageModel;
   }

   public final void setTotalDistance(double totalDistance) {
      this.totalDistance = totalDistance;
   }

   public final void setTotalDuration(long totalDuration) {
      this.TotalDuration = totalDuration;
   }

   public final void setWest(boolean west) {
      this.west = west;
   }


}
