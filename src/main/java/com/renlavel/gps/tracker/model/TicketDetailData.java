/*
 * Mutable holder for a support ticket: its id, type, status, creator, contact details,
 * description, added and updated values, and a list of TicketDescriptionData entries. Each setter
 * stores what it is given and each getter returns it unchanged; the list is kept and returned as
 * the same object, so changes made through a caller's reference show up in the ticket.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class TicketDetailData {
   /**
    * Typed as Object, unlike updated, so it keeps whatever value is assigned; code reading it must
    * check its runtime type before use.
    */
   private Object added;
   private String createdBy;
   private String description;
   private String email;
   private String id;
   private String phoneNo;
   private String status;
   private List<TicketDescriptionData> ticketDescriptionData;
   private String type;
   private String updated;

   public final Object getAdded() {
      return this.added;
   }

   public final String getCreatedBy() {
      return this.createdBy;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getId() {
      return this.id;
   }

   public final String getPhoneNo() {
      return this.phoneNo;
   }

   public final String getStatus() {
      return this.status;
   }

   public final List<TicketDescriptionData> getTicketDescriptionData() {
      return this.ticketDescriptionData;
   }

   public final String getType() {
      return this.type;
   }

   public final String getUpdated() {
      return this.updated;
   }

   public final void setAdded(Object added) {
      this.added = added;
   }

   public final void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setPhoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setTicketDescriptionData(List<TicketDescriptionData> ticketDescriptionData) {
      this.ticketDescriptionData = ticketDescriptionData;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final void setUpdated(String updated) {
      this.updated = updated;
   }

   /**
    * Prints id, added, updated, type, status, createdBy and the list; description, email and
    * phoneNo are not printed. The list is rendered by its own toString, so each entry appears
    * through TicketDescriptionData's toString, and any null field prints as "null".
    */
   @Override
   public String toString() {
      String id = this.id;
      Object added = this.added;
      String updated = this.updated;
      String type = this.type;
      String status = this.status;
      String createdBy = this.createdBy;
      List ticketDescriptionData = this.ticketDescriptionData;
      return "TicketDetailData [id=" + id + ", added=" + added + ", updated=" + updated + ", type=" + type + ", status=" + status + ", createdBy=" + createdBy + ", ticketDescriptionData=" + ticketDescriptionData + "]";
   }
}
