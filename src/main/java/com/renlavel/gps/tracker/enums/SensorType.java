/*
 * Pairs sensor event labels with numeric codes and converts a label back to its code, defaulting
 * to Panic's 19.
 */
package com.renlavel.gps.tracker.enums;

import java.util.Objects;

public enum  SensorType {
    Panic(19, "Panic On"),
    Panic_Off(30, "Panic Off"),
    Parked(22, "Parked"),
    Unparked(23, "Unparked"),
    Lock(25, "Lock"),
    Unlock(26, "Unlock");
    public static final Companion Companion = new Companion();
    private int value;
    private final String uiValue;

    SensorType(int value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Changes the code on the shared constant, and every later getDbValueByUiValue call returns
     * the new value.
     */
    public final void setValue(int i) {
        this.value = i;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The match on the label is exact and case-sensitive. "Panic Off" gives 30 and "Unlock"
         * gives 26, but "panic off", null or unknown text gives 19, which looks the same as a real
         * Panic On. Codes do not follow declaration order, so look them up through getValue rather
         * than ordinal().
         */
        public final int getDbValueByUiValue(String sensorType) {
            SensorType[] values = values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                SensorType sensorType2 = values[i];
                if (!Objects.equals(sensorType2.getUiValue(), sensorType)) {
                    i++;
                } else {
                    return sensorType2.getValue();
                }
            }
            return SensorType.Panic.getValue();
        }
    }
}
