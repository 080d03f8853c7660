package com.renlavel.gps.tracker.model;

/**
 * The body of the OTP send and verify calls; the sign-in answer carries one when the account needs
 * an OTP.
 */
public class OtpRequestData {
    private String username;
    private String otp;
    private String mobileNumber;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
