package com.renlavel.gps.tracker.model;

/**
 * The signed-in user's profile: name, mobile number, email and address.
 */
public class MyProfileData {
    private String myProfileName;
    private String myProfileMobileNumber;
    private String myProfileEmailId;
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
