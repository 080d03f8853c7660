/*
 * Holds everything a sign-in answer carries: the session token, the identity and role, a set of
 * authority strings, locale settings, nested client and profile-setting objects, and an OTP
 * request. Each accessor only stores or returns its value, with no checks and no defaults beyond
 * Java's. Callers must therefore handle null for every reference field.
 */
package com.renlavel.gps.tracker.model;

import java.util.Set;

/**
 * The data of a sign-in answer: the session token, the user's role and rights, and settings.
 */
public class LoginData {
    /**
     * The token is stored exactly as given; nothing here expires, refreshes or clears it.
     */
    private String token;
    private String username;
    private String roleName;
    /**
     * Because authorities is a Set, each right appears at most once and checking for one is a
     * contains call. The set itself may be null when absent.
     */
    private Set<String> authorities;
    private String timezone;
    private String language;
    private String rootOwner;
    private String dataRestriction;
    private UserClientData userClientData;
    private UserProfileSettingDTO userProfileSettingDTO;
    /**
     * isPhAuth is a primitive boolean, so an absent value reads as false. Its accessors are
     * isPhAuth and setPhAuth; the setter drops the is prefix.
     */
    private boolean isPhAuth;
    /**
     * otpRequestData is a nested object kept apart from isPhAuth, and it may be null independently
     * of that flag.
     */
    private OtpRequestData otpRequestData;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Set<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(Set<String> authorities) {
        this.authorities = authorities;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRootOwner() {
        return rootOwner;
    }

    public void setRootOwner(String rootOwner) {
        this.rootOwner = rootOwner;
    }

    public String getDataRestriction() {
        return dataRestriction;
    }

    public void setDataRestriction(String dataRestriction) {
        this.dataRestriction = dataRestriction;
    }

    public UserClientData getUserClientData() {
        return userClientData;
    }

    public void setUserClientData(UserClientData userClientData) {
        this.userClientData = userClientData;
    }

    public UserProfileSettingDTO getUserProfileSettingDTO() {
        return userProfileSettingDTO;
    }

    public void setUserProfileSettingDTO(UserProfileSettingDTO userProfileSettingDTO) {
        this.userProfileSettingDTO = userProfileSettingDTO;
    }

    public boolean isPhAuth() {
        return isPhAuth;
    }

    public void setPhAuth(boolean isPhAuth) {
        this.isPhAuth = isPhAuth;
    }

    public OtpRequestData getOtpRequestData() {
        return otpRequestData;
    }

    public void setOtpRequestData(OtpRequestData otpRequestData) {
        this.otpRequestData = otpRequestData;
    }
}
