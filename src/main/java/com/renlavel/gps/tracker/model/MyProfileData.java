/*
 * Profile holder whose Java field names differ from its JSON keys. Gson maps each field through
 * its SerializedName annotation, so both parsing and serialising use the short keys.
 */
package com.renlavel.gps.tracker.model;

/**
 * The signed-in user's profile: name, mobile number, email and address.
 */
public class MyProfileData {
    /**
     * Renaming the field does not affect the JSON while its annotation stays. Changing the
     * annotation string changes the key, though: switching name to fullName would leave
     * myProfileName null when the JSON still sends name.
     */
    @com.google.gson.annotations.SerializedName("name")
    private String myProfileName;
    /**
     * phoneNo is held as a String, so leading zeros and a plus sign survive unchanged.
     */
    @com.google.gson.annotations.SerializedName("phoneNo")
    private String myProfileMobileNumber;
    @com.google.gson.annotations.SerializedName("email")
    private String myProfileEmailId;
    @com.google.gson.annotations.SerializedName("address")
    private String myProfileAddress;

    public String getMyProfileName() {
        return myProfileName;
    }

    public void setMyProfileName(String myProfileName) {
        this.myProfileName = myProfileName;
    }

    public String getMyProfileMobileNumber() {
        return myProfileMobileNumber;
    }

    public void setMyProfileMobileNumber(String myProfileMobileNumber) {
        this.myProfileMobileNumber = myProfileMobileNumber;
    }

    public String getMyProfileEmailId() {
        return myProfileEmailId;
    }

    public void setMyProfileEmailId(String myProfileEmailId) {
        this.myProfileEmailId = myProfileEmailId;
    }

    public String getMyProfileAddress() {
        return myProfileAddress;
    }

    public void setMyProfileAddress(String myProfileAddress) {
        this.myProfileAddress = myProfileAddress;
    }
}
