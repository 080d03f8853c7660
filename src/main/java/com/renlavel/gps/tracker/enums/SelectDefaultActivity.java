/*
 * Holds three choices, each with the string stored for it. The Companion returns a choice's
 * string, falling back to dashboard's.
 */
package com.renlavel.gps.tracker.enums;

public enum SelectDefaultActivity {
    dashboard("dashboard"),
    vehicleList("vehicleList"),
    liveMap("liveMap");

    public static final Companion Companion = new Companion();
    private String dbValue;

    SelectDefaultActivity(String dbValue) {
        this.dbValue = dbValue;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final void setDbValue(String str) {
        this.dbValue = str;
    }

    /** Static form of Companion.getValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getValue(SelectDefaultActivity type) {
        return Companion.getValue(type);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getValue(SelectDefaultActivity type) {
            SelectDefaultActivity[] values = values();
            int i = 0;
            // The bound 3 equals the constant count, so a fourth constant would never be matched
            // here. Because every current constant is covered, only a null type reaches the
            // dashboard fallback.
            while (i < 3) {
                SelectDefaultActivity selectDefaultActivity = values[i];
                if (selectDefaultActivity != type) {
                    i++;
                } else {
                    return selectDefaultActivity.dbValue;
                }
            }
            return SelectDefaultActivity.dashboard.dbValue;
        }
    }
}
