/*
 * Offers a fixed set of inactivity period choices, each pairing a numeric value with the label
 * shown to users, and returns all labels in declaration order.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

public enum InactiveTime {
    H_12(12, "12"),
    H_1(1, "1"),
    H_2(2, "2"),
    H_3(3, "3"),
    H_4(4, "4"),
    H_5(5, "5"),
    H_6(6, "6"),
    H_24(24, "24"),
    H_48(48, "48"),
    /**
     * This is the only non-whole choice: its label is "1/2" but its actualValue is 0, so code that
     * needs the fraction must test for M_30 rather than use the number.
     */
    M_30(0, "1/2");

    public static final Companion Companion = new Companion();

    /**
     * These fields are mutable and each constant is a single shared instance, so a setter call
     * changes the value every caller sees for the rest of the process.
     */
    private int actualValue;
    private String uiValue;

    InactiveTime(int actualValue, String uiValue) {
        this.actualValue = actualValue;
        this.uiValue = uiValue;
    }

    public final int getActualValue() {
        return this.actualValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setActualValue(int actualValue) {
        this.actualValue = actualValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Static form of Companion.getUivalues, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getUivalues() {
        return Companion.getUivalues();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Labels come out in declaration order, not numeric order: 12, 1, 2, 3, 4, 5, 6, 24, 48,
         * then 1/2.
         */
        public final List<String> getUivalues() {
            ArrayList<String> list = new ArrayList<>();
            InactiveTime[] times = InactiveTime.values();
            for(InactiveTime time : times){
                list.add(time.getUiValue());
            }
            return list;
        }
    }
}
