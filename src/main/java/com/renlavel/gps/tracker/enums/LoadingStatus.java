/*
 * Lists operating states with their display labels. It converts a stored constant name into its
 * label and can return all labels in declaration order.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;

public enum LoadingStatus {
    LOADING("Loading"),
    UNLOADING("Unloading"),
    HALT("Halt"),
    INTRANSIT("In Transit"),
    MAINTENANCE("Maintenance"),
    RTO("RTO"),
    REPAIR("Repair"),
    WORKSHOP("Workshop");

    public static final Companion Companion = new Companion();

    /**
     * The label is mutable and shared by every user of the constant, so setUiValue changes the
     * results of both lookups below.
     */
    private String uiValue;

    LoadingStatus(String uiValue) {
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getUiValues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static ArrayList<String> getUiValues() {
        return Companion.getUiValues();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Expects the constant name, not the label. "INTRANSIT" gives "In Transit", while "In
         * Transit" or "intransit" makes valueOf throw. That exception is caught, so the method
         * returns null, as it also does for null or empty input.
         */
        public final String getUiValue(String dbVal) {
            if (!TextUtils.isEmpty(dbVal)) {
                try {
                    return LoadingStatus.valueOf(dbVal).uiValue;
                } catch (Exception e) {
                }
            }
            return null;
        }

        public final ArrayList<String> getUiValues() {
            ArrayList<String> list = new ArrayList<>();
            LoadingStatus[] statuses = LoadingStatus.values();
            for (LoadingStatus status : statuses) {
                list.add(status.uiValue);
            }
            return list;
        }
    }
}
