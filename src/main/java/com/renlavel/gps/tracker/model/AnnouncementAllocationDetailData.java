/*
 * Holds one announcement's allocation details as a mutable bean that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step: both
 * handle the same ten fields in the same order, with a one-byte presence flag ahead of each
 * nullable Integer and a byte for the active flag. messageType, announcementFor, validityTimeUnit,
 * dontShowAgainOption and myProfileView are not written, so after a round trip they come back null
 * or false. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.enums.UserTypes;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnnouncementAllocationDetailData implements Parcelable {
    private String id;
    private List<String> clientsList;
    private List<String> transportersList;
    private String messageTitle;
    private String messageBody;
    private String messageImage;
    private MessageTypes messageType;
    private UserTypes announcementFor;
    /**
     * Null means the hour count is unset and survives parcelling as null thanks to the presence
     * flag.
     */
    private Integer announcementForHours;
    private Integer announcementForDays;
    /**
     * Not parcelled, unlike hours and days, so a copy received through a Parcel has no unit.
     */
    private TimeUnit validityTimeUnit;
    private String added;
    private boolean active;
    private boolean dontShowAgainOption;
    private boolean myProfileView;

    /**
     * The companion has only a private constructor and no members, so it carries no behaviour.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Reads must follow writeToParcel's order exactly; moving one read shifts every later field
     * onto the wrong bytes.
     */
    public AnnouncementAllocationDetailData(Parcel parcel) {
        id = parcel.readString();
        clientsList = parcel.createStringArrayList();
        transportersList = parcel.createStringArrayList();
        messageTitle = parcel.readString();
        messageBody = parcel.readString();
        messageImage = parcel.readString();
        // A flag byte of 0 means no int follows, so readInt must be skipped; any other flag reads
        // the following int.
        announcementForHours = parcel.readByte() == 0 ? null : parcel.readInt();
        announcementForDays = parcel.readByte() == 0 ? null : parcel.readInt();
        added = parcel.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written below.
        active = parcel.readByte() != 0;
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the object; newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<AnnouncementAllocationDetailData> CREATOR = new Parcelable.Creator<AnnouncementAllocationDetailData>() {
        @Override
        public AnnouncementAllocationDetailData createFromParcel(Parcel parcel) {
            return new AnnouncementAllocationDetailData(parcel);
        }

        @Override
        public AnnouncementAllocationDetailData[] newArray(int size) {
            return new AnnouncementAllocationDetailData[size];
        }
    };

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final List<String> getClientsList() {
        return clientsList;
    }

    public final void setClientsList(List<String> clientsList) {
        this.clientsList = clientsList;
    }

    public final List<String> getTransportersList() {
        return transportersList;
    }

    public final void setTransportersList(List<String> transportersList) {
        this.transportersList = transportersList;
    }

    public final String getMessageTitle() {
        return messageTitle;
    }

    public final void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public final String getMessageBody() {
        return messageBody;
    }

    public final void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public final String getMessageImage() {
        return messageImage;
    }

    public final void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public final MessageTypes getMessageType() {
        return messageType;
    }

    public final void setMessageType(MessageTypes messageType) {
        this.messageType = messageType;
    }

    public final UserTypes getAnnouncementFor() {
        return announcementFor;
    }

    public final void setAnnouncementFor(UserTypes announcementFor) {
        this.announcementFor = announcementFor;
    }

    public final Integer getAnnouncementForHours() {
        return announcementForHours;
    }

    public final void setAnnouncementForHours(Integer announcementForHours) {
        this.announcementForHours = announcementForHours;
    }

    public final Integer getAnnouncementForDays() {
        return announcementForDays;
    }

    public final void setAnnouncementForDays(Integer announcementForDays) {
        this.announcementForDays = announcementForDays;
    }

    public final TimeUnit getValidityTimeUnit() {
        return validityTimeUnit;
    }

    public final void setValidityTimeUnit(TimeUnit validityTimeUnit) {
        this.validityTimeUnit = validityTimeUnit;
    }

    public final String getAdded() {
        return added;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isDontShowAgainOption() {
        return dontShowAgainOption;
    }

    public final void setDontShowAgainOption(boolean dontShowAgainOption) {
        this.dontShowAgainOption = dontShowAgainOption;
    }

    public final boolean isMyProfileView() {
        return myProfileView;
    }

    public final void setMyProfileView(boolean myProfileView) {
        this.myProfileView = myProfileView;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeStringList(clientsList);
        parcel.writeStringList(transportersList);
        parcel.writeString(messageTitle);
        parcel.writeString(messageBody);
        parcel.writeString(messageImage);
        // For hours = 24 the parcel gets byte 1 then int 24; for null it gets a single byte 0 and
        // nothing else.
        if (announcementForHours == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            Integer v = announcementForHours;
            parcel.writeInt(v != null ? v.intValue() : 0);
        }
        // Same flag scheme as hours: days = 7 writes byte 1 then int 7.
        if (announcementForDays == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            Integer v = announcementForDays;
            parcel.writeInt(v != null ? v.intValue() : 0);
        }
        parcel.writeString(added);
        // Written after added, as the last value; the constructor reads it last too.
        parcel.writeByte(active ? (byte) 1 : 0);
    }
}
