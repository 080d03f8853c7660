/*
 * Mutable holder for one row of a subscription-expiry report: a vehicle's number, alias and
 * transporter, its subscription start and due values, and an active flag, each read and written
 * through plain accessors with no checks.
 */
package com.renlavel.gps.tracker.model;

public final class SubscriptionExpiredReportData {
   private String alias;
   /**
    * Start and due are kept as the strings supplied, not parsed, so any ordering or date
    * arithmetic on them must parse them first.
    */
   private String subscriptionDue;
   private String subscriptionStart;
   private String transporter;
   private String vehicleNo;
   private boolean active;

   public final String getAlias() {
      return this.alias;
   }

   public final String getSubscriptionDue() {
      return this.subscriptionDue;
   }

   public final String getSubscriptionStart() {
      return this.subscriptionStart;
   }

   public final String getTransporter() {
      return this.transporter;
   }

   public final String getVehicleNo() {
      return this.vehicleNo;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final void setActive(boolean active) {
      this.active = active;
   }

   public final void setAlias(String alias) {
      this.alias = alias;
   }

   public final void setSubscriptionDue(String subscriptionDue) {
      this.subscriptionDue = subscriptionDue;
   }

   public final void setSubscriptionStart(String subscriptionStart) {
      this.subscriptionStart = subscriptionStart;
   }

   public final void setTransporter(String transporter) {
      this.transporter = transporter;
   }

   public final void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }
}
