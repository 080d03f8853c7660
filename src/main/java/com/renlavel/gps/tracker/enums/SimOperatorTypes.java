/*
 * Lists SIM operators, each with an internal code, a display name and an APN, and builds picker
 * strings from them. getOperatorTypes renders each operator as "name (apn)", and getByUiValue
 * turns such a string back into the bare name, so the two must keep the same format.
 * getAllUiValues returns bare names only. Every list follows declaration order and is newly built
 * on each call.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum  SimOperatorTypes {
    AIRTEL("Airtel", "Airtel Gprs", "airtelgprs.com"),
    AIRTEL_IOT("Airtel_iot", "Airtel Iot", "airteliot.com"),
    VODAFONE("Vodafone", "Vodafone www", "www"),
    VODAFONE_IOT("Vodafone_iot", "Vodafone Iot", "iot.com"),
    IDEA("Idea", "Idea Internet", "internet"),
    IDEA_ISAFE("Idea_isafe", "Idea isafe", "isafe"),
    BSNL("Bsnl", "Bsnl", "bsnl"),
    JIO("Jio", "Jio", "jio"),
    ON_SAT("onsat", "onSAT", "onSAT"),
    CABURN_TELECOM("cbrntlcm", "Caburn Telecom", "intelligence.m2m"),
    DIGI("digi", "DIGI", "diginet"),
    PWCC("pwcc", "PWCC", "public.pccwglobal.hktdcp"),
    GTT("gtt", "GTT", "internet.cellinkgy.com"),
    DIGICEL("digicel", "Digicel", "web.digicelgy.com"),
    CLARO_ECUADOR("claro_ecuador", "Claro Ecuador", "internet.claro.com.ec"),
    TRUPHONE("truphn", "TRUPHONE", "iot.truphone.com");

    public static final Companion Companion = new Companion();
    /**
     * dbValue and apn have no getters. apn reaches callers only inside the combined label built
     * below.
     */
    private String dbValue;
    private String uiValue;
    private String apn;

    SimOperatorTypes(String dbValue, String uiValue, String apn) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
        this.apn = apn;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    /** Static form of Companion.getByUiValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    /** Static form of Companion.getOperatorTypes, as Kotlin callers call it (a @JvmStatic companion member). */
    public static ArrayList<String> getOperatorTypes() {
        return Companion.getOperatorTypes();
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<String> getAllUiValues() {
            List<String> allValues = new ArrayList<>();
            for (SimOperatorTypes simOperatorTypes : SimOperatorTypes.values()) {
                allValues.add(simOperatorTypes.uiValue);
            }
            return allValues;
        }

        // Matches the "name (apn)" label produced by getOperatorTypes
        public final String getByUiValue(String uiValue) {
            for (SimOperatorTypes simOperatorTypes : SimOperatorTypes.values()) {
                // Rebuilds each label and compares it ignoring case. "jio (JIO)" returns "Jio",
                // while a bare "Jio" or null matches nothing and returns "Airtel". The result is
                // the display name, not the code or the constant.
                if ((simOperatorTypes.uiValue + " (" + simOperatorTypes.apn + ')').equalsIgnoreCase(uiValue)) {
                    return simOperatorTypes.uiValue;
                }
            }
            return SimOperatorTypes.AIRTEL.uiValue;
        }

        public final ArrayList<String> getOperatorTypes() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (SimOperatorTypes simOperatorTypes : SimOperatorTypes.values()) {
                // For example, AIRTEL becomes "Airtel Gprs (airtelgprs.com)". The char ')' is
                // appended as a character, not as its numeric value, because the left operand is
                // already a String.
                arrayList.add(simOperatorTypes.uiValue + " (" + simOperatorTypes.apn + ')');
            }
            return arrayList;
        }
    }
}
