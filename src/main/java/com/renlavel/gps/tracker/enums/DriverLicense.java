/*
 * Lists driving-licence categories, each with a stored value, a display value and a list position.
 * In every constant the stored and display values are identical and the position equals the
 * declaration order. The Companion maps a stored value, ignoring case, to either its position or
 * its display text.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.text.StringsKt;

public enum DriverLicense {
    /**
     * Index 0 is a placeholder entry, and it is also the value the index lookup returns for empty
     * or unknown input.
     */
    Select_License("select License", "select License", 0),
    HMV_HPV("HMV (HPV)", "HMV (HPV)", 1),
    HMV_HTV("HMV (HTV)", "HMV (HTV)", 2),
    HMV_HGV("HMV (HGV)", "HMV (HGV)", 3),
    HMV_HZRD("HMV (HZRD)", "HMV (HZRD)", 4),
    HMV_RDRLR("HMV (RDRLR)", "HMV (RDRLR)", 5),
    HMV_TR("HMV (TR)", "HMV (TR)", 6),
    LL("LL", "LL", 7),
    LMV_ARNT("LMV (ARNT)", "LMV (ARNT)", 8),
    LMV_ART("LMV (ART)", "LMV (ART)", 9),
    LMV_LMV_NT("LMV (LMV-NT)", "LMV (LMV-NT)", 10),
    LMV_LMV_T("LMV (LMV-T)", "LMV (LMV-T)", 11),
    LMV_MGV("LMV (MGV)", "LMV (MGV)", 12),
    LMV_MPV("LMV (MPV)", "LMV (MPV)", 13),
    MCWG("MCWG", "MCWG", 14),
    MCWOG("MCWOG", "MCWOG", 15);

    public static final Companion Companion = new Companion();

    private String dbValue;
    private String uiValue;
    private int index;

    private DriverLicense(String dbValue, String uiValue, int index) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
        this.index = index;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getIndexValueByDbValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static int getIndexValueByDbValue(String dbValue) {
        return Companion.getIndexValueByDbValue(dbValue);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * TextUtils.isEmpty treats both null and "" as empty and returns 0. Otherwise the first
         * case-insensitive match wins, for example "lmv (mgv)" gives 12. A miss also gives 0, so
         * callers cannot tell a miss from Select_License.
         */
        public final int getIndexValueByDbValue(String dbValue) {
            if (TextUtils.isEmpty(dbValue)) {
                return 0;
            } else {
                for (DriverLicense value : DriverLicense.values()) {
                    if (StringsKt.equals(value.getDbValue(), dbValue, true)) {
                        return value.getIndex();
                    }
                }

                return 0;
            }
        }

        /**
         * Follows the same matching as getIndexValueByDbValue but returns null both for empty
         * input and for a miss. For example, "ll" gives "LL".
         */
        public final String getUiValueByDbValue(String dbValue) {
            if (TextUtils.isEmpty(dbValue)) {
                return null;
            } else {
                for (DriverLicense value : DriverLicense.values()) {
                    if (StringsKt.equals(value.getDbValue(), dbValue, true)) {
                        return value.getUiValue();
                    }
                }

                return null;
            }
        }
    }
}
