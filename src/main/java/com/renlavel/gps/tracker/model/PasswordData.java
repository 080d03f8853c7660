/*
 * Carries three password strings with plain accessors. Nothing here compares newPassword with
 * confirmPassword or checks any value, so any such check must happen in the code that fills or
 * reads this object.
 */
package com.renlavel.gps.tracker.model;

/**
 * The change-password form: the current password, the new one, and its confirmation.
 */
public class PasswordData {
    /**
     * Each field stays null until its setter runs.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
